/*
 * Fixed string constants; unlike the other two, LOCAL_UPDATE_SOURCE's value is not its own name.
 */
package com.vallezo.android.sdk.data.model.ocs;

public class SourceType {
    public static final String LOCAL = "LOCAL";
    public static final String CLOUD = "CLOUD";
    public static final String LOCAL_UPDATE_SOURCE = "Local_Update";
}
