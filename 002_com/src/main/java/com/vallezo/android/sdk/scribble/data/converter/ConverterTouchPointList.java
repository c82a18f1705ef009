/*
 * Stores a TouchPointList as a binary blob whose bytes come from SerializationUtils, and rebuilds
 * the list from those bytes when a row is loaded.
 */
package com.vallezo.android.sdk.scribble.data.converter;

import com.vallezo.android.sdk.pen.data.TouchPointList;
import com.vallezo.android.sdk.scribble.exception.TouchPointListDataException;
import com.vallezo.android.sdk.scribble.utils.SerializationUtils;
import com.raizlabs.android.dbflow.annotation.TypeConverter;
import com.raizlabs.android.dbflow.data.Blob;

/**
 * Change TouchPointList to DB Blob.
 */
@TypeConverter
public class ConverterTouchPointList extends com.raizlabs.android.dbflow.converter.TypeConverter<Blob, TouchPointList> {

    @Override
    public TouchPointList getModelValue(Blob data) {
        // A null blob is not read as an empty list; it raises TouchPointListDataException, whose
        // message points to a cursor window too small to hold the blob.
        if (data != null) {
            return SerializationUtils.pointsFromByteArray(data.getBlob());
        } else {
            throw new TouchPointListDataException("TouchPointList Blob is null, maybe cursor window size is smaller than blob size.");
        }
    }

    @Override
    public Blob getDBValue(TouchPointList model) {
        return new Blob(SerializationUtils.pointsToByteArray(model));
    }
}
