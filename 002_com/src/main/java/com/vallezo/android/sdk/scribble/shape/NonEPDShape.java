/*
 * Adds nothing to its parent; the line and circle shapes extend it.
 */
package com.vallezo.android.sdk.scribble.shape;

public class NonEPDShape extends BaseShape {

}
