/*
 * Empty class with no fields or methods.
 */
package com.vallezo.android.sdk.data;

public class ReaderTextStyle {
}
