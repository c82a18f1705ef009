/*
 * Tracks one item kept in cloud storage on top of BaseData. It holds its own and its parent's
 * unique ids, the linked metadataId, title, source and an int type, the originSize and originMd5,
 * and the time and size of the last sync. Each field sits behind a plain getter and setter.
 */
package com.vallezo.android.sdk.data.model.ocs;

import com.vallezo.android.sdk.data.model.BaseData;
import java.util.Date;

public class CloudStorageModel extends BaseData {

    private String uniqueId;
    private String parentUniqueId;
    private String metadataId;
    private String title;
    private String source;
    /**
     * An int that is 0 until set; no values are defined here.
     */
    private int type;
    /**
     * originSize and originMd5 are set independently of lastSyncTime and lastSyncSize; nothing
     * here keeps the two pairs consistent.
     */
    private long originSize;
    private String originMd5;
    /**
     * Null until set, and the setter keeps the caller's Date object itself.
     */
    private Date lastSyncTime;
    private long lastSyncSize;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getParentUniqueId() {
        return parentUniqueId;
    }

    public void setParentUniqueId(String parentUniqueId) {
        this.parentUniqueId = parentUniqueId;
    }

    public String getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(String metadataId) {
        this.metadataId = metadataId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOriginSize() {
        return originSize;
    }

    public void setOriginSize(long originSize) {
        this.originSize = originSize;
    }

    public String getOriginMd5() {
        return originMd5;
    }

    public void setOriginMd5(String originMd5) {
        this.originMd5 = originMd5;
    }

    public Date getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(Date lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public long getLastSyncSize() {
        return lastSyncSize;
    }

    public void setLastSyncSize(long lastSyncSize) {
        this.lastSyncSize = lastSyncSize;
    }
}
