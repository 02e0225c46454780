/*
 * Shows the user contract from a bundled asset in a web view under the shared title bar; the back
 * arrow and the title confirm control both just close the screen.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;

public class WebActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webView;
    @Bind(R.id.back)
    ImageView backView;
    @Bind(R.id.title_text)
    TextView titleTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.user_contract));
        backView.setVisibility(View.VISIBLE);
        webView.loadUrl("file:///android_asset/contract.html");
    }

    @OnClick(R.id.back)
    public void myBack() {
        finish();
    }

    @OnClick(R.id.title_confirm)
    public void confirmModify() {
        finish();

    }
}
