/*
 * Keeps the motto in a private "motto" preferences file keyed by the current user's id, so each
 * account on the device has its own. An absent entry reads as an empty string.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import top.melmevex.kangaroofit.model.KanUserManager;

/**
 * 修改个性签名；服务器没有该字段，按用户保存在本机
 */
public class EditSignActivity extends EditInfoActivity {

    private static SharedPreferences mottoPreferences(Context context) {
        return context.getSharedPreferences("motto", MODE_PRIVATE);
    }

    public static String getMotto(Context context) {
        return mottoPreferences(context).getString(KanUserManager.getInstance().getUser().getId(), "");
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        showEditor("个性签名", getMotto(this));
    }

    @Override
    protected void save(String motto) {
        // apply writes asynchronously, and finish closes the screen without setting a result.
        mottoPreferences(this).edit().putString(KanUserManager.getInstance().getUser().getId(), motto).apply();
        finish();
    }
}
