/*
 * Adds no members to Metadata; PushProductEvent carries one.
 */
package com.vallezo.android.sdk.data.model.v2;

import com.vallezo.android.sdk.data.model.Metadata;

public class CloudMetadata extends Metadata {
}
