/*
 * Plain data holder persisted by OnyxFolderSyncModel_Table: a unique id, an account id and three
 * timestamps, each null until set. The id, guid, idString, createdAt and updatedAt values that the
 * table also reads and writes come from BaseData.
 */
package com.vallezo.android.sdk.data.model.ocs;

import com.vallezo.android.sdk.data.model.BaseData;

import java.util.Date;

public class OnyxFolderSyncModel extends BaseData{

    /**
     * Stored in a UNIQUE column, so two saved models cannot share a value.
     */
    private String uniqueId;

    private String accountId;

    /**
     * A null date here is written to the table as SQL NULL, not through the converter.
     */
    private Date cloudCreateAt = null;

    private Date cloudUpdateAt = null;

    private Date localUpdateAt = null;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public Date getCloudCreateAt() {
        return cloudCreateAt;
    }

    public void setCloudCreateAt(Date cloudCreateAt) {
        this.cloudCreateAt = cloudCreateAt;
    }

    public Date getCloudUpdateAt() {
        return cloudUpdateAt;
    }

    public void setCloudUpdateAt(Date cloudUpdateAt) {
        this.cloudUpdateAt = cloudUpdateAt;
    }

    public Date getLocalUpdateAt() {
        return localUpdateAt;
    }

    public void setLocalUpdateAt(Date localUpdateAt) {
        this.localUpdateAt = localUpdateAt;
    }
}
