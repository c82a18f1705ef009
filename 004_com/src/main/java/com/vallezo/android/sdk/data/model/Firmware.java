/*
 * Serializable type with no fields or methods of its own.
 */
package com.vallezo.android.sdk.data.model;

import java.io.Serializable;

public class Firmware implements Serializable {
}
