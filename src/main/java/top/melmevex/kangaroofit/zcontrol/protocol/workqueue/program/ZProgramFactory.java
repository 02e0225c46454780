/*
 * Turns a mode's five timing values into one PROGRAM command, ordered as WorkItem lays them out.
 * For example, mode 1 gives [PROGRAM, 20, 5, 5, 5, 5], with each value cast to one byte.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.workqueue.program;

import cn.com.heaton.blelibrary.ble.BleDevice;

import top.melmevex.kangaroofit.zcontrol.ControlConfig;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.WorkItem;

public class ZProgramFactory {

    /**
     * 把一个模式的各时间参数写入设备的命令
     */
    public static WorkItem createProgram(BleDevice device, ControlConfig.ModeConfig config) {
        return new WorkItem(device, WorkItem.PROGRAM, config.trainingTime, config.pulseTime,
                config.pulsePause, config.pulsePose, config.pulseNege);
    }
}
