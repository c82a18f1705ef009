/*
 * An empty class with no fields or methods of its own.
 */
package com.vallezo.android.sdk.data.model.v2;

public class Server {
}
