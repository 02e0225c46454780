/*
 * Wires the sign-up screen's views into SignUpActivity's fields and hooks two click handlers to
 * its methods. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it. The send-captcha view gets both a field and a listener that calls sendCaptcha, while
 * the sign-up button gets only a listener that calls signUp. unbind clears the six fields and
 * leaves the listeners on the views.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each of these
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobile, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.captcha, "field 'captchaEditText'");
    target.captchaEditText = finder.castView(view, R.id.captcha, "field 'captchaEditText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.send_captcha, "field 'sendCaptchaButton' and method 'sendCaptcha'");
    target.sendCaptchaButton = finder.castView(view, R.id.send_captcha, "field 'sendCaptchaButton'");
    // The debouncing listener drops rapid repeat taps, so one tap makes one sendCaptcha call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendCaptcha();
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_button, "method 'signUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.signUp();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.mobileEditText = null;
    target.captchaEditText = null;
    target.passwordEditText = null;
    target.sendCaptchaButton = null;
  }
}
