/*
 * Connects AdminManageActivity to its layout by storing the user list view and the two title-bar
 * text views in its fields. It sets no click handlers; the activity attaches its own listeners.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import top.melmevex.kangaroofit.R;

public class AdminManageActivity$$ViewBinder<T extends AdminManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.userListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_confirm, "field 'titleConfirmTextView'");
    target.titleConfirmTextView = finder.castView(view, R.id.title_confirm, "field 'titleConfirmTextView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the three view fields bound above so the activity no longer holds them.
    target.listView = null;
    target.titleConfirmTextView = null;
    target.titleTextView = null;
  }
}
