/*
 * Edits the nickname and saves it straight to the server instead of returning a result to the
 * caller.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;

/**
 * 修改昵称，直接保存到服务器
 */
public class EditNameActivity extends EditInfoActivity {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // super is not called, so type keeps its default 0 and the numeric input rule never
        // applies.
        showEditor("昵称", KanUserManager.getInstance().getUser().getNickName());
    }

    @Override
    protected void save(String name) {
        User user = KanUserManager.getInstance().getUser();
        // Every other field is resent from the cached user unchanged, so only the nickname
        // differs. The request runs on a new thread and the reply is handled on the main thread.
        RetrofitManager.kangrooService.updateUserInfo(user.getId(), name, user.getSex(), user.getBirthday(), user.getHeight(), user.getWeight())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    // Status 0 means success: the user returned by the server replaces the cached
                    // one before the screen closes. Any other status shows the server's message
                    // and keeps the screen open.
                    if (userResponse.getStatus() == 0) {
                        KanUserManager.getInstance().setUser(userResponse.getUser());
                        finish();
                    } else {
                        Toast.makeText(this, userResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> Toast.makeText(this, throwable.toString(), Toast.LENGTH_SHORT).show());
    }
}
