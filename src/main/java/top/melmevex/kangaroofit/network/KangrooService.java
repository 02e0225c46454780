/*
 * Describes the server's HTTP API for Retrofit, with each method a POST to a path relative to
 * RetrofitManager's base URL. Nearly every method sends form fields whose keys come from @Field;
 * the RequestBody login instead posts the body exactly as given. Typed replies are parsed by Gson,
 * and ResponseBody replies stay raw. Observable methods go through the RxJava adapter and fire on
 * subscription, while the single Call method must be executed or enqueued by its caller.
 */
package top.melmevex.kangaroofit.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import top.melmevex.kangaroofit.model.entity.CalorieResponse;
import top.melmevex.kangaroofit.model.entity.TrainDataResponse;
import top.melmevex.kangaroofit.model.entity.UserResponse;
import top.melmevex.kangaroofit.model.entity.WeightResponse;

/**
 * Several endpoints appear twice: login with form fields or with a ready-made RequestBody, captcha
 * as a Call or an Observable, and register with or without height and weight.
 */
public interface KangrooService {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("api/login.json")
    Observable<UserResponse> login(@Field("tel_num") String phone, @Field("password") String password);


    /**
     * 更改密码
     */

    @FormUrlEncoded
    @POST("api/changePassword.json")
    Observable<UserResponse> changePwd(@Field("tel_num") String phone, @Field("password") String password, @Field("vf_code") String code);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/getVfCode.json")
    Call<ResponseBody> getCaptcha(@Field("tel_num") String phone);

    /**
     * Sends the same request as getCaptcha but returns an Observable, so it chains with the other
     * Rx calls; APIHelper uses this variant.
     */
    @FormUrlEncoded
    @POST("api/getVfCode.json")
    Observable<ResponseBody> getCaptchaRx(@Field("tel_num") String phone);

    /**
     * 根据验证码注册
     */
    @FormUrlEncoded
    @POST("api/register.json")
    Observable<UserResponse> register(@Field("tel_num") String phone, @Field("password") String password, @Field("vf_code") String code, @Field("height") String height, @Field("weight") String weight);


    @FormUrlEncoded
    @POST("api/register.json")
    Observable<UserResponse> register(@Field("tel_num") String phone, @Field("password") String password, @Field("vf_code") String code);
    /**
     * 获取训练总数据
     */

    @FormUrlEncoded
    @POST("api/getTrainDataTotal.json")
    Observable<TrainDataResponse> getTotalTrainData(@Field("user_id") String user_id);

    /**
     * 用户登录（请求体）
     */
    @POST("api/login.json")
    Observable<UserResponse> login(@Body RequestBody body);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("api/updateUserInfo.json")
    Observable<UserResponse> updateUserInfo(@Field("id") String id,@Field("nick_name") String nick_name,@Field("sex") String sec,
                                            @Field("birthday") String birthday,@Field("height") String height,@Field("weight") String weight);


    /**
     * 请求体重数据列表
     */
    @FormUrlEncoded
    @POST("api/getWeightHis.json")
    Observable<WeightResponse> getWeightHis(@Field("user_id") String user_id,
                                            @Field("pageNum") int pageNum,
                                            @Field("pageSize") int pageSize);

    /**
     * 请求热量数据列表
     */
    @FormUrlEncoded
    @POST("api/getCalorieHis.json")
    Observable<CalorieResponse> getCalorieHis(@Field("user_id") String user_id,
                                              @Field("pageNum") int pageNum,
                                              @Field("pageSize") int pageSize);

    /**
     * 上传体重历史记录
     */
    @FormUrlEncoded
    @POST("api/setWeightHis.json")
    Observable<UserResponse> uploadWeightHistory(@Field("user_id") String user_id, @Field("tel_num") String tel_num,
                                                 @Field("weight") String weight, @Field("period") String period);

    /**
     * 上传热量历史记录
     */
    @FormUrlEncoded
    @POST("api/setCalorieHis.json")
    Observable<UserResponse> uploadCalorieHistory(@Field("user_id") String user_id, @Field("tel_num") String tel_num,
                                                  @Field("calorie") String calorie, @Field("period") String period);

}
