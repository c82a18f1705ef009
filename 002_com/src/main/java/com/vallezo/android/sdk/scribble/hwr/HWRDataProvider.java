/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.vallezo.android.sdk.scribble.hwr;

public class HWRDataProvider {
}
