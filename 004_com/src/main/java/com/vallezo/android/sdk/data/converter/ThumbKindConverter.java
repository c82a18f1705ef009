/*
 * A DBFlow converter that stores an OnyxThumbnail.ThumbnailKind as its string form and rebuilds
 * the enum from that text.
 */
package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class ThumbKindConverter extends TypeConverter<String, OnyxThumbnail.ThumbnailKind> {

    @Override
    public String getDBValue(OnyxThumbnail.ThumbnailKind model) {
        return model.toString();
    }

    @Override
    public OnyxThumbnail.ThumbnailKind getModelValue(String data) {
        try {
            // Enum.valueOf throws for null text or for a name the enum does not contain.
            return Enum.valueOf(OnyxThumbnail.ThumbnailKind.class, data);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        // Every value that cannot be read, after its stack trace is printed, falls back to
        // Original.
        return OnyxThumbnail.ThumbnailKind.Original;
    }
}
