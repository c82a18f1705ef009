/*
 * Declares an account type that adds nothing to NeoAccountBase.
 */
package com.vallezo.android.sdk.data.model.v2;

public class EduAccount extends  NeoAccountBase {
}
