/*
 * Base fragment that inflates the subclass layout without attaching it, binds ButterKnife to that
 * view in onViewCreated, then calls afterViewCreated; when the view is destroyed it cancels
 * view-scoped subscriptions and unbinds.
 */
package top.melmevex.kangaroofit.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {

    /** 视图销毁时取消的请求：迟到的回答不再改动已解绑的视图 */
    protected final CompositeSubscription viewSubscriptions = new CompositeSubscription();

    protected abstract int getLayoutId();

    protected abstract void afterViewCreated(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        afterViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike unsubscribe, leaves the composite usable, so a recreated view can add new
        // subscriptions to it.
        viewSubscriptions.clear();
        ButterKnife.unbind(this);
    }
}
