/*
 * Keeps one app-wide channel bitmask in a static field. Bit k-1 stands for channel k, so C1 is the
 * lowest bit.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands;

/**
 * 通道开关状态字：C1..C8 各占一位，置位为开
 */
public class CH {
    public static final int ALLOFF = 0;
    public static final int C1 = 1;
    public static final int C2 = 1 << 1;
    public static final int C3 = 1 << 2;
    public static final int C4 = 1 << 3;
    public static final int C5 = 1 << 4;
    public static final int C6 = 1 << 5;
    public static final int C7 = 1 << 6;
    public static final int C8 = 1 << 7;

    private static int status = ALLOFF;

    public static void On(int channel) {
        // For example, On(C1 | C3) from 0 gives 5, then Off(C1) leaves 4; other bits are kept.
        status |= channel;
    }

    public static void Off(int channel) {
        status &= ~channel;
    }

    public static int getStatus() {
        return status;
    }

    public static void setStatus(int newStatus) {
        status = newStatus;
    }
}
