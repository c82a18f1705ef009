/*
 * Adds a typed data payload to the fields inherited from ResultCode.
 */
package com.vallezo.android.sdk.data.model;

import com.vallezo.android.sdk.data.utils.ResultCode;

public class ResponeData<T> extends ResultCode {
    public T data;
}
