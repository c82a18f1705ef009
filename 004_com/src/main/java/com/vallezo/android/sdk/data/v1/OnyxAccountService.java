/*
 * Retrofit declarations for account calls: email sign-in, the current user, a bound device and two
 * third-party login lookups. Paths are relative to the base URL given to ServiceFactory.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.Device;
import com.vallezo.android.sdk.data.model.EmailLoginBody;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.model.WeChatOauthResp;
import com.vallezo.android.sdk.data.model.WeChatUserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OnyxAccountService {

    @POST("users/signin/email")
    Call<OnyxAccount> loginWithEmail(@Body EmailLoginBody body);

    /**
     * The token goes in a per-call header. ServiceFactory's interceptor does not replace a header
     * that a request already carries.
     */
    @GET("users/me")
    Call<OnyxAccount> userInfo(@Header("authorization") String token);

    /**
     * Uses a session-token header rather than authorization; the id fills the path.
     */
    @GET("devices/{id}")
    Call<Device> getBoundDevice(@Path("id") String id, @Header("X-ONYX-SESSION-TOKEN") String sessionToken);

    /**
     * All four values travel as query parameters of a GET.
     */
    @GET("wechat/oauth2/access_token")
    Call<WeChatOauthResp> requestWeChatToken(@Query("appid") String appId, @Query("secret") String secret,
                                             @Query("code") String code, @Query("grant_type") String grantType);

    @GET("wechat/userinfo")
    Call<WeChatUserInfo> requestWeChatUserInfo(@Query("access_token") String token, @Query("openid") String openid);
}
