package com.vallezo.android.sdk.data;

import com.vallezo.android.sdk.data.utils.ResultCode;

import java.util.List;

/**
 * A reply's code and message with a list of T.
 */
public class ResultData<T> extends ResultCode {
    public List<T> data;
}
