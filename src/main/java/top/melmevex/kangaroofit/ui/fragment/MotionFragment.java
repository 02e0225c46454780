/*
 * Builds the motion tab. It shows the current user's weight and, once the server replies, that
 * user's total calories. Taps on the image or text start BlueToothChoose, and the weight and
 * calorie areas start WeightListActivity and CalorieListActivity. Each navigation casts the host
 * to BaseActivity.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.base.BaseFragment;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.BlueToothChoose;
import top.melmevex.kangaroofit.ui.activity.CalorieListActivity;
import top.melmevex.kangaroofit.ui.activity.WeightListActivity;

public class MotionFragment extends BaseFragment {
    /**
     * MotionFragment$$ViewBinder assigns these fields in bind and nulls them in unbind.
     */
    @Bind(R.id.title_text)
    TextView titleTextView;
    @Bind(R.id.motion_img)
    ImageView motionImageView;
    @Bind(R.id.motion_text)
    TextView motionTextView;
    /**
     * Declared as a plain View because it is only used as a click target.
     */
    @Bind(R.id.weight_history)
    View weightHistory;
    @Bind(R.id.weight_value)
    TextView weightValueTextView;
    @Bind(R.id.calorie_value)
    TextView calorieValueTextView;

    /**
     * Sets the title only. Unlike the mine tab, the settings icon's visibility is not changed
     * here.
     */
    @Override
    protected void afterViewCreated(View view, Bundle savedInstanceState) {
        titleTextView.setText(getResources().getString(R.string.motion_title_up));
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_motion;
    }

    /**
     * Needs a BaseActivity host for the cast, as do the two handlers below.
     */
    @OnClick({R.id.motion_text, R.id.motion_img})
    public void goToControl() {
        ((BaseActivity) getActivity()).baseStartActivity(BlueToothChoose.class);
    }

    @OnClick(R.id.weight_history)
    public void goToWightHistory() {
        ((BaseActivity) getActivity()).baseStartActivity(WeightListActivity.class);
    }

    @OnClick(R.id.calorieList)
    public void goToCalorieHistory() {
        ((BaseActivity) getActivity()).baseStartActivity(CalorieListActivity.class);
    }

    private void initData() {
        User user = KanUserManager.getInstance().getUser();
        // With no current user nothing is shown and no request is sent. With a user, the request
        // runs on a new thread and the callback runs on the main thread. The mine tab calls
        // subscribeOn and observeOn in the other order, with the same result.
        if (user != null) {
            // The weight gets a unit appended, so 60 shows "60kg".
            weightValueTextView.setText(user.getWeight() + "kg");
            // The calorie value is the user's total from the server, as on the mine tab.
            viewSubscriptions.add(RetrofitManager.kangrooService.getTotalTrainData(user.getId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(trainDataResponse -> {
                        // The response's total is checked directly and, unlike on the mine tab,
                        // not stored in KanUserManager. A total of 350 calories shows "350cal",
                        // and a null total leaves the view unchanged.
                        if (trainDataResponse.getTrainDataTotal() != null) {
                            calorieValueTextView.setText(trainDataResponse.getTrainDataTotal().getCalories() + "cal");
                        }
                    }, throwable -> Toast.makeText(getActivity(), throwable.toString(), Toast.LENGTH_SHORT).show()));
        }
    }
}
