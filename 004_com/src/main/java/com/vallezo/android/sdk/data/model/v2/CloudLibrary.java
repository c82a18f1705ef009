/*
 * Adds no members to Library; PushProductEvent carries one.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.Library;

public class CloudLibrary extends Library {
}
