/*
 * DBFlow row for one stored file. The int type is tested against ResourceType constants, and
 * localPath is checked on disk through FileUtils.
 */
package com.vallezo.android.sdk.scribble.data.model;

import com.vallezo.android.sdk.scribble.data.bean.ResourceType;
import com.vallezo.android.sdk.utils.FileUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * A file (image, PDF or audio) that shapes of a note refer to by uniqueId.
 */
public class ResourceModel extends BaseModel {

    String uniqueId;
    Date createdAt;
    Date updatedAt;
    public String localPath;
    String ossUrl;
    /**
     * Holds a ResourceType constant; isImageResource and isAudioResource test it by plain
     * equality.
     */
    int type;

    public String getLocalPath() {
        return localPath;
    }

    public boolean isImageResource() {
        return type == ResourceType.IMAGE;
    }

    public boolean isAudioResource() {
        return type == ResourceType.AUDIO;
    }

    public boolean isLocalExist() {
        return FileUtils.fileExist(localPath);
    }
}
