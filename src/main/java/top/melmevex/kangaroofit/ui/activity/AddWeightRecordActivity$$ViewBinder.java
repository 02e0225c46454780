/*
 * Connects AddWeightRecordActivity to its layout. bind looks up the five views in the source,
 * casts each one and stores it in the matching target field. It also routes clicks on the confirm
 * button to addConfirm. unbind clears the same five fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class AddWeightRecordActivity$$ViewBinder<T extends top.melmevex.kangaroofit.ui.activity.AddWeightRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description string so that a missing view id fails with a message
    // naming the field. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.weightValueEdit, "field 'weightValueEdit'");
    target.weightValueEdit = finder.castView(view, R.id.weightValueEdit, "field 'weightValueEdit'");
    // The layout id periodEditText fills the field named periodValueEdit, so the id and the field
    // name differ here.
    view = finder.findRequiredView(source, R.id.periodEditText, "field 'periodValueEdit'");
    target.periodValueEdit = finder.castView(view, R.id.periodEditText, "field 'periodValueEdit'");
    view = finder.findRequiredView(source, R.id.unitText, "field 'unitTextView'");
    target.unitTextView = finder.castView(view, R.id.unitText, "field 'unitTextView'");
    view = finder.findRequiredView(source, R.id.unitPeriod, "field 'unitPeriod'");
    target.unitPeriod = finder.castView(view, R.id.unitPeriod, "field 'unitPeriod'");
    view = finder.findRequiredView(source, R.id.addConfirm, "field 'confirm' and method 'addConfirm'");
    target.confirm = finder.castView(view, R.id.addConfirm, "field 'confirm'");
    // A debouncing listener drops repeated taps that arrive in quick succession, so a fast double
    // tap does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addConfirm();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All five fields bound above are reset to null, so the activity keeps no references to views
    // after unbinding.
    target.weightValueEdit = null;
    target.periodValueEdit = null;
    target.unitTextView = null;
    target.unitPeriod = null;
    target.confirm = null;
  }
}
