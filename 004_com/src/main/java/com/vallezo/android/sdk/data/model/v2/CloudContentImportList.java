/*
 * Groups one CloudLibrary and one CloudGroup with a CloudMetadata list, initialised empty so it is
 * non-null unless reassigned.
 */
package com.vallezo.android.sdk.data.model.v2;

import java.util.ArrayList;
import java.util.List;

public class CloudContentImportList {
    public CloudLibrary library;
    public CloudGroup group;
    public List<CloudMetadata> metadataList = new ArrayList<>();
}
