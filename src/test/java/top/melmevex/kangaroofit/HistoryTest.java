/*
 * Checks the weight and calorie lists, the record screen that feeds them, list paging and the
 * totals on the main screen's mine tab. Each test first registers and logs in through TestEnv and
 * keeps the returned User, which tests then change directly to alter what later screens compute or
 * request. record drives the add screen and hands its result back to the list, which reloads, and
 * waitFor polls until network answers land. Uploads made straight through
 * RetrofitManager.kangrooService seed history before a list opens.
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
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.model.entity.WeightRecord;
import top.melmevex.kangaroofit.network.KangrooService;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.AddWeightRecordActivity;
import top.melmevex.kangaroofit.ui.activity.CalorieListActivity;
import top.melmevex.kangaroofit.ui.activity.MainActivity;
import top.melmevex.kangaroofit.ui.activity.WeightListActivity;

/** Weight and calorie history, the record screen and the totals they feed. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The logged-in user: changing its weight or id changes what screens opened afterwards show or
     * request.
     */
    private User user;

    @Before
    public void logIn() throws Exception {
        user = TestEnv.registerAndLogin(TestEnv.newPhone(), "pw");
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.weight_history_list);
    }

    private static String topValue(Activity activity) {
        // Item 0 is the newest record, since the lists show newest first.
        return ((WeightRecord) list(activity).getAdapter().getItem(0)).getWeight();
    }

    /** Presses the list's record button and submits the record screen it opens. */
    private static Activity record(Activity listScreen, String value, String period) {
        click(listScreen.findViewById(R.id.record));
        Intent request = shadowOf(listScreen).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(AddWeightRecordActivity.class, request).setup().get();
        View root = add.getWindow().getDecorView();
        type(root, R.id.weightValueEdit, value);
        type(root, R.id.periodEditText, period);
        click(root.findViewById(R.id.addConfirm));
        // Only when both fields are filled does the add screen finish and its result go back to
        // the list; with an empty field it stays open, and waiting for it would never end.
        if (!value.isEmpty() && !period.isEmpty()) {
            waitFor(add::isFinishing);
            shadowOf(listScreen).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        }
        return add;
    }

    private static String tipOfANewList() {
        // A new list screen is built on each call, so the tip reflects the user's current weight.
        return text(Robolectric.setupActivity(WeightListActivity.class).getWindow().getDecorView(), R.id.weight_tip);
    }

    private void uploadWeights(int count) {
        // Uploads weights 1 to count, each with period 5, so the newest record holds the value
        // count.
        for (int i = 1; i <= count; i++) {
            RetrofitManager.kangrooService.uploadWeightHistory(user.getId(), user.getTelNum(), "" + i, "5")
                    .toBlocking().first();
        }
    }

    @Test
    public void weightRecordsShowNewestFirstWithTheBmiTip() {
        Activity weights = Robolectric.setupActivity(WeightListActivity.class);
        // The tips match weight divided by 1.75 squared: 70 gives 22.9 (标准), 50 gives 16.3 (偏瘦)
        // and 80 gives 26.1 (超重).
        assertEquals("70KG\nBMI 22.9|标准", text(weights.getWindow().getDecorView(), R.id.weight_tip));
        record(weights, "71", "10");
        // Each submitted record makes the list reload, so the test waits on the row count.
        waitFor(() -> list(weights).getCount() == 1);
        record(weights, "72.5", "10");
        waitFor(() -> list(weights).getCount() == 2);
        assertEquals("72.5", topValue(weights));

        user.setWeight("50");
        assertEquals("50KG\nBMI 16.3|偏瘦", tipOfANewList());
        user.setWeight("80");
        assertEquals("80KG\nBMI 26.1|超重", tipOfANewList());
    }

    @Test
    public void calorieRecordsShowNewestFirstAndGrowTheTotals() {
        Activity calories = Robolectric.setupActivity(CalorieListActivity.class);
        assertEquals("我的热量", text(calories.getWindow().getDecorView(), R.id.title_text));
        // The calorie list opens the same add screen with isCalorie set to true.
        assertTrue(record(calories, "300", "20").getIntent().getBooleanExtra("isCalorie", false));
        waitFor(() -> list(calories).getCount() == 1);
        record(calories, "150.5", "25");
        waitFor(() -> list(calories).getCount() == 2);
        assertEquals("150.5", topValue(calories));

        Activity main = Robolectric.setupActivity(MainActivity.class);
        click(main.findViewById(R.id.tab_mine));
        View mine = main.getWindow().getDecorView();
        // The count arrives from the server, so it is awaited before the totals are read.
        waitFor(() -> text(mine, R.id.textViewTimes).startsWith("2/次"));
        // Two calorie records sum to 300 + 150.5 = 450.5, shown as 451 cal, and their periods to
        // 20 + 25 = 45 min.
        assertEquals("451/cal\n累计热量", text(mine, R.id.textViewCalorie));
        assertEquals("45/min\n累计时间", text(mine, R.id.textViewTime));
    }

    @Test
    public void reachingTheEndLoadsTheNextPageUntilNoneIsLeft() {
        // With 31 uploads, the first page of 30 shows "31" on top.
        uploadWeights(31);
        Activity weights = Robolectric.setupActivity(WeightListActivity.class);
        ListView list = list(weights);
        waitFor(() -> list.getCount() == 30);
        assertEquals("31", topValue(weights));
        // Scrolling to the last row loads the second page, which holds the one record left;
        // scrolling to its end then finds nothing and shows 没有更多数据.
        list.smoothScrollToPosition(29);
        waitFor(() -> list.getCount() == 31);
        list.smoothScrollToPosition(30);
        waitForToast("没有更多数据");
        assertEquals(31, list.getCount());
    }

    @Test
    public void aPageAnsweredWithAnErrorEndsTheList() {
        uploadWeights(30);
        Activity weights = Robolectric.setupActivity(WeightListActivity.class);
        ListView list = list(weights);
        waitFor(() -> list.getCount() == 30);
        // Changing the user's id makes the next page request fail, and the list then ends as if no
        // data were left.
        user.setId("0");
        list.smoothScrollToPosition(29);
        waitForToast("没有更多数据");
        assertEquals(30, list.getCount());
    }

    @Test
    public void aLoadThatFailsAfterTheListIsClosedIsDropped() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        KangrooService served = RetrofitManager.kangrooService;
        // Port 0 picks a free port; nothing accepts on the socket, so the list's load stays
        // pending until the socket is closed after the screen is gone.
        ServerSocket silent = new ServerSocket(0);
        RetrofitManager.kangrooService = RetrofitManager.retrofit.newBuilder()
                .baseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/").build().create(KangrooService.class);
        // The uncaught handler records any crash from the late failure reaching the destroyed
        // screen.
        try {
            Robolectric.buildActivity(WeightListActivity.class).setup().pause().stop().destroy();
            silent.close();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash.get());
        } finally {
            // Restoring the service in finally keeps later tests on the normal server even if an
            // assertion fails.
            RetrofitManager.kangrooService = served;
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aListThatIsNotScrolledAsksForNoSecondPage() throws Exception {
        RetrofitManager.kangrooService.uploadWeightHistory(user.getId(), user.getTelNum(), "70", "5").toBlocking().first();
        Activity weights = Robolectric.setupActivity(WeightListActivity.class);
        waitFor(() -> list(weights).getCount() == 1);
        // A single record is never scrolled past. After idling and a real pause for any background
        // reply, the hidden progress bar and the missing toast show that no second page was
        // requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, weights.findViewById(R.id.progressBar).getVisibility());
        assertNull(TestEnv.toast());
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        Activity weights = Robolectric.setupActivity(WeightListActivity.class);
        // An empty period leaves the add screen open, and the server holds no records for the user
        // when its first page of 30 is read back.
        Activity add = record(weights, "70", "");
        assertFalse(add.isFinishing());
        assertEquals(0, RetrofitManager.kangrooService.getWeightHis(user.getId(), 1, 30).toBlocking().first()
                .getWeightList().size());
    }
}
