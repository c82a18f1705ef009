package com.vallezo.android.sdk.data.model;

public class OnyxAccount {
}
