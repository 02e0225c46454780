/*
 * Robolectric tests of the administrator's local user list. They cover adding, editing, deleting,
 * resetting uses, the limits the list enforces, and persistence across a restart. Each test opens
 * the management screen through open(), which also refreshes the list field that the helpers read.
 */
package top.melmevex.kangaroofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static top.melmevex.kangaroofit.TestEnv.click;
import static top.melmevex.kangaroofit.TestEnv.login;
import static top.melmevex.kangaroofit.TestEnv.nextStarted;
import static top.melmevex.kangaroofit.TestEnv.text;
import static top.melmevex.kangaroofit.TestEnv.toast;
import static top.melmevex.kangaroofit.TestEnv.type;
import static top.melmevex.kangaroofit.TestEnv.waitForToast;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.db.LocalData;
import top.melmevex.kangaroofit.ui.activity.AdminManageActivity;
import top.melmevex.kangaroofit.ui.activity.BlueToothChoose;

/** The local user list the administrator manages. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    private ListView list;

    private ActivityController<AdminManageActivity> open() {
        ActivityController<AdminManageActivity> controller = Robolectric.buildActivity(AdminManageActivity.class).setup();
        list = controller.get().findViewById(R.id.userListView);
        return controller;
    }

    /**
     * Joins the rows as "name:pwd" separated by spaces, for example "admin:admin123 lily:new".
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            User user = (User) list.getAdapter().getItem(i);
            names.append(user.getUserName()).append(':').append(user.getPwd()).append(' ');
        }
        return names.toString().trim();
    }

    /** Fills the name/password dialog that is showing and presses its button. */
    private static void fillDialog(String name, String pwd) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Passing null leaves the name field alone; this is for the edit dialog, where only the
        // password changes.
        if (name != null) {
            type(dialog.getWindow().getDecorView(), R.id.userEdit, name);
        }
        type(dialog.getWindow().getDecorView(), R.id.pwdEdit, pwd);
        click(dialog.findViewById(R.id.confirmButton));
    }

    private void add(AdminManageActivity activity, String name, String pwd) {
        // The title confirm button opens the add dialog, which fillDialog then fills in and
        // submits.
        click(activity.findViewById(R.id.title_confirm));
        fillDialog(name, pwd);
    }

    @Test
    public void addEditResetDeleteAndKeepAfterARestart() {
        ActivityController<AdminManageActivity> screen = open();
        AdminManageActivity activity = screen.get();
        add(activity, "lily", "1");
        add(activity, "tom", "2");
        // Row 1 is lily, so her password becomes "new".
        shadowOf(list).performItemClick(1);
        fillDialog(null, "new");
        // Long-pressing row 2 (tom) and confirming deletes him. Idling the main looper lets the
        // deletion reach the list before it is read.
        list.getOnItemLongClickListener().onItemLongClick(list, list, 2, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("admin:admin123 lily:new", names());

        screen.destroy();
        // Destroying the screen and rereading the stored data shows the edits were written out,
        // not only held in memory.
        LocalData.readData(RuntimeEnvironment.getApplication());
        open();
        assertEquals("admin:admin123 lily:new", names());
    }

    @Test
    public void aLocalUserLogsInUntilHisUsesAreSpentAndTheResetLetsHimInAgain() {
        add(open().get(), "lily", "1");
        assertEquals(BlueToothChoose.class, nextStarted(login("lily", "1")));
        open();
        // After one login the row's times field shows 9. Nine more logins then succeed before the
        // next is refused, so ten uses were granted.
        assertEquals("9", text(list.getAdapter().getView(1, null, list), R.id.times));
        for (int i = 0; i < 9; i++) {
            assertEquals(BlueToothChoose.class, nextStarted(login("lily", "1")));
        }
        Activity refused = login("lily", "1");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_user_times_used), toast());
        assertNull(nextStarted(refused));

        // The row's reset button restores the uses, which lets lily in again.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.reset));
        assertEquals(BlueToothChoose.class, nextStarted(login("lily", "1")));
        // A wrong password matches no local account, so it falls through to the server and gets
        // its unknown-user message.
        assertNull(nextStarted(login("lily", "bad")));
        waitForToast("用户不存在");
    }

    @Test
    public void refusesDuplicatesEmptyFieldsATwelfthUserAndEditingTheAdmin() {
        AdminManageActivity activity = open().get();
        // A name already in the list, here the administrator's, is refused.
        add(activity, "admin", "x");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_user_exist), toast());
        add(activity, "bob", "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_empty), toast());
        // Admin plus eleven added users make 12 rows. A further add is refused at the button
        // press, and the count stays 12.
        for (int i = 1; i <= 11; i++) {
            add(activity, "u" + i, "p");
        }
        assertEquals(12, list.getCount());
        click(activity.findViewById(R.id.title_confirm));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_user_count_limit), toast());
        assertEquals(12, list.getCount());

        // Clicking or long-pressing the admin row must open no dialog, so the latest dialog stays
        // the one from before.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(list).performItemClick(0);
        list.getOnItemLongClickListener().onItemLongClick(list, list, 0, 0);
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The administrator stays first in the list, which the login check relies on.
        assertEquals("admin", LocalData.ul.userList.get(0).getUserName());
    }
}
