/*
 * Integer codes 0 and 1 for two storage kinds, kept as plain constants rather than an enum.
 */
package com.vallezo.android.sdk.data.model.ocs;

public class StorageType {
    public static final int TYPE_LIBRARY = 0;
    public static final int TYPE_DOCUMENT = 1;
}
