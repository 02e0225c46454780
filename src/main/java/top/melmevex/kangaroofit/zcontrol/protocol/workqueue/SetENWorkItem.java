/*
 * Builds a two-byte command: the SET_EN code, then a channel bitmask such as CH.getStatus().
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.BleDevice;

/**
 * 设置通道开关
 */
public class SetENWorkItem extends WorkItem {
    public SetENWorkItem(BleDevice device, int status) {
        super(device, SET_EN, status);
    }
}
