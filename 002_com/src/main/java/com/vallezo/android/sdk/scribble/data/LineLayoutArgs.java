/*
 * Declares an empty class that holds no fields or methods.
 */
package com.vallezo.android.sdk.scribble.data;

public class LineLayoutArgs {
}
