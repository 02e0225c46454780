/*
 * Gives the Robolectric tests one backend and helpers for driving the screens. On first use the
 * class starts a server on a free loopback port and sets its address as kangaroo.baseUrl. The
 * screen helpers run the main looper after each action, because results come back from another
 * thread. Accounts are made over the network with fresh phone numbers and a captcha fetched from
 * the server, then stored in KanUserManager as the logged-in user.
 */
package top.melmevex.kangaroofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import emsserver.EmsServer;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.model.entity.UserResponse;
import top.melmevex.kangaroofit.network.APIHelper;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.LoginActivity;

/**
 * Starts the stand-in server once and points the app at it, unless kangaroo.baseUrl already names a
 * server; helpers for driving the screens.
 */
public class TestEnv {
    /**
     * Numbers start at 13800000000 plus a run-dependent offset. With nanoTime % 1000000 = 123456,
     * the start is 13923456000 and the first newPhone() is 13923456001. Numbers stay eleven
     * digits, and a long-running server is unlikely to see one number used twice.
     */
    private static final AtomicLong phones = new AtomicLong(13800000000L + System.nanoTime() % 1000000 * 1000);

    static {
        try {
            if (System.getProperty("kangaroo.baseUrl") == null) {
                // Port 0 lets the OS choose the port, and the actual port is read back from the
                // bound address.
                int port = EmsServer.start(0).getAddress().getPort();
                System.setProperty("kangaroo.baseUrl", "http://127.0.0.1:" + port + "/ems_manage/");
            }
        } catch (Exception e) {
            // A static initialiser cannot throw a checked exception, so the error is wrapped. The
            // class then fails to load.
            throw new IllegalStateException(e);
        }
    }

    public static String newPhone() {
        return String.valueOf(phones.incrementAndGet());
    }

    /** Runs the main looper until the condition holds (answers arrive from the server's thread). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds from the call.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Tasks posted to the main looper run before the check, so results handed back from
            // the network thread are visible to the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A short sleep gives the server's thread time to answer before the next pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    public static void waitForToast(String text) {
        // The call is written text.equals(toast()) so that the null returned when no toast has
        // been shown simply fails the check.
        waitFor(() -> text.equals(toast()));
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    public static void click(View view) {
        view.performClick();
        // Running the looper lets work posted by the click handler finish before the test looks at
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types an account and password on a new login screen and presses 登录. */
    public static Activity login(String mobile, String password) {
        // setupActivity creates, starts and resumes the screen, so its views exist before they are
        // typed into.
        Activity activity = Robolectric.setupActivity(LoginActivity.class);
        View root = activity.getWindow().getDecorView();
        type(root, R.id.mobile, mobile);
        type(root, R.id.password, password);
        click(root.findViewById(R.id.login_button));
        return activity;
    }

    public static Class<?> nextStarted(Activity activity) {
        // Robolectric takes this intent off the activity's queue, so a second call returns the
        // next one or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    public static void type(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The code the server sends by SMS: a fresh one from getVfCode. */
    public static String captcha(String phone) throws Exception {
        // The call blocks on the first emission, so the test thread waits for the server. Each
        // call makes a new code that replaces the phone's previous one, so only the latest code is
        // accepted.
        JSONObject answer = new JSONObject(RetrofitManager.kangrooService.getCaptchaRx(phone).toBlocking().first().string());
        return answer.getString("vfCode");
    }

    /** Registers an account as the sign-up screen does (175 cm, 70 kg) and logs it in as the login screen does. */
    public static User registerAndLogin(String phone, String password) throws Exception {
        UserResponse registered = RetrofitManager.kangrooService.register(phone, password, captcha(phone), "175", "70")
                .toBlocking().first();
        // The server's msg is the failure message, which shows why a registration was refused.
        assertEquals(registered.getMsg(), 0, registered.getStatus());
        User user = new APIHelper().login(phone, password).toBlocking().first().getUser();
        // Storing the user here makes the screens treat the account as logged in.
        KanUserManager.getInstance().setUser(user);
        return user;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so an inherited field throws
        // NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so choosing the wrong T fails only where the caller uses the
        // value.
        return (T) field.get(target);
    }
}
