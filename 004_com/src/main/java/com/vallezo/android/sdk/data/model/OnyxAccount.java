package com.vallezo.android.sdk.data.model;

/**
 * A cloud account as the cloud returns it after sign-in; token authorises later calls.
 */
public class OnyxAccount {
    public String _id;
    public String name;
    public String email;
    public String token;
}
