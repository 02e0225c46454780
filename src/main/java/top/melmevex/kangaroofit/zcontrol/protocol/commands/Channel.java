/*
 * Order matters: moving a value changes the channel number that commands send for it.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands;

/**
 * 通道1..8；在命令中以 ordinal() + 1 发送
 */
public enum Channel {
    CHANNEL1, CHANNEL2, CHANNEL3, CHANNEL4, CHANNEL5, CHANNEL6, CHANNEL7, CHANNEL8
}
