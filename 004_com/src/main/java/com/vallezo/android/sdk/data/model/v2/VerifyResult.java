/*
 * Holds a single code string filled in by its no-argument constructor's caller.
 */
package com.vallezo.android.sdk.data.model.v2;

public class VerifyResult {
    public String code;

    public VerifyResult() {
    }

}
