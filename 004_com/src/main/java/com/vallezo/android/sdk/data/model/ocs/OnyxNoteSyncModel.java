/*
 * Holds one sync record that ties a document id and an account id to a sync time, which stays null
 * until set, an offset value and a file MD5 string, and inherits its row id, guid and timestamps
 * from BaseData. Every setter returns this, so a record can be filled by chained calls before
 * OnyxNoteSyncModel_Table binds it to the database.
 */
package com.vallezo.android.sdk.data.model.ocs;

import com.vallezo.android.sdk.data.model.BaseData;

import java.util.Date;

public class OnyxNoteSyncModel extends BaseData {

    private String documentId;

    private String accountId;

    private Date syncAt = null;

    private long  syncPdfOffset;

    private String syncFileMd5;

    public String getDocumentId() {
        return documentId;
    }

    public OnyxNoteSyncModel setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public OnyxNoteSyncModel setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public long getSyncPdfOffset() {
        return syncPdfOffset;
    }

    public OnyxNoteSyncModel setSyncPdfOffset(long syncPdfOffset) {
        this.syncPdfOffset = syncPdfOffset;
        return this;
    }

    public Date getSyncAt() {
        return syncAt;
    }

    public OnyxNoteSyncModel setSyncAt(Date syncAt) {
        this.syncAt = syncAt;
        return this;
    }

    public String getSyncFileMd5() {
        return syncFileMd5;
    }

    public OnyxNoteSyncModel setSyncFileMd5(String syncFileMd5) {
        this.syncFileMd5 = syncFileMd5;
        return this;
    }
}
