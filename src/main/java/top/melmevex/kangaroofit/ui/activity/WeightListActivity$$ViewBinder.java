/*
 * Binds the weight-history screen's title bar, list, swipe-refresh container, progress bar and tip
 * text into WeightListActivity's fields. It also attaches click listeners that call myBack for the
 * back view and record for the record view. Every view is required: a missing id, or a view of the
 * wrong type for its field, makes bind fail with the quoted description. The record view is used
 * only for its listener, so unbind nulls just the seven fields.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class WeightListActivity$$ViewBinder<T extends WeightListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    // Rapid repeat taps on back produce a single myBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.myBack();
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    // weight_history_list becomes listView, the list the activity pages through on scroll.
    view = finder.findRequiredView(source, R.id.weight_history_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.weight_history_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.weight_tip, "field 'weightTipTextView'");
    target.weightTipTextView = finder.castView(view, R.id.weight_tip, "field 'weightTipTextView'");
    // The record view gets no field, only a listener whose record call opens the add-record
    // screen.
    view = finder.findRequiredView(source, R.id.record, "method 'record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.record();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.titleLayout = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
    target.weightTipTextView = null;
  }
}
