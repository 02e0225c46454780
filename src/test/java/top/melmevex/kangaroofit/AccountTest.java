/*
 * Robolectric tests of sign-up, login and password reset, run through the real screens, with
 * results checked through APIHelper. Each test instance gets a fresh phone number from TestEnv, so
 * accounts left by other tests do not collide. Waiting, typing and toast checks come from TestEnv
 * helpers.
 */
package top.melmevex.kangaroofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.melmevex.kangaroofit.TestEnv.click;
import static top.melmevex.kangaroofit.TestEnv.field;
import static top.melmevex.kangaroofit.TestEnv.login;
import static top.melmevex.kangaroofit.TestEnv.nextStarted;
import static top.melmevex.kangaroofit.TestEnv.type;
import static top.melmevex.kangaroofit.TestEnv.waitFor;
import static top.melmevex.kangaroofit.TestEnv.waitForToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.network.APIHelper;
import top.melmevex.kangaroofit.ui.activity.AdminManageActivity;
import top.melmevex.kangaroofit.ui.activity.LoginActivity;
import top.melmevex.kangaroofit.ui.activity.MainActivity;
import top.melmevex.kangaroofit.ui.activity.ResetPwdActivity;
import top.melmevex.kangaroofit.ui.activity.SignUpActivity;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final String phone = TestEnv.newPhone();

    /** Sends the captcha from the screen and types the code the "SMS" brought. */
    private View fillCaptchaForm(Activity activity, String password) throws Exception {
        // Order matters: the number is typed before sending. The wait for the button to read "30s"
        // then holds the remaining steps until the countdown has begun.
        View root = activity.getWindow().getDecorView();
        type(root, R.id.mobile, phone);
        click(root.findViewById(R.id.send_captcha));
        waitFor(() -> "30s".equals(TestEnv.text(root, R.id.send_captcha)));
        // The code comes from the activity's captchaString field, not from a message.
        type(root, R.id.captcha, field(activity, "captchaString"));
        type(root, R.id.password, password);
        return root;
    }

    @Test
    public void signUpCreatesTheAccount() throws Exception {
        Activity activity = Robolectric.setupActivity(SignUpActivity.class);
        click(fillCaptchaForm(activity, "pw123").findViewById(R.id.sign_up_button));
        waitForToast("注册成功");
        assertTrue(activity.isFinishing());
        // Logging in with the new password, outside the UI, confirms the server stored the
        // account.
        assertEquals(0, new APIHelper().login(phone, "pw123").toBlocking().first().getStatus());
    }

    @Test
    public void loginOpensTheMainScreenWithTheServersUser() throws Exception {
        TestEnv.registerAndLogin(phone, "pw123");
        // Clearing the user cached by registerAndLogin makes the final check prove that this login
        // set it.
        KanUserManager.getInstance().setUser(null);
        Activity activity = login(phone, "pw123");
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class, nextStarted(activity));
        assertEquals(phone, KanUserManager.getInstance().getUser().getTelNum());
    }

    @Test
    public void resetPasswordMakesTheNewOneWork() throws Exception {
        TestEnv.registerAndLogin(phone, "old");
        Activity activity = Robolectric.setupActivity(ResetPwdActivity.class);
        View root = fillCaptchaForm(activity, "new");
        type(root, R.id.password_repeat, "new");
        click(root.findViewById(R.id.reset_pwd_button));
        waitForToast("密码已修改");
        assertEquals(0, new APIHelper().login(phone, "new").toBlocking().first().getStatus());
        // The old password must now fail with the server's wrong-password message.
        assertEquals("密码错误", new APIHelper().login(phone, "old").toBlocking().first().getMsg());
    }

    @Test
    public void serverRefusalsAreShown() throws Exception {
        Activity signUp = Robolectric.setupActivity(SignUpActivity.class);
        View root = fillCaptchaForm(signUp, "pw");
        // Overwrites the valid code with one that cannot match.
        type(root, R.id.captcha, "000000x");
        click(root.findViewById(R.id.sign_up_button));
        waitForToast("验证码错误");

        // Runs before registering, so the number is still unknown to the server.
        Activity unknown = login(phone, "pw");
        waitForToast("用户不存在");
        assertNull(nextStarted(unknown));

        TestEnv.registerAndLogin(phone, "pw");
        Activity wrong = login(phone, "bad");
        waitForToast("密码错误");
        // A refused login keeps the screen open and starts nothing.
        assertTrue(!wrong.isFinishing());
        assertNull(nextStarted(wrong));

        // Signing up again with the now registered number must be refused.
        Activity again = Robolectric.setupActivity(SignUpActivity.class);
        click(fillCaptchaForm(again, "pw").findViewById(R.id.sign_up_button));
        waitForToast("该手机号已注册");
    }

    @Test
    public void emptyFieldsSendNothingAndTheAdminOpensTheUserList() {
        Activity empty = login(phone, "");
        waitForToast("请检查输入信息");
        assertNull(nextStarted(empty));

        // These credentials match entry 0 of the local list, so the server is never asked.
        Activity admin = login("admin", "admin123");
        assertEquals(AdminManageActivity.class, nextStarted(admin));
    }
}
