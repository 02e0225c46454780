/*
 * Starts a BLE scan when the screen opens and adds each reported device to the list. Tapping a row
 * disconnects that device if it is connected and connects it otherwise. The "next" button opens
 * the control screen only while the shared BleUtils reports at least one connected device.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.heaton.blelibrary.ble.BleDevice;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.ui.adapter.BlueToothDeviceAdapter;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.zcontrol.ControlActivity;

/**
 * 选择设备：扫描并列出设备，点一行连接或断开，连上至少一台后进入控制界面
 */
public class BlueToothChoose extends BaseActivity {
    private BleUtils bleUtils;
    private BlueToothDeviceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        showTitleWithBack(getString(R.string.connect_title));
        bleUtils = BleUtils.getInstance();
        adapter = new BlueToothDeviceAdapter(this);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BleDevice device = adapter.getDevice(position);
            if (device.isConnected()) {
                bleUtils.disconnect(device);
            } else {
                // The callback redraws again when the connect attempt reports, because the row's
                // connected state changes only then.
                bleUtils.connect(device, (connected, success) -> adapter.notifyDataSetChanged());
            }
            // Redraws at once after either branch, so a connecting row redraws twice: now and from
            // its callback.
            adapter.notifyDataSetChanged();
        });
        View next = findViewById(R.id.next);
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(v -> {
            // Reads the live connected list at click time, so a device that dropped after
            // connecting blocks this step again.
            if (bleUtils.getConnetedDevices().isEmpty()) {
                Toast.makeText(this, "请先连接设备", Toast.LENGTH_SHORT).show();
            } else {
                baseStartActivity(ControlActivity.class);
            }
        });
        // Scanning starts only after the adapter is attached, so each result can be drawn as soon
        // as it arrives.
        bleUtils.scan((device, success) -> {
            adapter.addDevice(device);
            adapter.notifyDataSetChanged();
        });
    }
}
