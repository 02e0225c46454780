/*
 * Forwards login, captcha and registration calls to the shared KangrooService held by
 * RetrofitManager, returning its Observables unchanged, so no request is sent until a caller
 * subscribes.
 */
package top.melmevex.kangaroofit.network;

import okhttp3.ResponseBody;

import rx.Observable;

import top.melmevex.kangaroofit.model.entity.UserResponse;

public class APIHelper {

    /**
     * 用户登录
     */
    public Observable<UserResponse> login(String phone, String password) {
        return RetrofitManager.kangrooService.login(phone, password);
    }

    /**
     * 获取注册验证码
     */
    public Observable<ResponseBody> getCaptcha(String phone) {
        return RetrofitManager.kangrooService.getCaptchaRx(phone);
    }

    /**
     * 注册
     */
    public Observable<UserResponse> register(String phone, String password, String code) {
        // Uses the three-field register overload, so no height or weight is sent.
        return RetrofitManager.kangrooService.register(phone, password, code);
    }
}
