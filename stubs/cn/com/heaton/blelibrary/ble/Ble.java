/*
 * Stand-in for the BLE library (cn.com.heaton.blelibrary, not served by any registry here) and the
 * EMS suits it talks to. A scan finds the devices Android's BluetoothAdapter reports as bonded;
 * connecting and writing succeed at once, and a write is kept on the device it went to.
 * One instance per application context.
 */
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Ble {

    public interface Callback {
        void onDone(BleDevice device, boolean success);
    }

    private static final Map<Context, Ble> instances = new WeakHashMap<>();
    private final Map<String, BleDevice> devices = new LinkedHashMap<>();

    public static synchronized Ble getInstance(Context context) {
        Ble ble = instances.get(context);
        if (ble == null) {
            ble = new Ble();
            instances.put(context, ble);
        }
        return ble;
    }

    public void startScan(Callback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        for (BluetoothDevice found : adapter.getBondedDevices()) {
            BleDevice device = devices.get(found.getAddress());
            if (device == null) {
                device = new BleDevice(found.getAddress(), found.getName());
                devices.put(found.getAddress(), device);
            }
            callback.onDone(device, true);
        }
    }

    public void connect(BleDevice device, Callback callback) {
        device.connected = true;
        callback.onDone(device, true);
    }

    public void disconnect(BleDevice device) {
        device.connected = false;
    }

    public List<BleDevice> getConnetedDevices() {
        List<BleDevice> connected = new ArrayList<>();
        for (BleDevice device : devices.values()) {
            if (device.connected) {
                connected.add(device);
            }
        }
        return connected;
    }

    public void write(BleDevice device, byte[] data, Callback callback) {
        if (device.connected) {
            device.received.add(data);
        }
        callback.onDone(device, device.connected);
    }
}
