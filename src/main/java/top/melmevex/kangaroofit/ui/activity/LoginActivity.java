/*
 * Checks a login in this order: blank fields, the local administrator, other local accounts, then
 * the server. A local match never reaches the server. The administrator opens user management, and
 * any other local account opens device selection only while it has uses left. On server success
 * the returned user is cached and this screen is replaced by the main screen.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.network.APIHelper;

public class LoginActivity extends BaseActivity {
    EditText mobileEditText;
    EditText passwordEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_text)).setText("登录");
        mobileEditText = findViewById(R.id.mobile);
        passwordEditText = findViewById(R.id.password);
        findViewById(R.id.login_button).setOnClickListener(v -> login());
        findViewById(R.id.sign_up).setOnClickListener(v -> baseStartActivity(SignUpActivity.class));
        findViewById(R.id.forget_pwd).setOnClickListener(v -> baseStartActivity(ResetPwdActivity.class));
    }

    private void login() {
        String mobile = mobileEditText.getText().toString();
        String pwd = passwordEditText.getText().toString();
        if (mobile.length() <= 0 || pwd.length() <= 0) {
            Toast.makeText(getApplicationContext(), "请检查输入信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // 本地管理员账号进入用户管理
        User admin = LocalData.ul.userList.get(0);
        // Entry 0 of the local list is treated as the administrator, and the loop below skips it,
        // so it has no use count.
        if (admin.getUserName().equals(mobile) && admin.getPwd().equals(pwd)) {
            baseStartActivity(AdminManageActivity.class);
            return;
        }
        // 其他本地账号：计一次使用并进入设备选择，次数用完则拒绝
        for (User user : LocalData.ul.userList.subList(1, LocalData.ul.userList.size())) {
            if (user.getUserName().equals(mobile) && user.getPwd().equals(pwd)) {
                // For example, with a maximum of 10, logins that see times 0 through 9 pass and
                // count up, and the one after is refused.
                if (user.getTimes() < user.getMaxTimes()) {
                    user.setTimes(user.getTimes() + 1);
                    // Written before navigating, so the stored count already includes this use.
                    LocalData.writeData();
                    baseStartActivity(BlueToothChoose.class);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.tips_user_times_used, Toast.LENGTH_SHORT).show();
                }
                // Returns on any name-and-password match, allowed or refused, so a refused local
                // account is never retried on the server.
                return;
            }
        }
        // Only credentials matching no local account get here; the reply is handled on the main
        // thread.
        new APIHelper().login(mobile, pwd)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    if (userResponse.getStatus() == 0) {
                        KanUserManager.getInstance().setUser(userResponse.getUser());
                        baseStartActivity(MainActivity.class);
                        // finish removes the login screen, so going back from the main screen does
                        // not return to it.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), userResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show());
    }
}
