/*
 * Connects MotionFragment's fields and click handlers to views in its layout. bind looks up each
 * required view by id, stores it in the matching field and attaches debounced click listeners that
 * call the fragment's navigation methods. unbind clears the stored fields. A required id missing
 * from the layout makes bind fail, and the description strings name what was being looked up.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class MotionFragment$$ViewBinder<T extends MotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    // The image and the text below both call goToControl, so either one starts the same screen.
    view = finder.findRequiredView(source, R.id.motion_img, "field 'motionImageView' and method 'goToControl'");
    target.motionImageView = finder.castView(view, R.id.motion_img, "field 'motionImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToControl();
      }
    });
    view = finder.findRequiredView(source, R.id.motion_text, "field 'motionTextView' and method 'goToControl'");
    target.motionTextView = finder.castView(view, R.id.motion_text, "field 'motionTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToControl();
      }
    });
    // The field is a plain View, so no cast is needed; the view serves only as a tap target.
    view = finder.findRequiredView(source, R.id.weight_history, "field 'weightHistory' and method 'goToWightHistory'");
    target.weightHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToWightHistory();
      }
    });
    view = finder.findRequiredView(source, R.id.weight_value, "field 'weightValueTextView'");
    target.weightValueTextView = finder.castView(view, R.id.weight_value, "field 'weightValueTextView'");
    view = finder.findRequiredView(source, R.id.calorie_value, "field 'calorieValueTextView'");
    target.calorieValueTextView = finder.castView(view, R.id.calorie_value, "field 'calorieValueTextView'");
    // calorieList is looked up only to attach its click handler and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.calorieList, "method 'goToCalorieHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToCalorieHistory();
      }
    });
  }

  /**
   * Only fields are nulled, and the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.motionImageView = null;
    target.motionTextView = null;
    target.weightHistory = null;
    target.weightValueTextView = null;
    target.calorieValueTextView = null;
  }
}
