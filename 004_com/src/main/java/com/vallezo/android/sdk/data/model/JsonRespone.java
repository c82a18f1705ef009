/*
 * Declares an empty model class with no fields or methods.
 */
package com.vallezo.android.sdk.data.model;

public class JsonRespone {
}
