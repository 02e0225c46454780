/*
 * Builds a one-byte command holding only the RESET code, for one device.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.BleDevice;

/**
 * 复位设备
 */
public class ResetEMSWorkItem extends WorkItem {
    public ResetEMSWorkItem(BleDevice device) {
        super(device, RESET);
    }
}
