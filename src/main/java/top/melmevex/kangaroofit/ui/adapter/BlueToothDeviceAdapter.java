/*
 * Backs a device list with an in-memory list of Bluetooth LE devices. Callers fill and prune the
 * list through the add, remove and clear methods, and the BaseAdapter overrides read the same list
 * by position to draw rows with the name, address and connection state. None of the mutators call
 * notifyDataSetChanged, so after changing the list the caller must trigger the refresh itself.
 */
package top.melmevex.kangaroofit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.BleDevice;

import java.util.ArrayList;
import java.util.List;

import top.melmevex.kangaroofit.R;

/**
 * BlueToothDeviceAdapter
 */

public class BlueToothDeviceAdapter extends BaseAdapter {
    /**
     * Ordered backing list, where the row position is the index. addDevice keeps a device out when
     * its address is already listed.
     */
    private ArrayList<BleDevice> mLeDevices;
    private Context mContext;

    public BlueToothDeviceAdapter(Context context) {
        mContext = context;
        mLeDevices = new ArrayList<BleDevice>();
    }

    /**
     * Duplicates are found by address rather than object identity, so a second object with an
     * already listed address is ignored and the first entry stays. A null device is ignored too.
     */
    public void addDevice(BleDevice device) {
        if (device==null) return;
        for (BleDevice dev:mLeDevices) {
            if (dev.getBleAddress().equals(device.getBleAddress()))
                return;
        }
        mLeDevices.add(device);
    }

    /**
     * A match is found by address, but the removal uses the list's equals-based remove of the
     * passed object. Returning right after the removal stops the for-each loop from going on over
     * a modified list, which would throw ConcurrentModificationException.
     */
    public void removeDevice(BleDevice device) {
        if (device==null) return;
        for (BleDevice dev:mLeDevices) {
            if (dev.getBleAddress().equals(device.getBleAddress())){
                mLeDevices.remove(device);
                return;
            }

        }

    }

    /**
     * An out-of-range index, negative or too large, is ignored instead of throwing.
     */
    public void removeDevice(int index){
        if (index<0||index>=mLeDevices.size())
            return;
        mLeDevices.remove(index);
    }

    /**
     * Unlike addDevice, this checks for duplicates with contains, which relies on BleDevice.equals
     * rather than the address. A null list does nothing.
     */
    public void addDevices(List<BleDevice> list) {
        if (list!=null){
            for (BleDevice device:list){
                if (!mLeDevices.contains(device))
                    mLeDevices.add(device);
            }
        }
    }

    /**
     * A bad position throws IndexOutOfBoundsException here, unlike removeDevice(int), which
     * ignores it.
     */
    public BleDevice getDevice(int position) {
        return mLeDevices.get(position);
    }

    public void clear() {
        mLeDevices.clear();
    }

    @Override
    public int getCount() {
        return mLeDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mLeDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to whatever device sits at that index
        // after removals.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows are recycled. A fresh row is inflated once and its three text views are cached in a
        // ViewHolder stored as the view's tag. A reused row gets the holder back from the tag and
        // skips the findViewById lookups.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.device_item,null);
            holder.nameTextView = view
                    .findViewById(R.id.device_name);
            holder.addrTextView = view.findViewById(R.id.device_addr);

            holder.stateTextView = view.findViewById(R.id.device_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        BleDevice device = mLeDevices.get(i);
        String deviceName = device.getBleName();
        // Connecting takes precedence over connected, and any other state shows the disconnect
        // text.
        if (device.isConnectting()){
            holder.stateTextView.setText(R.string.connecting);
        } else {
            if (device.isConnected()){
                holder.stateTextView.setText(R.string.connected);
            } else {
                holder.stateTextView.setText(R.string.disconnect);
            }
        }
        // A null or empty name falls back to the unknown-device string, so a row is never left
        // blank.
        if (deviceName != null && deviceName.length() > 0)
            holder.nameTextView.setText(deviceName);
        else
            holder.nameTextView.setText(R.string.unknown_device);
        holder.addrTextView.setText(device.getBleAddress());
        return view;
    }

    /**
     * Caches the row's text views so rebinding a recycled row only sets their text.
     */
    public final class ViewHolder {
        public TextView nameTextView;
        public TextView addrTextView;
        public TextView stateTextView;
    }
}
