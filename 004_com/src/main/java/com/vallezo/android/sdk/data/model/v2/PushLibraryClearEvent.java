/*
 * Holds a CloudLibrary and two boolean options in public fields, with no logic.
 */
package com.vallezo.android.sdk.data.model.v2;

public class PushLibraryClearEvent {
    public CloudLibrary library;
    public boolean recursive;
    public boolean deleteCurrent;

    public PushLibraryClearEvent() {
    }
}
