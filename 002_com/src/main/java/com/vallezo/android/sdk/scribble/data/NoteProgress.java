/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.vallezo.android.sdk.scribble.data;

import java.io.Serializable;

public class NoteProgress implements Serializable {
}
