/*
 * Reuses the weight-history screen for calorie records. The list and paging are the same, but the
 * title, the endpoint and the add action differ, the weight tip is hidden, and the add action
 * opens the record form in calorie mode.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import rx.Observable;

import top.melmevex.kangaroofit.model.entity.WeightResponse;
import top.melmevex.kangaroofit.network.RetrofitManager;

/**
 * 热量记录：与体重列表相同，数据来自 getCalorieHis
 */
public class CalorieListActivity extends WeightListActivity {

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        titleTextView.setText("我的热量");
        weightTipTextView.setVisibility(View.GONE);
    }

    @Override
    protected Observable<WeightResponse> getHistory(String userId, int pageNum, int pageSize) {
        // cast only retypes the stream so the inherited list code can consume it; an emitted item
        // that is not a WeightResponse ends the stream with an error.
        return RetrofitManager.kangrooService.getCalorieHis(userId, pageNum, pageSize).cast(WeightResponse.class);
    }

    @Override
    public void record() {
        Intent intent = new Intent(this, AddWeightRecordActivity.class);
        intent.putExtra("isCalorie", true);
        startActivityForResult(intent, 0);
    }
}
