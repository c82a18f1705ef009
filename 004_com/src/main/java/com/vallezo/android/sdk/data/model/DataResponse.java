/*
 * A generic wrapper whose single public field holds a payload of type T.
 */
package com.vallezo.android.sdk.data.model;

public class DataResponse<T> {
    public T data;
}
