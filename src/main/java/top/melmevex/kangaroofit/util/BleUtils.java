/*
 * Singleton wrapper over the Ble library for scanning, connecting and writing. Commands pass
 * through one FIFO queue with at most one write in flight. Each write's callback, whether the
 * write succeeded or not, starts the next write.
 */
package top.melmevex.kangaroofit.util;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleDevice;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.zcontrol.protocol.workqueue.WorkItem;

/**
 * 蓝牙：扫描、连接设备，并按顺序把工作队列中的命令写到各自的设备；
 * 一条命令写完(回调)后才写下一条
 */
public class BleUtils {
    private static BleUtils instance;

    private final Queue<WorkItem> workQueue = new LinkedList<>();
    /**
     * True while a write is outstanding; addWorkItem starts writing only when this is false.
     */
    private boolean writing = false;

    public static synchronized BleUtils getInstance() {
        if (instance == null) {
            instance = new BleUtils();
        }
        return instance;
    }

    private Ble ble() {
        return Ble.getInstance(MyApp.getInstance());
    }

    public void scan(Ble.Callback callback) {
        ble().startScan(callback);
    }

    public void connect(BleDevice device, Ble.Callback callback) {
        ble().connect(device, callback);
    }

    public void disconnect(BleDevice device) {
        ble().disconnect(device);
    }

    public List<BleDevice> getConnetedDevices() {
        return ble().getConnetedDevices();
    }

    public synchronized void addWorkItem(WorkItem item) {
        workQueue.add(item);
        if (!writing) {
            // Example: A is added and written at once. B, added during A's write, waits in the
            // queue, and A's callback then writes B.
            writeNext();
        }
    }

    private synchronized void writeNext() {
        WorkItem item = workQueue.poll();
        // An empty queue clears the flag, so the next added item restarts writing.
        writing = item != null;
        if (writing) {
            ble().write(item.getDevice(), item.getCommand(), (device, success) -> writeNext());
        }
    }
}
