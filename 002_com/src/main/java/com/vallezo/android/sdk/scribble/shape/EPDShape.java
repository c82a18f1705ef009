package com.vallezo.android.sdk.scribble.shape;

/**
 * Base for the pen strokes (pencil, brush, marker, charcoal), whose points are all kept. It adds
 * nothing to BaseShape.
 */
public class EPDShape extends BaseShape {

}
