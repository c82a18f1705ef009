/*
 * Empty subclass of MetadataCollection; it inherits every behaviour unchanged.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.MetadataCollection;

public class CloudMetadataCollection extends MetadataCollection {
}
