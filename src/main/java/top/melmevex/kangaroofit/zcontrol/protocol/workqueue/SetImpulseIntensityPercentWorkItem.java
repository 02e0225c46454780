/*
 * Builds a three-byte command for one device: the intensity code, the channel number, then the
 * percent. CHANNEL3 at 40 gives [SET_INTENSITY, 3, 40].
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.BleDevice;

import top.melmevex.kangaroofit.zcontrol.protocol.commands.Channel;

/**
 * 设置一个通道的强度(百分比)
 */
public class SetImpulseIntensityPercentWorkItem extends WorkItem {
    public SetImpulseIntensityPercentWorkItem(BleDevice device, Channel channel, int percent) {
        super(device, SET_INTENSITY, channel.ordinal() + 1, percent);
    }
}
