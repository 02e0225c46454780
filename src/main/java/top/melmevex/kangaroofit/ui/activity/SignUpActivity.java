/*
 * Sign-up screen: the user enters a mobile number, asks for a captcha, then submits the number,
 * captcha and password. Both actions call the Retrofit service on a new thread, handle results on
 * the main thread, and add their Subscription to the inherited subscriptions collection. A
 * successful captcha request starts countDownRunnable. The runnable keeps the send button disabled
 * and counts down on it by reposting itself each second, using the button's tag to hold the
 * remaining seconds. onDestroy removes any pending run.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class SignUpActivity extends BaseActivity {

    @Bind(R.id.mobile)
    EditText mobileEditText;
    @Bind(R.id.captcha)
    EditText captchaEditText;
    @Bind(R.id.password)
    EditText passwordEditText;
    @Bind(R.id.title_text)
    TextView titleTextView;
    @Bind(R.id.back)
    View backView;
    @Bind(R.id.send_captcha)
    Button sendCaptchaButton;

    Gson gson = new Gson();

    /**
     * Filled with the server's vfCode after a successful captcha request, and empty until then.
     */
    private String captchaString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Sets the shared title bar's text and shows its back arrow, which finishes the screen.
        titleTextView.setText(getResources().getText(R.string.user_sign_up));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener((v -> {
            finish();
        }));
    }

    @OnClick(R.id.send_captcha)
    public void sendCaptcha() {
        String mobile = mobileEditText.getText().toString();
        // A number of eight characters or fewer sends nothing and shows no message.
        if (mobile.length() > 8) {
            subscriptions.add(RetrofitManager.kangrooService
                    .getCaptchaRx(mobile)
                    .subscribeOn(
                            Schedulers.newThread()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (responseBody) -> {
                                try {
                                    String content = responseBody.string();
                                    JSONObject jsonObject = new JSONObject(content);
                                    Toast.makeText(getApplicationContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT)
                                            .show();
                                    // Only status 0 counts as sent, and the server's msg above is
                                    // shown for any status. A missing key or a non-JSON body
                                    // throws into the catch and is only logged.
                                    if (jsonObject.getInt("status") == 0) {
                                        captchaString = jsonObject.getString("vfCode");
                                        // Removing before posting keeps a single countdown chain.
                                        // If one is already running, the tag still holds its
                                        // remaining seconds, so the chain continues from there
                                        // rather than restarting at 30.
                                        sendCaptchaButton.removeCallbacks(countDownRunnable);
                                        sendCaptchaButton.post(countDownRunnable);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            },
                            (throwable) -> {
                                Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                    ));
        }
    }

    @OnClick(R.id.sign_up_button)
    public void signUp() {
        String mobile = mobileEditText.getText().toString();
        String captcha = captchaEditText.getText().toString();
        String pwd = passwordEditText.getText().toString();
        // All three fields must be non-empty; otherwise a warning toast appears and no request is
        // sent.
        if (mobile.length() <= 0 || captcha.length() <= 0 || pwd.length() <= 0) {
            Toast.makeText(getApplicationContext(), "请检查输入信息", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Sends the entered values plus two fixed string arguments, and the server's msg is shown
        // whatever the status.
        subscriptions.add(RetrofitManager.kangrooService
                .register(mobile, pwd, captcha, "175", "70")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (userResponse) -> {
                            Toast.makeText(getApplicationContext(), userResponse.getMsg(), Toast.LENGTH_SHORT)
                                    .show();
                            // Only status 0 closes the screen; any other status leaves the form
                            // open for another try.
                            if (userResponse.getStatus() == 0) {
                                finish();
                            }
                        },
                        (throwable) -> {
                            Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                ));
    }

    Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first run finds no tag, so count is 30, and the button shows 30s and
            // reposts. Each later run reads the tag and subtracts one, down to 1s. The run that
            // computes 0 re-enables the button, clears the tag and restores the label, about 30
            // seconds after the first run.
            int count = 30;
            sendCaptchaButton.setEnabled(false);
            if (sendCaptchaButton.getTag() != null)
                count = (Integer) (sendCaptchaButton.getTag()) - 1;
            if (count > 0) {
                sendCaptchaButton.setTag(count);
                sendCaptchaButton.setText(count + "s");
                sendCaptchaButton.postDelayed(this, 1000);
            } else {
                sendCaptchaButton.setEnabled(true);
                sendCaptchaButton.setTag(null);
                sendCaptchaButton.setText(getString(R.string.captcha_send));
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops a pending countdown run so it cannot touch the button after this activity is
        // destroyed.
        sendCaptchaButton.removeCallbacks(countDownRunnable);
        super.onDestroy();
    }
}
