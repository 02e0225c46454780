/*
 * Stand-in for the BLE library's device (cn.com.heaton.blelibrary, not served by any registry here)
 * and for the EMS suit behind it: it keeps every command the suit was sent, so a run can read them.
 */
package cn.com.heaton.blelibrary.ble;

import java.util.ArrayList;
import java.util.List;

public class BleDevice {
    private final String address;
    private final String name;
    boolean connected;
    boolean connecting;
    final List<byte[]> received = new ArrayList<>();

    BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getBleAddress() {
        return address;
    }

    public String getBleName() {
        return name;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnectting() {
        return connecting;
    }

    /** The commands this suit has received, oldest first. */
    public List<byte[]> getReceived() {
        return received;
    }
}
