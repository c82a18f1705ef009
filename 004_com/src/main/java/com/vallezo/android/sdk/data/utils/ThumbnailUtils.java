/*
 * Fetches a document's thumbnail of the Original kind through whichever data provider the caller
 * passes.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.Context;

import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.vallezo.android.sdk.data.model.Thumbnail;
import com.vallezo.android.sdk.data.provider.DataProviderBase;

public class ThumbnailUtils {

    /**
     * The provider does the lookup; this only fixes the kind.
     */
    public static Thumbnail getDefaultKindThumbnailEntry(Context context, DataProviderBase provider, String associationId) {
        return provider.getThumbnailEntry(context, associationId, OnyxThumbnail.ThumbnailKind.Original);
    }
}
