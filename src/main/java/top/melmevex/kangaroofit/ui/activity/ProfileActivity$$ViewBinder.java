/*
 * Wires ProfileActivity's layout views into its fields and click handlers. bind looks up each
 * required view by id in the source, casts it to the field's widget type where needed, and stores
 * it on the target. Rows the user can edit also get debounced click listeners that call the
 * matching target method. unbind clears the same ten fields so the activity stops holding the
 * views, but the listeners stay attached. bind must run after the layout is inflated, since
 * findRequiredView throws when an id is missing from the layout.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class ProfileActivity$$ViewBinder<T extends top.melmevex.kangaroofit.ui.activity.ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. The description string passed with each
    // lookup names the field or method, so an error about a missing view points at the binding
    // that failed.
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    // userEdit is declared as a plain View, so it is assigned without a cast; the same view also
    // gets the editUserName listener.
    view = finder.findRequiredView(source, R.id.user_name_edit, "field 'userEdit' and method 'editUserName'");
    target.userEdit = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserName();
      }
    });
    view = finder.findRequiredView(source, R.id.user_motto_edit, "field 'userMottoEdit' and method 'editUserMotto'");
    target.userMottoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserMotto();
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.motto, "field 'mottoTextView'");
    target.mottoTextView = finder.castView(view, R.id.motto, "field 'mottoTextView'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sexTextView'");
    target.sexTextView = finder.castView(view, R.id.sex, "field 'sexTextView'");
    view = finder.findRequiredView(source, R.id.birth, "field 'birthTextView'");
    target.birthTextView = finder.castView(view, R.id.birth, "field 'birthTextView'");
    view = finder.findRequiredView(source, R.id.height, "field 'heightTextView'");
    target.heightTextView = finder.castView(view, R.id.height, "field 'heightTextView'");
    view = finder.findRequiredView(source, R.id.weight, "field 'weightTextView'");
    target.weightTextView = finder.castView(view, R.id.weight, "field 'weightTextView'");
    // The sex, birth, height, weight and confirm rows are bound only for clicks and have no field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.user_sex_edit, "method 'editUserSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserSex();
      }
    });
    view = finder.findRequiredView(source, R.id.user_birth_edit, "method 'editUserBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserBirth();
      }
    });
    view = finder.findRequiredView(source, R.id.user_height_edit, "method 'editUserHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserHeight();
      }
    });
    view = finder.findRequiredView(source, R.id.user_weight_edit, "method 'editUserWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserWeight();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm, "method 'confirmInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmInfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields assigned in bind, in the same order.
    target.titleTextView = null;
    target.backView = null;
    target.userEdit = null;
    target.userMottoEdit = null;
    target.nameTextView = null;
    target.mottoTextView = null;
    target.sexTextView = null;
    target.birthTextView = null;
    target.heightTextView = null;
    target.weightTextView = null;
  }
}
