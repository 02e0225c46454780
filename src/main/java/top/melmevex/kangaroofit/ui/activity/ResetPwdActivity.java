/*
 * Resets a password using a phone number and a code sent by the server. sendCaptcha requests a
 * code for the typed number and, on status 0, starts a 30-second countdown on the send button.
 * resetPwd checks the inputs locally, then sends the number, new password and code to changePwd
 * and closes the screen on status 0. The countdown runnable keeps its remaining seconds in the
 * button's tag and reposts itself each second. onDestroy removes it so no tick outlives the
 * activity's views.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.network.RetrofitManager;

public class ResetPwdActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView titleTextView;
    @Bind(R.id.back)
    ImageView backView;

    @Bind(R.id.mobile)
    EditText mobileEditText;
    @Bind(R.id.captcha)
    EditText captchaEditText;
    @Bind(R.id.password)
    EditText passwordEditText;
    @Bind(R.id.password_repeat)
    EditText passwordRepeatEditText;
    @Bind(R.id.send_captcha)
    Button sendCaptchaButton;

    Gson gson = new Gson();
    private String captchaString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getText(R.string.user_forget_pwd));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(v -> finish());
    }

    /**
     * A null tag means a fresh start at 30. Each later run decrements the tag, so the button reads
     * 30s, 29s … 1s. The run that computes 0 re-enables the button, clears the tag and restores
     * its label.
     */
    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            sendCaptchaButton.setEnabled(false);
            int i = 30;
            // The cast relies on the tag holding only the Integer this runnable stores.
            if (sendCaptchaButton.getTag() != null) {
                i = (int) sendCaptchaButton.getTag() - 1;
            }
            if (i > 0) {
                sendCaptchaButton.setTag(i);
                sendCaptchaButton.setText(i+"s");
                sendCaptchaButton.postDelayed(this, 1000);
            } else {
                sendCaptchaButton.setEnabled(true);
                sendCaptchaButton.setTag(null);
                sendCaptchaButton.setText(getString(R.string.captcha_send));
            }
        }
    };

    @OnClick(R.id.send_captcha)
    public void sendCaptcha() {
        String mobile = mobileEditText.getText().toString();
        // Numbers of eight characters or fewer are ignored with no request and no message.
        if(mobile.length() > 8) {
            subscriptions.add(RetrofitManager.kangrooService.getCaptchaRx(mobile)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        try {
                            String jsonString = responseBody.string();
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // The server's message is shown whatever the status.
                            Toast.makeText(getApplicationContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                            int status = jsonObject.getInt("status");
                            if (status == 0) {
                                captchaString = jsonObject.getString("vfCode");
                                // Removing any pending tick first keeps a single countdown chain
                                // running. The count then continues from the tag's current value
                                // rather than restarting at 30.
                                sendCaptchaButton.removeCallbacks(countDownRunnable);
                                sendCaptchaButton.post(countDownRunnable);
                            }
                        } catch (Exception e) {
                            // A failure reading the body or parsing the JSON is only printed, and
                            // no countdown starts.
                            e.printStackTrace();
                        }
                    },throwable -> {
                        Toast.makeText(getApplicationContext(),throwable.toString(),Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    @OnClick(R.id.reset_pwd_button)
    public void resetPwd() {
        String mobile = mobileEditText.getText().toString();
        String captcha = captchaEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String passwordRepeat = passwordRepeatEditText.getText().toString();
        // The mismatch check runs first, so two empty passwords pass it and are caught by the
        // empty-field check below.
        if(!passwordRepeat.equals(password)) {
            Toast.makeText(getApplicationContext(),"两次输入密码不一致",Toast.LENGTH_SHORT).show();
        } else if(mobile.length() <= 0 || captcha.length() <= 0 || password.length() <= 0) {
            Toast.makeText(getApplicationContext(),"请检查输入信息",Toast.LENGTH_SHORT).show();
        } else {
            // Arguments go in the order mobile, password, captcha.
            subscriptions.add(RetrofitManager.kangrooService.changePwd(mobile,password,captcha)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(userResponse -> {
                        Toast.makeText(getApplicationContext(),userResponse.getMsg(),Toast.LENGTH_SHORT).show();
                        if(userResponse.getStatus() == 0) {
                            finish();
                        }
                    },throwable -> {
                        Toast.makeText(getApplicationContext(),throwable.toString(),Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are dropped before the base class tears the activity down.
        sendCaptchaButton.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }
}
