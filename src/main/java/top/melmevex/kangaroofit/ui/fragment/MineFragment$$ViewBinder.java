/*
 * Connects MineFragment's fields and click handlers to views in its layout. bind looks up each
 * view by id, casts it to the field's type, stores it in the target and attaches click listeners
 * that call the fragment's handler methods; unbind clears the fields again. The layout must
 * already exist when bind runs, and the fragment's fields are only usable between bind and unbind.
 * Each description string names the field and method that a failed lookup concerns.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every id listed here must be in
   * the layout. castView checks the view against the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.include, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.include, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_set, "field 'titleSetImageView' and method 'goToProfile'");
    target.titleSetImageView = finder.castView(view, R.id.title_set, "field 'titleSetImageView'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap calls goToProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToProfile();
      }
    });
    // The avatar calls the same goToProfile handler as the settings icon, so both lead to the same
    // screen.
    view = finder.findRequiredView(source, R.id.mine_avatar, "field 'avatarImageView' and method 'goToProfile'");
    target.avatarImageView = finder.castView(view, R.id.mine_avatar, "field 'avatarImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToProfile();
      }
    });
    // The about entry is both a stored field and the trigger for aboutUs.
    view = finder.findRequiredView(source, R.id.mine_about_us, "field 'aboutTextView' and method 'aboutUs'");
    target.aboutTextView = finder.castView(view, R.id.mine_about_us, "field 'aboutTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.aboutUs();
      }
    });
    // Tapping the update entry calls the fragment's update method through a debounced listener.
    view = finder.findRequiredView(source, R.id.mine_update, "field 'updateTextView' and method 'update'");
    target.updateTextView = finder.castView(view, R.id.mine_update, "field 'updateTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.update();
      }
    });
    // From here on the views are display-only and get no listeners.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.user_name, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.user_weight, "field 'userWeightTextView'");
    target.userWeightTextView = finder.castView(view, R.id.user_weight, "field 'userWeightTextView'");
    view = finder.findRequiredView(source, R.id.user_height, "field 'userHeightTextView'");
    target.userHeightTextView = finder.castView(view, R.id.user_height, "field 'userHeightTextView'");
    view = finder.findRequiredView(source, R.id.user_motto, "field 'userMottoTextView'");
    target.userMottoTextView = finder.castView(view, R.id.user_motto, "field 'userMottoTextView'");
    view = finder.findRequiredView(source, R.id.textViewCalorie, "field 'textViewCalorie'");
    target.textViewCalorie = finder.castView(view, R.id.textViewCalorie, "field 'textViewCalorie'");
    view = finder.findRequiredView(source, R.id.textViewTime, "field 'textViewTime'");
    target.textViewTime = finder.castView(view, R.id.textViewTime, "field 'textViewTime'");
    view = finder.findRequiredView(source, R.id.textViewTimes, "field 'textViewTimes'");
    target.textViewTimes = finder.castView(view, R.id.textViewTimes, "field 'textViewTimes'");
  }

  /**
   * Only the field references are cleared. The listeners stay on the views and keep the target
   * captured by bind.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.titleLayout = null;
    target.titleSetImageView = null;
    target.avatarImageView = null;
    target.aboutTextView = null;
    target.updateTextView = null;
    target.userNameTextView = null;
    target.userWeightTextView = null;
    target.userHeightTextView = null;
    target.userMottoTextView = null;
    target.textViewCalorie = null;
    target.textViewTime = null;
    target.textViewTimes = null;
  }
}
