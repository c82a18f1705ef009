package com.vallezo.android.sdk.data.model;

/**
 * A Retrofit body type; no caller reads or writes its members.
 */
public class HomeworkSubmitBody {
}
