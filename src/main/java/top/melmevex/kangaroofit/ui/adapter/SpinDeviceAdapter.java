/*
 * Holds a list of Bluetooth LE devices for a compact row layout that shows only the name and the
 * connection state, with long names shortened. Callers add, remove and clear entries, and the
 * BaseAdapter overrides read the same list by position. The mutators do not call
 * notifyDataSetChanged, so the caller refreshes the view after a change.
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
 * SpinDeviceAdapter
 */

public class SpinDeviceAdapter extends BaseAdapter {
    /**
     * Ordered backing list, where the row position is the index. addDevice skips a device whose
     * address is already present.
     */
    private ArrayList<BleDevice> mLeDevices;
    private Context mContext;

    public SpinDeviceAdapter(Context context) {
        mContext = context;
        mLeDevices = new ArrayList<BleDevice>();
    }

    /**
     * Duplicates are detected by address, not by object identity, and the first entry with a given
     * address is kept. A null device is ignored.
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
     * Matches by address, then removes the passed object through the list's equals-based remove.
     * Returning straight away means the loop never continues over the changed list, which would
     * throw ConcurrentModificationException.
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
     * An index below zero or at or past the size is ignored rather than throwing.
     */
    public void removeDevice(int index){
        if (index<0||index>=mLeDevices.size())
            return;
        mLeDevices.remove(index);
    }

    /**
     * Duplicates are checked with contains, which uses BleDevice.equals rather than the address,
     * so this can differ from addDevice. A null list is a no-op.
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
     * An invalid position throws IndexOutOfBoundsException.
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
        // The id is just the position, so it follows the index, not the device.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated and its two text views are cached in a tagged ViewHolder. A
        // recycled row takes its holder from the tag and skips the lookups.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.spin_item,null);
            holder.nameTextView = view
                    .findViewById(R.id.spin_device_name);

            holder.stateTextView = view.findViewById(R.id.spin_device_state);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        BleDevice device = mLeDevices.get(i);
        String deviceName = device.getBleName();
        // Connecting is checked first; otherwise the row shows connected, or disconnect for any
        // other state.
        if (device.isConnectting()){
            holder.stateTextView.setText(R.string.connecting);
        } else {
            if (device.isConnected()){
                holder.stateTextView.setText(R.string.connected);
            } else {
                holder.stateTextView.setText(R.string.disconnect);
            }
        }
        // With a 14-character name such as "ABCDEFGHIJ1234" the row shows "1234", while a name of
        // exactly 10 characters is shown whole. A null or empty name shows the unknown-device
        // string.
        if (deviceName != null && deviceName.length() > 0) {
            // long names drop their first ten characters
            if (deviceName.length()>10)
                deviceName=deviceName.substring(10);
            holder.nameTextView.setText(deviceName);
        } else
            holder.nameTextView.setText(R.string.unknown_device);
        return view;
    }

    public final class ViewHolder {
        public TextView nameTextView;
        public TextView stateTextView;
    }
}
