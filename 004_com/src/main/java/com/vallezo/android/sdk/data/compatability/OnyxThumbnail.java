/*
 * Holds a thumbnail-kind enum whose only constant is Original.
 */
package com.vallezo.android.sdk.data.compatability;

public class OnyxThumbnail {

    public enum ThumbnailKind {
        Original
    }
}
