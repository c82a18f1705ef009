/*
 * Serializable record of an OAuth account's id, display name, avatar URL and app id.
 */
package com.vallezo.android.sdk.data.model;

import java.io.Serializable;

public class OAuthAccountData implements Serializable{

    public String oAuthId;
    public String oAuthName;
    public String avatarUrl;
    public String appId = "YOUR_APP_ID";

}
