/*
 * A plain holder of a user's `_id` and name.
 */
package com.vallezo.android.sdk.data.model;

public class ShareUser {
    public String _id;
    public String name;
}
