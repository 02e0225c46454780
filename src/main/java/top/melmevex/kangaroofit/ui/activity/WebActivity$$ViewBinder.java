/*
 * Connects WebActivity's title text, back image and web view fields to the layout. Clicks on the
 * back view go to myBack and clicks on the title confirm view go to confirmModify. Each lookup
 * fails with its quoted description if the id is missing, and castView also fails if the back view
 * is not an ImageView. unbind clears the three fields only.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView' and method 'myBack'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.myBack();
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    // title_confirm is looked up only for its listener, so no field keeps it.
    view = finder.findRequiredView(source, R.id.title_confirm, "method 'confirmModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.confirmModify();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.webView = null;
  }
}
