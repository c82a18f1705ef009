/*
 * Supplies temporary OSS credentials to the OSS SDK by calling the STS service configured in
 * OssConfig. The call carries a bearer token built from the config's token. The JSON reply is
 * parsed into OSSTokenResult, and its four token fields are copied into an OSSFederationToken. Any
 * failure path returns null: an unsuccessful HTTP status, a reply without usable data, or an
 * exception.
 */
package com.vallezo.android.sdk.data.provider.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.vallezo.android.sdk.data.config.oss.OssConfig;
import com.vallezo.android.sdk.data.manager.OssManager;
import com.vallezo.android.sdk.data.utils.CloudUtils;
import com.vallezo.android.sdk.data.utils.ResultCode;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.JSONUtils;

import java.io.Serializable;

import retrofit2.Response;

public class OnyxOSSFederationCredentialProvider extends OSSFederationCredentialProvider {

    public static class OSSTokenResult extends ResultCode {
        public static class OSSToken implements Serializable {
            public String AccessKeyId;
            public String AccessKeySecret;
            public String SecurityToken;
            public String Expiration;
        }

        public OSSToken data;

        /**
         * A result counts as usable only if it parsed, its code is 0 and its data block is
         * present. Otherwise getFederationToken logs the response message and returns null.
         */
        public static boolean hasData(OSSTokenResult ossTokenResult) {
            return ossTokenResult != null && ossTokenResult.code == 0 && ossTokenResult.data != null;
        }
    }

    private OssConfig config;

    public OnyxOSSFederationCredentialProvider(OssConfig config) {
        this.config = config;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        try {
            // Runs the Retrofit call synchronously on the calling thread, using the STS service
            // address and token taken from config on each call.
            Response<String> response = RetrofitUtils.executeCall(ServiceFactory.getCertificatesService(config.getStsService()).getStss(CloudUtils.getBearerToken(config.getToken())));
            // On a non-2xx response the error body is read for the log, and no token is built.
            if (!response.isSuccessful()) {
                Debug.w(getClass(), "errorBody:" + response.errorBody().string());
                return null;
            }

            String data = response.body();
            OSSTokenResult ossTokenResult = JSONUtils.parseObject(data, OSSTokenResult.class);
            if (OSSTokenResult.hasData(ossTokenResult)) {
                // Argument order is access key id, secret, security token, then expiration string,
                // as the OSSFederationToken constructor takes them.
                return new OSSFederationToken(ossTokenResult.data.AccessKeyId,
                        ossTokenResult.data.AccessKeySecret,
                        ossTokenResult.data.SecurityToken,
                        ossTokenResult.data.Expiration);
            } else {
                Debug.w(getClass(), response.message());
            }
        } catch (Exception e) {
            Debug.w(OssManager.class, e);
        }
        return null;
    }
}
