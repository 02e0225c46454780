/*
 * Exercises MainActivity's motion and mine tabs, the contract WebView and the profile editors,
 * each test after registering and logging in through TestEnv. clickOpens and openEditor click a
 * view and read the intent it started, so each step checks which screen comes next. Editors are
 * built from that intent, and their result is handed back to the profile screen by hand, since
 * Robolectric does not deliver it. The last test logs in again through APIHelper to confirm the
 * edits were saved on the server, then opens a new main screen to see them on the mine tab.
 */
package top.melmevex.kangaroofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.melmevex.kangaroofit.TestEnv.click;
import static top.melmevex.kangaroofit.TestEnv.text;
import static top.melmevex.kangaroofit.TestEnv.type;
import static top.melmevex.kangaroofit.TestEnv.waitFor;
import static top.melmevex.kangaroofit.TestEnv.waitForToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.APIHelper;
import top.melmevex.kangaroofit.ui.activity.BlueToothChoose;
import top.melmevex.kangaroofit.ui.activity.CalorieListActivity;
import top.melmevex.kangaroofit.ui.activity.EditInfoActivity;
import top.melmevex.kangaroofit.ui.activity.EditNameActivity;
import top.melmevex.kangaroofit.ui.activity.EditSignActivity;
import top.melmevex.kangaroofit.ui.activity.MainActivity;
import top.melmevex.kangaroofit.ui.activity.ProfileActivity;
import top.melmevex.kangaroofit.ui.activity.WebActivity;
import top.melmevex.kangaroofit.ui.activity.WeightListActivity;

/** The main screen's two tabs, the contract page and the profile editors. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * JUnit builds a new instance for each test, so this runs before each logIn and every test
     * registers its own number.
     */
    private final String phone = TestEnv.newPhone();

    @Before
    public void logIn() throws Exception {
        TestEnv.registerAndLogin(phone, "pw");
    }

    /**
     * Returns the class of the activity started by the click, as read by TestEnv.nextStarted.
     */
    private static Class<?> clickOpens(Activity activity, int id) {
        click(activity.findViewById(id));
        return TestEnv.nextStarted(activity);
    }

    @Test
    public void motionTabShowsTheWeightAndOpensItsScreens() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // The registered user starts at 70 kg; the mine tab below shows a height of 175 cm.
        assertEquals("70kg", text(main.getWindow().getDecorView(), R.id.weight_value));
        assertEquals(BlueToothChoose.class, clickOpens(main, R.id.motion_img));
        assertEquals(WeightListActivity.class, clickOpens(main, R.id.weight_history));
        assertEquals(CalorieListActivity.class, clickOpens(main, R.id.calorieList));
    }

    @Test
    public void mineTabShowsTheUserAndTotalsAndOpensProfileAndContract() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        View root = main.getWindow().getDecorView();
        assertEquals("175cm", text(root, R.id.user_height));
        // The totals come from the server, so they are awaited; a new user has no records and
        // shows 0.
        waitFor(() -> text(root, R.id.textViewTimes).startsWith("0/次"));
        assertEquals(ProfileActivity.class, clickOpens(main, R.id.title_set));
        assertEquals(WebActivity.class, clickOpens(main, R.id.mine_about_us));

        WebView web = Robolectric.setupActivity(WebActivity.class).findViewById(R.id.webview);
        // The contract page is loaded from the app's assets rather than the network.
        assertEquals("file:///android_asset/contract.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theShownTabIsReloadedWhenTheUserComesBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.tab_mine));
        // The in-memory user is changed while the screen is away, and coming back reloads the
        // shown tab, so 81kg appears without a new login.
        KanUserManager.getInstance().getUser().setWeight("81");
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("81kg", text(controller.get().getWindow().getDecorView(), R.id.user_weight));
    }

    @Test
    public void anAnswerForALeftTabChangesNothing() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Switching to mine and straight back to motion leaves the mine tab's server answers
        // arriving after it is gone; the handler catches any crash they cause.
        for (int tab : new int[]{R.id.tab_mine, R.id.tab_motion}) {
            main.findViewById(tab).performClick();
            main.getSupportFragmentManager().executePendingTransactions();
        }
        Thread.sleep(300);
        waitFor(() -> "0cal".equals(text(main.getWindow().getDecorView(), R.id.calorie_value)));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash.get());
    }

    private void edit(ProfileActivity profile, int row, String title, String value) {
        Activity editor = openEditor(profile, row, EditInfoActivity.class, value);
        assertEquals(title, text(editor.getWindow().getDecorView(), R.id.title_text));
        // The editor's own intent serves as the request when its result is passed back to the
        // profile screen.
        shadowOf(profile).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private Activity openEditor(Activity profile, int row, Class<? extends Activity> screen, String value) {
        click(profile.findViewById(row));
        Intent request = shadowOf(profile).getNextStartedActivity();
        assertEquals(screen, shadowOf(request).getIntentClass());
        Activity editor = Robolectric.buildActivity(screen, request).setup().get();
        type(editor.getWindow().getDecorView(), R.id.edit_content, value);
        click(editor.findViewById(R.id.title_confirm));
        return editor;
    }

    @Test
    public void aHeightOrWeightThatIsNotANumberIsRefused() {
        // An empty value in a number field shows 请输入数字 and keeps the editor open.
        Activity editor = openEditor(Robolectric.setupActivity(ProfileActivity.class), R.id.user_weight_edit, EditInfoActivity.class, "");
        assertEquals("请输入数字", TestEnv.toast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void profileChangesReachTheServerAndTheMineTab() throws Exception {
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        View root = profile.getWindow().getDecorView();

        Activity name = openEditor(profile, R.id.user_name_edit, EditNameActivity.class, "小袋鼠");
        // The name editor finishes only after a server answer, so it is awaited, while the motto
        // editor has already finished when confirm returns.
        waitFor(name::isFinishing);
        Activity motto = openEditor(profile, R.id.user_motto_edit, EditSignActivity.class, "每天进步");
        assertTrue(motto.isFinishing());
        // Pausing and resuming the profile screen refreshes the name and motto labels.
        controller.pause().resume();
        assertEquals("小袋鼠", text(root, R.id.name));
        assertEquals("每天进步", text(root, R.id.motto));

        edit(profile, R.id.user_sex_edit, "性别", "男");
        edit(profile, R.id.user_height_edit, "身高(cm)", "180");
        edit(profile, R.id.user_weight_edit, "体重(kg)", "81");
        assertEquals("180cm", text(root, R.id.height));
        click(root.findViewById(R.id.user_birth_edit));
        // DatePicker months count from 0, so month 4 is May and the date is saved as 1990-05-06.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(1990, 4, 6);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirm sends all profile changes together, and the 保存成功 toast marks the server's reply.
        click(root.findViewById(R.id.confirm));
        waitForToast("保存成功");

        // Logging in again reads the saved user back from the server rather than from local state.
        User saved = new APIHelper().login(phone, "pw").toBlocking().first().getUser();
        assertEquals("小袋鼠 男 1990-05-06 180 81", saved.getNickName() + " " + saved.getSex() + " "
                + saved.getBirthday() + " " + saved.getHeight() + " " + saved.getWeight());

        // A new main screen shows the edited name, motto and weight on its mine tab.
        Activity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        View mine = main.getWindow().getDecorView();
        assertEquals("小袋鼠", text(mine, R.id.user_name));
        assertEquals("每天进步", text(mine, R.id.user_motto));
        assertEquals("81kg", text(mine, R.id.user_weight));
    }
}
