/*
 * Lists the training modes as single-choice rows and marks the mode passed in. The tapped mode is
 * returned as "Mode", numbered from 1.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;

/**
 * 选择训练模式1-6，以 int "Mode" 返回
 */
public class ControlSetActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        showTitleWithBack("训练模式");
        String[] names = new String[ControlConfig.MODES.length];
        for (int i = 0; i < names.length; i++) {
            ControlConfig.ModeConfig config = ControlConfig.MODES[i];
            // Each row shows the mode number, its name, its minutes, and its pulse and pause
            // seconds; the first row reads "模式1 标准：20分钟，通电5秒，间歇5秒".
            names[i] = String.format("模式%d %s：%d分钟，通电%d秒，间歇%d秒", i + 1, config.name,
                    config.trainingTime, config.pulseTime, config.pulsePause);
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Rows are indexed from 0, so mode N checks row N-1. Without the extra, mode 1 is checked.
        listView.setItemChecked(getIntent().getIntExtra("Mode", 1) - 1, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping returns at once; position 0 becomes mode 1.
            setResult(RESULT_OK, new Intent().putExtra("Mode", position + 1));
            finish();
        });
    }
}
