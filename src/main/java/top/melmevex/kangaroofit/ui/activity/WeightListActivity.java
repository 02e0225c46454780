/*
 * Weight-history screen: shows the current user's weight and BMI category at the top and a paged
 * list of weight records below. initData loads page 1 and replaces the list, and it runs again on
 * pull-to-refresh and on a RESULT_OK return from the add-record screen. Stopping a scroll on the
 * last row calls loadMoreData, which appends the next page. Both paths share records (also read by
 * the adapter), pageNum and isAllDataFetched. Both fetch through getHistory on a new thread and
 * handle results on the main thread.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.kutil.BMIUtil;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.model.entity.WeightRecord;
import top.melmevex.kangaroofit.model.entity.WeightResponse;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.adapter.WeightListAdapter;

public class WeightListActivity extends BaseActivity {

    @Bind(R.id.title_text)
    TextView titleTextView;
    @Bind(R.id.back)
    ImageView backView;
    @Bind(R.id.title_layout)
    ViewGroup titleLayout;
    @Bind(R.id.weight_history_list)
    ListView listView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.weight_tip)
    TextView weightTipTextView;
    /**
     * Handed to the adapter and changed in place; each change is followed by notifyDataSetChanged
     * so the list redraws.
     */
    List<WeightRecord> records = new ArrayList<>();

    WeightListAdapter adapter;
    /**
     * True while a load-more request is in flight, so further end-of-list scrolls are ignored
     * until it succeeds or fails.
     */
    private boolean isLoading = false;
    User user = null;
    /**
     * The 1-based page to request next. initData resets it to 1, and it advances only after a page
     * comes back non-empty.
     */
    private int pageNum = 1;
    private int pageSize = 30;
    /**
     * Set when a load-more page comes back empty or null, and cleared only by initData.
     */
    private boolean isAllDataFetched = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        titleTextView.setText("我的体重");
        backView.setVisibility(View.VISIBLE);
        titleLayout.setBackgroundColor(getResources().getColor(R.color.weight_list_color));
        adapter = new WeightListAdapter(this, records);
        listView.setAdapter(adapter);
        user = KanUserManager.getInstance().getUser();
        weightTipTextView.setText("");
        if (user != null) {
            // Height and weight are strings, and Double.parseDouble throws if either is not
            // numeric.
            double bmi = BMIUtil.getBMI(Double.parseDouble(user.getHeight()),
                    Double.parseDouble(user.getWeight()));
            // %s prints the BMI unrounded. Below 18.5 is underweight, under 24 is standard, under
            // 28 is overweight, and the rest is obese. For example, 25.1 fails the first two tests
            // and gets the third label.
            weightTipTextView.setText(String.format("%sKG\nBMI %s|%s", user.getWeight(), bmi,
                    bmi < 18.5 ? "偏瘦" : bmi < 24 ? "标准" : bmi < 28 ? "超重" : "肥胖"));
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // 用户滑动停在最后一行时加载下一页
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Idle with the last visible position at the last index means the user stopped on
                // the bottom row; loadMoreData then guards against repeat calls itself.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    loadMoreData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        initData();
    }

    protected Observable<WeightResponse> getHistory(String userId, int pageNum, int pageSize) {
        return RetrofitManager.kangrooService.getWeightHis(userId, pageNum, pageSize);
    }

    private void initData() {
        user = KanUserManager.getInstance().getUser();
        if (user != null) {
            pageNum = 1;
            // Restarts paging; when the call comes from afterCreate or onActivityResult rather
            // than a pull, the spinner is turned on here.
            isAllDataFetched = false;
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
            // subscribeOn runs the request on a new thread whatever its position after observeOn,
            // and results still arrive on the main thread.
            getHistory(user.getId(), pageNum, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            (weightResponse) -> {
                                // The subscription is not kept, so a result can arrive after the
                                // activity is gone; isDestroyed guards every view access.
                                if (!isDestroyed()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    // Only a status-0, non-empty first page replaces records.
                                    // Otherwise the old rows stay and pageNum stays 1; on success
                                    // it becomes 2.
                                    if (weightResponse.getStatus() == 0
                                            && weightResponse.getWeightList() != null
                                            && weightResponse.getWeightList().size() > 0) {
                                        records.clear();
                                        records.addAll(weightResponse.getWeightList());
                                        adapter.notifyDataSetChanged();
                                        pageNum++;
                                    }
                                }
                            }, (throwable) -> {
                                if (!isDestroyed()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                    );
        }
    }

    private void loadMoreData() {
        // No request is made when everything is fetched, a request is already in flight, or there
        // is no user.
        if (isAllDataFetched || isLoading)
            return;
        if (user == null)
            return;
        progressBar.setVisibility(View.VISIBLE);
        isLoading = true;
        getHistory(user.getId(), pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        (weightResponse) -> {
                            if (!isDestroyed()) {
                                progressBar.setVisibility(View.GONE);
                                isLoading = false;
                                Toast.makeText(getApplicationContext(), weightResponse.getMsg(),
                                        Toast.LENGTH_SHORT).show();
                                // Example with pageSize 30: after initData this asks for page 2.
                                // If 12 rows come back, they are appended and pageNum moves to 3,
                                // and an empty page 3 then ends paging below.
                                if (weightResponse.getStatus() == 0
                                        && weightResponse.getWeightList() != null
                                        && weightResponse.getWeightList().size() > 0) {
                                    records.addAll(weightResponse.getWeightList());
                                    adapter.notifyDataSetChanged();
                                    pageNum++;
                                }
                                // An empty or null list ends paging whatever the status, while a
                                // non-zero status that carries rows neither appends nor ends
                                // paging.
                                if (weightResponse.getWeightList() == null
                                        || weightResponse.getWeightList().size() == 0) {
                                    isAllDataFetched = true;
                                    Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        (throwable) -> {
                            // pageNum is left unchanged, so the next stop at the bottom retries
                            // the same page.
                            if (!isDestroyed()) {
                                progressBar.setVisibility(View.GONE);
                                isLoading = false;
                                Toast.makeText(getApplicationContext(), throwable.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                );
    }

    private void refreshData() {
        initData();
    }

    @OnClick(R.id.back)
    public void myBack() {
        finish();
    }

    @OnClick(R.id.record)
    public void record() {
        Intent intent = new Intent(this, AddWeightRecordActivity.class);
        // Uses request code 0; onActivityResult reloads on RESULT_OK without checking the code.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            initData();
        }
    }
}
