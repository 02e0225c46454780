/*
 * Base activity that sets the subclass layout, binds ButterKnife views to it, then hands control
 * to afterCreate. On destroy it cancels pending Rx subscriptions before unbinding the views, and
 * it offers title-bar and navigation helpers.
 */
package top.melmevex.kangaroofit.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

import top.melmevex.kangaroofit.R;

public abstract class BaseActivity extends AppCompatActivity {

    /** 界面销毁时取消的请求：迟到的回答不再改动已解绑的视图 */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding because ButterKnife looks the views up in it;
        // afterCreate runs last so subclasses see bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        subscriptions.clear();
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /** Sets the title bar's title and shows its back button. */
    protected void showTitleWithBack(CharSequence title) {
        ((TextView) findViewById(R.id.title_text)).setText(title);
        View back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        // The back button only finishes this activity; the layout must contain both title_text and
        // back, or findViewById gives null here.
        back.setOnClickListener(v -> finish());
    }

    public void baseStartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
