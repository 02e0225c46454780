/*
 * Connects ControlActivity to its layout. bind looks up each view the activity uses by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. For the
 * back, bluetooth and control_set views it also installs click listeners that call onClickBack,
 * onClickBluetooth and controlSet. unbind later clears every field that bind set. ControlActivity
 * calls bind right after setContentView, so the layout must already contain each of these ids.
 * Fields are assigned one after another, so a failure partway leaves the earlier ones set.
 */
package top.melmevex.kangaroofit.zcontrol;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

@SuppressWarnings("ALL")
public class ControlActivity$$ViewBinder<T extends top.melmevex.kangaroofit.zcontrol.ControlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source, and castView
    // fails when the view is not of the field's type; the quoted text names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.customButton1, "field 'customButton1'");
    target.customButton1 = finder.castView(view, R.id.customButton1, "field 'customButton1'");
    view = finder.findRequiredView(source, R.id.customButton2, "field 'customButton2'");
    target.customButton2 = finder.castView(view, R.id.customButton2, "field 'customButton2'");
    view = finder.findRequiredView(source, R.id.customButton3, "field 'customButton3'");
    target.customButton3 = finder.castView(view, R.id.customButton3, "field 'customButton3'");
    view = finder.findRequiredView(source, R.id.customButton4, "field 'customButton4'");
    target.customButton4 = finder.castView(view, R.id.customButton4, "field 'customButton4'");
    view = finder.findRequiredView(source, R.id.customButton5, "field 'customButton5'");
    target.customButton5 = finder.castView(view, R.id.customButton5, "field 'customButton5'");
    view = finder.findRequiredView(source, R.id.customButton6, "field 'customButton6'");
    target.customButton6 = finder.castView(view, R.id.customButton6, "field 'customButton6'");
    view = finder.findRequiredView(source, R.id.customButton7, "field 'customButton7'");
    target.customButton7 = finder.castView(view, R.id.customButton7, "field 'customButton7'");
    view = finder.findRequiredView(source, R.id.customButton8, "field 'customButton8'");
    target.customButton8 = finder.castView(view, R.id.customButton8, "field 'customButton8'");
    view = finder.findRequiredView(source, R.id.customButtonAll, "field 'customButtonAll'");
    target.customButtonAll = finder.castView(view, R.id.customButtonAll, "field 'customButtonAll'");
    view = finder.findRequiredView(source, R.id.control1, "field 'control1'");
    target.control1 = finder.castView(view, R.id.control1, "field 'control1'");
    view = finder.findRequiredView(source, R.id.control2, "field 'control2'");
    target.control2 = finder.castView(view, R.id.control2, "field 'control2'");
    view = finder.findRequiredView(source, R.id.control3, "field 'control3'");
    target.control3 = finder.castView(view, R.id.control3, "field 'control3'");
    view = finder.findRequiredView(source, R.id.control4, "field 'control4'");
    target.control4 = finder.castView(view, R.id.control4, "field 'control4'");
    view = finder.findRequiredView(source, R.id.control5, "field 'control5'");
    target.control5 = finder.castView(view, R.id.control5, "field 'control5'");
    view = finder.findRequiredView(source, R.id.control6, "field 'control6'");
    target.control6 = finder.castView(view, R.id.control6, "field 'control6'");
    view = finder.findRequiredView(source, R.id.control7, "field 'control7'");
    target.control7 = finder.castView(view, R.id.control7, "field 'control7'");
    view = finder.findRequiredView(source, R.id.control8, "field 'control8'");
    target.control8 = finder.castView(view, R.id.control8, "field 'control8'");
    view = finder.findRequiredView(source, R.id.control9, "field 'control9'");
    target.control9 = finder.castView(view, R.id.control9, "field 'control9'");
    view = finder.findRequiredView(source, R.id.control10, "field 'control10'");
    target.control10 = finder.castView(view, R.id.control10, "field 'control10'");
    view = finder.findRequiredView(source, R.id.control_reset, "field 'control_reset'");
    target.control_reset = finder.castView(view, R.id.control_reset, "field 'control_reset'");
    view = finder.findRequiredView(source, R.id.control_start, "field 'control_start'");
    target.control_start = finder.castView(view, R.id.control_start, "field 'control_start'");
    // The text mentions both the field and the handler because this one view is stored and is also
    // given a click listener below.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // current one, so rapid repeated taps call onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.timeRecord, "field 'timeRecord'");
    target.timeRecord = finder.castView(view, R.id.timeRecord, "field 'timeRecord'");
    view = finder.findRequiredView(source, R.id.totalTime, "field 'totalTime'");
    target.totalTime = finder.castView(view, R.id.totalTime, "field 'totalTime'");
    view = finder.findRequiredView(source, R.id.bluetooth, "field 'bluetooth' and method 'onClickBluetooth'");
    target.bluetooth = finder.castView(view, R.id.bluetooth, "field 'bluetooth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickBluetooth();
      }
    });
    view = finder.findRequiredView(source, R.id.control_set, "field 'control_set' and method 'controlSet'");
    target.control_set = finder.castView(view, R.id.control_set, "field 'control_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.controlSet();
      }
    });
    // The field is spelled blueToothDev while the id is bluetoothDev; this line pairs them
    // explicitly, so renaming either side means changing it here as well.
    view = finder.findRequiredView(source, R.id.bluetoothDev, "field 'blueToothDev'");
    target.blueToothDev = finder.castView(view, R.id.bluetoothDev, "field 'blueToothDev'");
    // pulseLabelTextView is filled from the view with id pulseLabel, again pairing a field name
    // that differs from its id.
    view = finder.findRequiredView(source, R.id.pulseLabel, "field 'pulseLabelTextView'");
    target.pulseLabelTextView = finder.castView(view, R.id.pulseLabel, "field 'pulseLabelTextView'");
  }

  @Override
  public void unbind(T target) {
    target.customButton1 = null;
    target.customButton2 = null;
    target.customButton3 = null;
    target.customButton4 = null;
    target.customButton5 = null;
    target.customButton6 = null;
    target.customButton7 = null;
    target.customButton8 = null;
    target.customButtonAll = null;
    target.control1 = null;
    target.control2 = null;
    target.control3 = null;
    target.control4 = null;
    target.control5 = null;
    target.control6 = null;
    target.control7 = null;
    target.control8 = null;
    target.control9 = null;
    target.control10 = null;
    target.control_reset = null;
    target.control_start = null;
    target.back = null;
    target.timeRecord = null;
    target.totalTime = null;
    target.bluetooth = null;
    target.control_set = null;
    target.blueToothDev = null;
    target.pulseLabelTextView = null;
  }
}
