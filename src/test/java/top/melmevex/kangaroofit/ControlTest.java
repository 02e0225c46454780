/*
 * Drives the device chooser, the control screen and the mode screen under Robolectric, then checks
 * the commands each BleDevice collected in its received list. Before each test, two bonded devices
 * are put on the shadow Bluetooth adapter. Tests that need them connected call connectBoth, which
 * scans through BleUtils and connects every device the scan reports. sent turns received commands
 * into comma-joined unsigned byte strings and clears the list, so each check sees only what
 * arrived since the last read. Timed behaviour is advanced by idling the main looper's shadow
 * instead of waiting in real time.
 */
package top.melmevex.kangaroofit;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static top.melmevex.kangaroofit.TestEnv.click;
import static top.melmevex.kangaroofit.TestEnv.text;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.heaton.blelibrary.ble.BleDevice;
import top.melmevex.kangaroofit.ui.activity.BlueToothChoose;
import top.melmevex.kangaroofit.util.BleUtils;
import top.melmevex.kangaroofit.zcontrol.ControlActivity;
import top.melmevex.kangaroofit.zcontrol.ControlConfig;
import top.melmevex.kangaroofit.zcontrol.ControlSetActivity;
import top.melmevex.kangaroofit.zcontrol.CustomButton;

/** Device choice, the EMS control screen and the mode screen, read back from the suits' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest {
    /**
     * Filled by connectBoth in the order the scan callback reports devices; the control test uses
     * index 0 and 1 as its two suits.
     */
    private final List<BleDevice> suits = new ArrayList<>();

    /**
     * Each name is "EMS-" plus the address from index 15, its last two characters, so the devices
     * are named EMS-01 and EMS-02.
     */
    @Before
    public void bondTwoSuits() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        HashSet<BluetoothDevice> bonded = new HashSet<>();
        for (String address : asList("00:11:22:33:44:01", "00:11:22:33:44:02")) {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            shadowOf(device).setName("EMS-" + address.substring(15));
            bonded.add(device);
        }
        // The chooser test's row count of 2 rests on exactly this bonded set.
        shadowOf(adapter).setBondedDevices(bonded);
    }

    /**
     * The control test reads suits right after this call, so the scan must have reported its
     * devices by the time scan returns; the connect callback's result is ignored.
     */
    private void connectBoth() {
        BleUtils.getInstance().scan((device, success) -> suits.add(device));
        for (BleDevice suit : suits) {
            BleUtils.getInstance().connect(suit, (device, success) -> { });
        }
    }

    /** Commands a suit received since the last call, each as its bytes. */
    private static List<String> sent(BleDevice suit) {
        List<String> commands = new ArrayList<>();
        for (byte[] command : suit.getReceived()) {
            StringBuilder text = new StringBuilder();
            for (byte b : command) {
                // Masking with 0xff prints each byte as 0 to 255, so a byte of -1 shows as 255.
                text.append(text.length() > 0 ? "," : "").append(b & 0xff);
            }
            commands.add(text.toString());
        }
        // Clearing is why the test sometimes calls sent only to drop commands it does not check.
        suit.getReceived().clear();
        return commands;
    }

    /**
     * part is a child index of the CustomButton; the tests press child 1 and then child 2, each as
     * its own clickable area.
     */
    private static void press(CustomButton button, int part) {
        click(button.getChildAt(part));
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due.
     */
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void chooserListsBondedSuitsConnectsOneAndGoesOn() {
        Activity chooser = Robolectric.setupActivity(BlueToothChoose.class);
        ListView list = chooser.findViewById(R.id.list);
        // One row per bonded device from bondTwoSuits.
        assertEquals(2, list.getCount());
        click(chooser.findViewById(R.id.next));
        // With no device connected yet, the next button starts nothing.
        assertNull(shadowOf(chooser).getNextStartedActivity());

        // Clicking the first row connects it, so its state label reads 已连接 and next then opens
        // ControlActivity.
        shadowOf(list).performItemClick(0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("已连接", text(row, R.id.device_state));
        click(chooser.findViewById(R.id.next));
        assertEquals(ControlActivity.class, TestEnv.nextStarted(chooser));
        // A second click on the connected row disconnects it, and the label reads 未连接 again.
        shadowOf(list).performItemClick(0);
        assertEquals("未连接", text(list.getAdapter().getView(0, null, list), R.id.device_state));
    }

    @Test
    public void controlScreenSendsEachCommandToTheChosenSuit() {
        connectBoth();
        BleDevice a = suits.get(0);
        BleDevice b = suits.get(1);
        ActivityController<ControlActivity> controller = Robolectric.buildActivity(ControlActivity.class).setup();
        ControlActivity control = controller.get();
        // Idling lets the screen send its opening commands after setup, and suit a gets this pair.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("5,20,5,5,5,5", "4,6"), sent(a));

        CustomButton button1 = control.findViewById(R.id.customButton1);
        press(button1, 1);
        press(button1, 2);
        assertEquals(View.VISIBLE, control.findViewById(R.id.control1).getVisibility());
        // Pressing children 1 then 2 on button1 shows control1 and sends one command ending in
        // value 1.
        assertEquals(asList("3,3,1"), sent(a));
        press(control.findViewById(R.id.customButtonAll), 2);
        // The all-button adds 5 to every channel: button1 was at 1, so its command ends in 6, and
        // the other seven go from 0 to 5.
        assertEquals(asList("3,3,6", "3,5,5", "3,4,5", "3,8,5", "3,6,5", "3,1,5", "3,2,5", "3,7,5"), sent(a));

        Spinner spinner = control.findViewById(R.id.bluetoothDev);
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Values are kept per suit, so on suit b button1 is disabled and shows 0, and on switching
        // back it is 6 again.
        assertTrue(!button1.isEnable() && button1.getValue() == 0);
        CustomButton button2 = control.findViewById(R.id.customButton2);
        press(button2, 1);
        press(button2, 2);
        // sent(b) has not been drained since connecting, so the earlier commands come first and
        // this one is the ninth entry.
        assertEquals("3,5,1", sent(b).get(8));
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button1.isEnable() && button1.getValue() == 6);
        sent(a);
        System.gc(); // each suit's program must outlive the database's cache

        // The 蓝牙 button leaves the screen for the system settings; coming back keeps each suit's program.
        click(control.findViewById(R.id.bluetooth));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(control).getNextStartedActivity().getAction());
        controller.pause().stop().restart().start().resume();

        ImageView start = control.findViewById(R.id.control_start);
        click(start);
        assertEquals(R.drawable.control_pause, shadowOf(start.getDrawable()).getCreatedFromResId());
        TextView pulse = control.findViewById(R.id.pulseLabel);
        // Samples the pulse label's colour every 100 ms for 120 steps, 12 s in all, and keeps only
        // the changes, so the cycle returning to yellow after red shows it repeating.
        List<Integer> phases = new ArrayList<>();
        for (int i = 0; i < 120; i++) {
            idleFor(100);
            int color = pulse.getCurrentTextColor();
            if (phases.isEmpty() || phases.get(phases.size() - 1) != color) {
                phases.add(color);
            }
        }
        assertEquals(asList(Color.YELLOW, Color.GREEN, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN), phases);
        String[] clock = text(control.getWindow().getDecorView(), R.id.timeRecord).split(":");
        // timeRecord counts down from 1200 s: a reading of 19:48 gives 1200 - 19*60 - 48 = 12 s,
        // and 13 allows a tick landing on the edge.
        int elapsed = 1200 - Integer.parseInt(clock[0]) * 60 - Integer.parseInt(clock[1]);
        assertTrue("elapsed " + elapsed, elapsed >= 12 && elapsed <= 13);
        assertEquals(asList("2,4", "4,6", "4,6"), sent(a));
        assertEquals(asList("2,16"), sent(b));

        click(start);
        // Pausing sends the same command to both suits.
        assertEquals(asList("2,0"), sent(a));
        assertEquals(asList("2,0"), sent(b));
        click(control.findViewById(R.id.control_reset));
        // Reset brings every channel of suit a to 0, in the same channel order as the all-button.
        assertEquals(asList("3,3,0", "3,5,0", "3,4,0", "3,8,0", "3,6,0", "3,1,0", "3,2,0", "3,7,0"), sent(a));

        click(control.findViewById(R.id.control_set));
        controller.pause().stop();
        Intent request = shadowOf(control).getNextStartedActivity();
        // The mode screen is asked for with Mode 1, and its list shows position 0 checked.
        assertEquals(1, request.getIntExtra("Mode", 0));
        Activity modes = Robolectric.buildActivity(ControlSetActivity.class, request).setup().get();
        ListView modeList = modes.findViewById(R.id.list);
        assertEquals(0, modeList.getCheckedItemPosition());
        shadowOf(modeList).performItemClick(2);
        // Robolectric does not deliver the mode screen's result itself, so it is passed back by
        // hand after row 2 is picked.
        shadowOf(control).receiveResult(request, shadowOf(modes).getResultCode(), shadowOf(modes).getResultIntent());
        assertEquals("5,25,8,4,5,5", sent(a).get(0));
        controller.restart().start().resume();
        assertEquals("25:00 /", text(control.getWindow().getDecorView(), R.id.totalTime));
        // A new mode resets suit a's button1 to 0, while suit b keeps button2 at 1.
        assertTrue(button1.isEnable() && button1.getValue() == 0);
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!button1.isEnable() && button2.isEnable() && button2.getValue() == 1);
        sent(b);

        controller.pause().stop().destroy();
        // Destroying the screen sends suit b one final one-byte command.
        assertEquals("1", sent(b).get(0));
    }

    @Test
    public void aScreenOpenedWithNoSuitConnectedCloses() {
        ActivityController<ControlActivity> controller = Robolectric.buildActivity(ControlActivity.class).setup();
        // connectBoth is not called here, so the screen finishes during setup; the lifecycle is
        // still run to its end.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void modesDifferAndButtonsStayWithinZeroToHundred() {
        assertEquals(ControlConfig.getModeConfig(1), ControlConfig.getModeConfig(0));
        // Mode numbers 0 and 7 both yield mode 1's configuration.
        assertEquals(ControlConfig.getModeConfig(1), ControlConfig.getModeConfig(7));
        for (int i = 1; i < 6; i++) {
            // Compares i with i + 1, so each of modes 1 to 6 has a pulse time that differs from
            // the next one.
            assertNotEquals(ControlConfig.getModeConfig(i).pulseTime, ControlConfig.getModeConfig(i + 1).pulseTime);
        }
        CustomButton button = new CustomButton(Robolectric.setupActivity(Activity.class), null);
        List<Integer> changes = new ArrayList<>();
        button.setmNumberChangeListener((newValue, oldValue) -> changes.add(newValue));
        button.setValue(150);
        button.increase(1);
        button.decrease(120);
        button.decrease(1);
        // setValue(150) is clamped and reports 100. increase(1) at 100 reports nothing.
        // decrease(120) lands on 0, and decrease(1) at 0 reports nothing.
        assertEquals(asList(100, 0), changes);
    }
}
