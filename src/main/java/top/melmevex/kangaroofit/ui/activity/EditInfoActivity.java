/*
 * Edits one profile field picked by the "type" extra, which indexes both the title and value
 * arrays: 0 is sex, 1 birthday, 2 height and 3 weight. The current user's value prefills the box,
 * and confirming returns the text as "content" with RESULT_OK. Subclasses reuse showEditor and
 * replace save.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;

/**
 * 编辑一项资料(type 0:性别 2:身高 3:体重)，确认后以 "content" 返回
 */
public class EditInfoActivity extends BaseActivity {
    private static final String[] TITLES = {"性别", "生日", "身高(cm)", "体重(kg)"};
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A missing extra gives 0, so the screen then edits sex.
        type = getIntent().getIntExtra("type", 0);
        User user = KanUserManager.getInstance().getUser();
        String[] values = {user.getSex(), user.getBirthday(), user.getHeight(), user.getWeight()};
        showEditor(TITLES[type], values[type]);
        if (type >= 2) {
            // 身高、体重只能是数字(体重列表据此计算BMI)
            ((EditText) findViewById(R.id.edit_content)).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    protected void showEditor(String title, String value) {
        showTitleWithBack(title);
        EditText contentEdit = findViewById(R.id.edit_content);
        contentEdit.setText(value);
        View confirm = findViewById(R.id.title_confirm);
        confirm.setVisibility(View.VISIBLE);
        confirm.setOnClickListener(v -> save(contentEdit.getText().toString()));
    }

    protected void save(String content) {
        // For height and weight, only whole numbers or numbers with one dotted fraction pass.
        // "170" and "62.5" are accepted, while an empty string, ".5", "62." and "-3" keep the
        // screen open with a toast.
        if (type >= 2 && !content.matches("\\d+(\\.\\d+)?")) {
            Toast.makeText(this, "请输入数字", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("content", content));
        finish();
    }
}
