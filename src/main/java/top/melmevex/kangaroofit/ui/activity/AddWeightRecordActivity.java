/*
 * Lets the user enter one value and a time period, then sends the pair to the server as either a
 * weight record or a calorie record. The launching intent's "isCalorie" extra picks the mode once,
 * in afterCreate. That mode changes the unit label and hint and decides which upload method the
 * confirm button calls. Both upload paths check the inputs and the logged-in user, run the request
 * off the main thread, and handle the reply on the main thread. On success they hand the entered
 * text back to the caller and close the screen.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.model.KanUserManager;
import top.melmevex.kangaroofit.model.entity.User;
import top.melmevex.kangaroofit.model.entity.UserResponse;
import top.melmevex.kangaroofit.network.RetrofitManager;

public class AddWeightRecordActivity extends BaseActivity {
    @Bind(R.id.weightValueEdit)
    EditText weightValueEdit;//体重值
    @Bind(R.id.periodEditText)
    EditText periodValueEdit;//时间段
    @Bind(R.id.unitText)
    TextView unitTextView;
    @Bind(R.id.unitPeriod)
    TextView unitPeriod;
    @SuppressWarnings("all")
    @Bind(R.id.addConfirm)
    Button confirm;//确认添加按钮

    /**
     * Holds the mode chosen at creation. The default of false keeps weight mode when nothing sets
     * it.
     */
    Boolean isCalorie = false;//是不是卡路里记录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_weight_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // If the caller sends no "isCalorie" extra, getBooleanExtra returns false and the screen
        // works in weight mode.
        isCalorie = getIntent().getBooleanExtra("isCalorie",false);
        // Only calorie mode changes the labels. Weight mode keeps whatever unit text and hint the
        // layout defines.
        if(isCalorie){
            unitTextView.setText("cal");
            weightValueEdit.setHint("输入卡路里");
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.addConfirm)
    public void addConfirm(){
        // The flag chosen in afterCreate decides which service endpoint receives the same two text
        // fields.
        if(isCalorie){
            uploadCalorie();
        }
        else{
            uploadWeight();
        }
    }
    /**
     * 上传体重数据
     */
    private void uploadWeight(){

        // The text is sent as typed and is never parsed as a number. The only check is the length
        // test below, so any non-empty text passes.
        String weight = weightValueEdit.getText().toString();
        String time = periodValueEdit.getText().toString();
        // If either field is empty, nothing happens and the user sees no message.
        if(weight.length()>0&&time.length()>0){
            User user = KanUserManager.getInstance().getUser();
            // The upload needs the current user's id and phone number. With no user in
            // KanUserManager, the click does nothing.
            if(user != null){
                // subscribeOn moves the network call to a new thread. observeOn brings the reply
                // back to the main thread, which is required for the Toast, setResult and finish.
                RetrofitManager.kangrooService.uploadWeightHistory(user.getId(),user.getTelNum(),weight,time)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<UserResponse>() {
                                       @Override
                                       public void call(UserResponse userResponse) {
                                           // Only status 0 counts as success. Any other status
                                           // leaves the screen open without showing a message.
                                           if(userResponse.getStatus()==0){
                                               Toast.makeText(AddWeightRecordActivity.this,"已添加",Toast.LENGTH_SHORT).show();

                                               // The launching intent is reused as the result, so
                                               // its original extras travel back with "value". For
                                               // example, if the screen is opened with
                                               // isCalorie=true and the user enters "350", the
                                               // caller receives isCalorie=true and value "350".
                                               Intent intent = getIntent();
                                               intent.putExtra("value",weight);
                                               setResult(RESULT_OK,intent);
                                               finish();
                                           }
                                       }
                                   },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // Network or parsing failures show the throwable's
                                        // toString in a short toast, and the screen stays open so
                                        // the user can try again.
                                        Toast.makeText(AddWeightRecordActivity.this,throwable.toString(),Toast.LENGTH_SHORT).show();
                                    }
                                });
            }
        }
    }


    /**
     * 上传卡路里数据
     */
    private void uploadCalorie(){

        // Follows the same steps as uploadWeight but calls uploadCalorieHistory. Here the local
        // named weight holds the calorie text.
        String weight = weightValueEdit.getText().toString();
        String time = periodValueEdit.getText().toString();
        if(weight.length()>0&&time.length()>0){
            User user = KanUserManager.getInstance().getUser();
            if(user != null){
                RetrofitManager.kangrooService.uploadCalorieHistory(user.getId(),user.getTelNum(),weight,time)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<UserResponse>() {
                                       @Override
                                       public void call(UserResponse userResponse) {
                                           if(userResponse.getStatus()==0){
                                               Toast.makeText(AddWeightRecordActivity.this,"已添加",Toast.LENGTH_SHORT).show();

                                               Intent intent = getIntent();
                                               // The calorie text is returned under the same
                                               // "value" key as a weight, so the caller must use
                                               // its own isCalorie flag to tell the two apart.
                                               intent.putExtra("value",weight);
                                               setResult(RESULT_OK,intent);
                                               finish();
                                           }
                                       }
                                   },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Toast.makeText(AddWeightRecordActivity.this,throwable.toString(),Toast.LENGTH_SHORT).show();
                                    }
                                });
            }
        }
    }
}
