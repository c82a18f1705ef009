/*
 * A plain data holder with an id, a name and a description.
 */
package com.vallezo.android.sdk.data.model;

public class Consumer {
    public long id;
    public String name;
    public String description;
}
