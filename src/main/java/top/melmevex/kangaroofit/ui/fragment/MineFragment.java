/*
 * Builds the profile tab. After its view is ready it fills in the name, weight, height and motto
 * of the current user held by KanUserManager, then asks the server for that user's training totals
 * and shows calories, minutes and count. The totals are stored in KanUserManager first and then
 * read back for display. Taps on the settings icon and the avatar start ProfileActivity, and the
 * about entry starts WebActivity.
 */
package top.melmevex.kangaroofit.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import top.melmevex.kangaroofit.model.entity.TrainData;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.network.RetrofitManager;
import top.melmevex.kangaroofit.ui.activity.EditSignActivity;
import top.melmevex.kangaroofit.ui.activity.ProfileActivity;
import top.melmevex.kangaroofit.ui.activity.WebActivity;

public class MineFragment extends BaseFragment {

    /**
     * MineFragment$$ViewBinder assigns these fields in bind and sets them back to null in unbind.
     */
    @Bind(R.id.title_text)
    TextView titleTextView;
    @Bind(R.id.include)
    ViewGroup titleLayout;
    @Bind(R.id.title_set)
    ImageView titleSetImageView;
    @Bind(R.id.mine_avatar)
    ImageView avatarImageView;
    @Bind(R.id.mine_about_us)
    TextView aboutTextView;
    @Bind(R.id.mine_update)
    TextView updateTextView;
    @Bind(R.id.user_name)
    TextView userNameTextView;
    @Bind(R.id.user_weight)
    TextView userWeightTextView;
    @Bind(R.id.user_height)
    TextView userHeightTextView;
    @Bind(R.id.user_motto)
    TextView userMottoTextView;
    @Bind(R.id.textViewCalorie)
    TextView textViewCalorie;
    @Bind(R.id.textViewTime)
    TextView textViewTime;
    @Bind(R.id.textViewTimes)
    TextView textViewTimes;


    @Override
    protected void afterViewCreated(View view, Bundle savedInstanceState) {
        // The title bar comes from a shared include, so its title text and the settings icon are
        // set here. The icon is one of the profile tap targets.
        titleTextView.setText(getResources().getString(R.string.motion_title_up));
        titleSetImageView.setVisibility(View.VISIBLE);
        initData();
    }

    private void initData() {
       User user=KanUserManager.getInstance().getUser();
        // Without a current user nothing is filled in and no request is sent, so the views keep
        // their layout defaults.
        if (user!=null){
            userNameTextView.setText(user.getNickName());
            // Units are appended to the raw numbers, so a weight of 60 shows "60kg" and a height
            // of 170 shows "170cm".
            userWeightTextView.setText(user.getWeight()+"kg");
            userHeightTextView.setText(user.getHeight()+"cm");
            userMottoTextView.setText(EditSignActivity.getMotto(getActivity()));
            // The request runs on a new thread and the result is delivered on the main thread, so
            // the views can be updated in the callback; it is cancelled when the view is destroyed.
            viewSubscriptions.add(RetrofitManager.kangrooService.getTotalTrainData(user.getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(trainDataResponse -> {
                        // The total is written to KanUserManager and then read back. If it is
                        // null, the three views keep their previous text. A failed request only
                        // shows the throwable's text in a short toast.
                        KanUserManager.getInstance().setTotalTrainData(trainDataResponse.getTrainDataTotal());
                        TrainData trainData=KanUserManager.getInstance().getTotalTrainData();
                        if (trainData!=null){
                            // Each view shows the value and unit on the first line and a label on
                            // the second, so 120 calories shows "120/cal" above its label.
                            textViewCalorie.setText(trainData.getCalories()+"/cal" + "\n累计热量");
                            textViewTime.setText(trainData.getTimeTotal()+"/min"+"\n累计时间");
                            textViewTimes.setText(trainData.getTimes()+"/次"+"\n累计次数");
                        }
                    }, throwable -> Toast.makeText(getActivity(),throwable.toString(),Toast.LENGTH_SHORT).show()));

        }
    }

    /**
     * Layout resource for this tab, returned through the BaseFragment hook.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Both ids call this method. The hosting activity must extend BaseActivity, otherwise the cast
     * throws ClassCastException.
     */
    @OnClick({R.id.title_set, R.id.mine_avatar})
    public void goToProfile() {
        ((BaseActivity) getActivity()).baseStartActivity(ProfileActivity.class);
    }

    /**
     * Also needs a BaseActivity host for the cast.
     */
    @OnClick(R.id.mine_about_us)
    public void aboutUs() {
        ((BaseActivity) getActivity()).baseStartActivity(WebActivity.class);
    }

    @OnClick(R.id.mine_update)
    public void update() {
    }
}
