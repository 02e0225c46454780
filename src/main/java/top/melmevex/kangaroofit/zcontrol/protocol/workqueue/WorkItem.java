package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import cn.com.heaton.blelibrary.ble.BleDevice;

/**
 * 发往一台EMS设备的一条命令，由 BleUtils 的工作队列按顺序写出。
 * 所有命令的字节格式相同：[命令码, 值1, 值2, ...]，每项一个字节(0-255)：
 * <pre>
 * RESET          0x01                          复位，停止输出并清零强度
 * SET_EN         0x02 status                   通道开关，status 为 CH 的状态字
 * SET_INTENSITY  0x03 channel(1-8) percent     通道强度 0-100
 * SYNC_PRI       0x04 value                    心跳
 * PROGRAM        0x05 trainingTime(min) pulseTime(s) pulsePause(s) pulsePose(100ms) pulseNege(100ms)
 * </pre>
 */
public class WorkItem {
    public static final int RESET = 0x01;
    public static final int SET_EN = 0x02;
    public static final int SET_INTENSITY = 0x03;
    public static final int SYNC_PRI = 0x04;
    public static final int PROGRAM = 0x05;

    private final BleDevice device;
    private final byte[] command;

    public WorkItem(BleDevice device, int code, int... values) {
        this.device = device;
        command = new byte[values.length + 1];
        command[0] = (byte) code;
        for (int i = 0; i < values.length; i++) {
            command[i + 1] = (byte) values[i];
        }
    }

    public BleDevice getDevice() {
        return device;
    }

    public byte[] getCommand() {
        return command;
    }
}
