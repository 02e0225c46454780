/*
 * Holds six fixed training modes. Modes are numbered from 1, and mode N is stored at index N minus
 * 1.
 */
package top.melmevex.kangaroofit.zcontrol;

/**
 * 训练模式1-6的参数
 */
public class ControlConfig {

    /**
     * Immutable timing set for one mode; ZProgramFactory sends its five numbers in field order.
     */
    public static class ModeConfig {
        public final String name;
        public final int trainingTime; // 分钟
        public final int pulseTime;    // 秒
        public final int pulsePause;   // 秒
        public final int pulsePose;    // 100ms
        public final int pulseNege;    // 100ms

        ModeConfig(String name, int trainingTime, int pulseTime, int pulsePause, int pulsePose, int pulseNege) {
            this.name = name;
            this.trainingTime = trainingTime;
            this.pulseTime = pulseTime;
            this.pulsePause = pulsePause;
            this.pulsePose = pulsePose;
            this.pulseNege = pulseNege;
        }
    }

    /**
     * The array order sets each mode's number, so inserting an entry renumbers every mode after
     * it.
     */
    public static final ModeConfig[] MODES = {
            new ModeConfig("标准", 20, 5, 5, 5, 5),
            new ModeConfig("力量", 20, 4, 6, 3, 3),
            new ModeConfig("燃脂", 25, 8, 4, 5, 5),
            new ModeConfig("耐力", 30, 10, 5, 8, 8),
            new ModeConfig("塑形", 20, 6, 6, 4, 4),
            new ModeConfig("放松", 15, 3, 8, 10, 10),
    };

    /**
     * 模式1-6之外的值按模式1处理
     */
    public static ModeConfig getModeConfig(int mode) {
        // Out-of-range numbers fall back to index 0. For example, mode 3 gives index 2, while 0, 7
        // or -1 all give mode 1.
        return MODES[mode >= 1 && mode <= MODES.length ? mode - 1 : 0];
    }
}
