/*
 * Shows the signed-in user's profile and lets the user edit it before saving it to the server.
 * Edits go to a clone of the user held by KanUserManager. Name and motto open their own screens
 * and are read back in onResume. Sex, height and weight go through EditInfoActivity with a request
 * code that onActivityResult uses to pick the setter, and the birthday comes from a date-picker
 * dialog. initData repaints the text views from the clone after each change, and confirmInfo sends
 * the clone's fields to updateUserInfo, storing the returned user in the manager on success.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;

public class ProfileActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView titleTextView;
    @Bind(R.id.back)
    ImageView backView;
    @Bind(R.id.user_name_edit)
    View userEdit;
    @Bind(R.id.user_motto_edit)
    View userMottoEdit;
    @Bind(R.id.name)
    TextView nameTextView;
    @Bind(R.id.motto)
    TextView mottoTextView;
    @Bind(R.id.sex)
    TextView sexTextView;
    @Bind(R.id.birth)
    TextView birthTextView;
    @Bind(R.id.height)
    TextView heightTextView;
    @Bind(R.id.weight)
    TextView weightTextView;

    /**
     * Read once, when the activity instance is constructed, so it holds the manager's user as of
     * that moment.
     */
    User userOriginal = KanUserManager.getInstance().getUser();
    /**
     * Working copy that every edit writes to; it stays null if cloning fails in afterCreate.
     */
    User user = null;

    /**
     * Set just before EditInfoActivity is launched and passed both as the "type" extra and as the
     * request code that onActivityResult switches on.
     */
    int type = -1;//0:sex 1:birth 2:height 3:weight
    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getText(R.string.user_profile));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(v -> finish());
        try {
            // Editing the clone leaves userOriginal untouched until a save succeeds.
            user = (User) userOriginal.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        initData();
    }

    // 从修改昵称、签名界面返回时显示新的值
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after afterCreate on first start and again on every return. The name is taken from
        // the manager's current user each time, while the motto is shown from
        // EditSignActivity.getMotto and is never stored on user.
        user.setNickName(KanUserManager.getInstance().getUser().getNickName());
        mottoTextView.setText(EditSignActivity.getMotto(this));
        initData();
    }

    /**
     * Null strings are shown as empty text; height and weight get their unit appended, so a height
     * of 175 shows as 175cm.
     */
    private void initData() {
        if(user != null) {
            nameTextView.setText(user.getNickName() == null ? "" : user.getNickName());
            sexTextView.setText(user.getSex() == null ? "" : user.getSex());
            birthTextView.setText(user.getBirthday() == null ? "" : user.getBirthday());
            heightTextView.setText(user.getHeight()+"cm");
            weightTextView.setText(user.getWeight()+"kg");
        }
    }

    @OnClick(R.id.user_name_edit)
    public void editUserName() {
        baseStartActivity(EditNameActivity.class);
    }

    @OnClick(R.id.user_motto_edit)
    public void editUserMotto() {
        baseStartActivity(EditSignActivity.class);
    }

    @OnClick(R.id.user_sex_edit)
    public void editUserSex() {
        type = 0;
        Intent intent = new Intent(this,EditInfoActivity.class);
        intent.putExtra("type",type);
        // Request code 0 makes onActivityResult route the returned value to setSex.
        startActivityForResult(intent,type);
    }

    @OnClick(R.id.user_birth_edit)
    public void editUserBirth() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DatePicker datePicker = new DatePicker(this);
        builder.setView(datePicker).setPositiveButton("ok", (dialog, which) -> {
            // DatePicker months are zero-based, hence the +1; a month index of 2 with day 9
            // becomes -03-09, with both parts zero-padded to two digits.
            String birth = String.format("%4d-%02d-%02d",datePicker.getYear(),datePicker.getMonth()+1,datePicker.getDayOfMonth());
            // The birthday is applied directly from the dialog rather than through
            // onActivityResult, and it is sent only when confirmInfo runs.
            user.setBirthday(birth);
            birthTextView.setText(birth);
        }).setNegativeButton("cancel", (dialog, which) -> {});
        builder.show();
    }

    @OnClick(R.id.user_height_edit)
    public void editUserHeight() {
        type = 2;
        Intent intent = new Intent(this,EditInfoActivity.class);
        intent.putExtra("type",type);
        startActivityForResult(intent,type);
    }

    @OnClick(R.id.user_weight_edit)
    public void editUserWeight() {
        type = 3;
        Intent intent = new Intent(this,EditInfoActivity.class);
        intent.putExtra("type",type);
        startActivityForResult(intent,type);
    }

    @OnClick(R.id.confirm)
    public void confirmInfo() {
        if (user != null) {
            // The request runs on a new thread and its result is handled on the main thread; the
            // subscription is kept in the inherited subscriptions collection.
            subscriptions.add(RetrofitManager.kangrooService.updateUserInfo(user.getId(),user.getNickName(),user.getSex(),user.getBirthday(),user.getHeight(),user.getWeight())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(userResponse -> {
                        // Only status 0 counts as success; any other status shows the server's
                        // message.
                        if (userResponse.getStatus() == 0) {
                            Toast.makeText(this,"保存成功",Toast.LENGTH_SHORT).show();
                            KanUserManager.getInstance().setUser(userResponse.getUser());
                            // Repaints from the local working copy, not from the user the server
                            // returned.
                            initData();
                        } else {
                            Toast.makeText(this,"失败:"+userResponse.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    },throwable -> {
                        Toast.makeText(this,throwable.toString(),Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a missing Intent leaves user unchanged and skips the repaint.
        if(resultCode == Activity.RESULT_OK && data != null)
        {
            // Every case receives its value as the "content" string extra, including height and
            // weight.
            String value = data.getStringExtra("content");
            switch (requestCode) {
                case 0:
                    user.setSex(value);
                    break;
                case 1:
                    user.setBirthday(value);
                    break;
                case 2:
                    user.setHeight(value);
                    break;
                case 3:
                    user.setWeight(value);
                    break;
            }
            initData();
        }
    }
}
