/*
 * Maps an item's idString and thumbnail kind to an image file path, along with the path of the
 * source content.
 */
package com.vallezo.android.sdk.data.model;

import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;

public class Thumbnail extends BaseData {

    /**
     * LocalDataProvider.saveThumbnailBitmap sets this to the PNG it wrote, and getThumbnailBitmap
     * loads from it.
     */
    private String imageDataPath;
    /**
     * getThumbnailEntry also matches its key against this column.
     */
    private String originContentPath;
    private OnyxThumbnail.ThumbnailKind thumbnailKind;

    public String getImageDataPath() {
        return imageDataPath;
    }

    public void setImageDataPath(String imageDataPath) {
        this.imageDataPath = imageDataPath;
    }

    public String getOriginContentPath() {
        return originContentPath;
    }

    public void setOriginContentPath(String originContentPath) {
        this.originContentPath = originContentPath;
    }

    public OnyxThumbnail.ThumbnailKind getThumbnailKind() {
        return thumbnailKind;
    }

    public void setThumbnailKind(OnyxThumbnail.ThumbnailKind thumbnailKind) {
        this.thumbnailKind = thumbnailKind;
    }
}
