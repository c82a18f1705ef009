/*
 * BaseData event pairing a CloudLibrary with a CloudMetadata in public fields.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.BaseData;

public class PushProductEvent extends BaseData {

    public CloudLibrary library;
    public CloudMetadata metadata;
}
