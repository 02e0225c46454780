/*
 * Builds a two-byte SYNC_PRI command carrying one value, which is cut down to a byte.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.BleDevice;

/**
 * 心跳
 */
public class SetSyncPriWorkItem extends WorkItem {
    public SetSyncPriWorkItem(BleDevice device, int value) {
        super(device, SYNC_PRI, value);
    }
}
