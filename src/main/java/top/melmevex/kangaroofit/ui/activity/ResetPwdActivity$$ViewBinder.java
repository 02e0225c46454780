/*
 * Binds ResetPwdActivity's title, back icon, four text inputs and send-captcha button into its
 * fields. It hooks the send-captcha and reset buttons to sendCaptcha and resetPwd through
 * debounced click listeners, which ignore repeat clicks until they re-enable on the main thread.
 * unbind nulls the seven fields. The reset button has no field, so only its listener refers to it.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import top.melmevex.kangaroofit.R;

public class ResetPwdActivity$$ViewBinder<T extends top.melmevex.kangaroofit.ui.activity.ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.back, "field 'backView'");
    target.backView = finder.castView(view, R.id.back, "field 'backView'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobile, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.captcha, "field 'captchaEditText'");
    target.captchaEditText = finder.castView(view, R.id.captcha, "field 'captchaEditText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.password, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.password_repeat, "field 'passwordRepeatEditText'");
    target.passwordRepeatEditText = finder.castView(view, R.id.password_repeat, "field 'passwordRepeatEditText'");
    // send_captcha is bound both as a field, because the countdown changes its text, tag and
    // enabled state, and as a click target.
    view = finder.findRequiredView(source, R.id.send_captcha, "field 'sendCaptchaButton' and method 'sendCaptcha'");
    target.sendCaptchaButton = finder.castView(view, R.id.send_captcha, "field 'sendCaptchaButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCaptcha();
      }
    });
    view = finder.findRequiredView(source, R.id.reset_pwd_button, "method 'resetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPwd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.backView = null;
    target.mobileEditText = null;
    target.captchaEditText = null;
    target.passwordEditText = null;
    target.passwordRepeatEditText = null;
    target.sendCaptchaButton = null;
  }
}
