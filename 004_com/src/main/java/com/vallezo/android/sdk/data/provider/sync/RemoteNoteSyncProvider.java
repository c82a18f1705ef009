/*
 * Gives the same load, save and delete behaviour as the local provider, but every operation goes
 * through the note and folder content provider URIs using DBFlow's ContentUtils and the app
 * ContentResolver. Conditions are built as DBFlow OperatorGroups and passed as the selection,
 * while ordering is passed as plain sort text. Single loads fall back to new, unsaved models
 * seeded with the lookup keys when nothing is found or the query throws. Saves call beforeSave
 * themselves and then choose between update and insert.
 */
package com.vallezo.android.sdk.data.provider.sync;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.db.table.OnyxFolderSyncProvider;
import com.vallezo.android.sdk.data.db.table.OnyxNoteSyncProvider;
import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxFolderSyncModel_Table;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel;
import com.vallezo.android.sdk.data.model.ocs.OnyxNoteSyncModel_Table;
import com.vallezo.android.sdk.utils.Debug;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.structure.provider.ContentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Sync provider that reads and writes sync models through the content providers.
 */
public class RemoteNoteSyncProvider implements SyncProviderBase {
    @Override
    @NonNull
    public OnyxNoteSyncModel loadLatestNoteSyncModel(@NonNull String documentUniqueId,
                                                     @NonNull String accountUniqueId) {
        OnyxNoteSyncModel model = null;
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));
        final OrderBy orderBy = OrderBy.fromProperty(OnyxNoteSyncModel_Table.createdAt).descending();
        try {
            // The descending createdAt order is sent as sort text, so the first row the provider
            // returns, which querySingle takes, is the newest record.
            model = ContentUtils.querySingle(getNoteSyncProviderUri(), OnyxNoteSyncModel.class,
                    operatorGroup, orderBy.toString(), new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        }
        if (model == null) {
            model = new OnyxNoteSyncModel();
            model.setDocumentId(documentUniqueId);
            model.setAccountId(accountUniqueId);
        }
        return model;
    }

    @Override
    public List<OnyxNoteSyncModel> loadLatestNoteSyncModelList(@NonNull String documentUniqueId, @NonNull String accountUniqueId, int count) {
        List<OnyxNoteSyncModel> list = new ArrayList<>();
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));
        final OrderBy orderBy = OrderBy.fromProperty(OnyxNoteSyncModel_Table.createdAt).descending();
        // the content provider query has no limit argument, so it goes into the sort order
        final String sort = orderBy.toString() + " LIMIT " + count;
        try {
            // With count 5 the sort text ends in " LIMIT 5", so a provider that appends the sort
            // text to its SQL returns at most the five newest rows.
            list = ContentUtils.queryList(getNoteSyncProviderUri(), OnyxNoteSyncModel.class,
                    operatorGroup, sort, new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        }
        return list;
    }

    @Override
    public List<OnyxNoteSyncModel> loadNoteSyncModelList(@NonNull String documentUniqueId, @NonNull String accountUniqueId) {
        List<OnyxNoteSyncModel> list = new ArrayList<>();
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));
        try {
            // A null sort order leaves the row order to the content provider.
            list = ContentUtils.queryList(getNoteSyncProviderUri(), OnyxNoteSyncModel.class,
                    operatorGroup, null, new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        }
        return list;
    }

    @Override
    public void saveFolderSyncModel(OnyxFolderSyncModel model) {
        // The model's beforeSave hook is called explicitly because the write goes through
        // ContentUtils rather than through model.save().
        model.beforeSave();

        // A model that already has a valid id updates its existing row; any other model is
        // inserted as a new row.
        if (model.hasValidId()) {
            ContentUtils.update(getFolderSyncProviderUri(), model);
        } else {
            ContentUtils.insert(getFolderSyncProviderUri(), model);
        }
    }

    @Override
    public void saveNoteSyncModel(OnyxNoteSyncModel model) {
        model.beforeSave();

        if (model.hasValidId()) {
            ContentUtils.update(getNoteSyncProviderUri(), model);
        } else {
            ContentUtils.insert(getNoteSyncProviderUri(), model);
        }
    }

    @Override
    public void deleteNoteSyncModel(@NonNull String documentUniqueId,
                                    @NonNull String accountUniqueId) {
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId)).and(OnyxNoteSyncModel_Table.accountId.eq(accountUniqueId));

        // getQuery renders the condition as SQL text with its values inline, which is why the
        // selection arguments are null.
        FlowManager.getContext().getContentResolver().delete(getNoteSyncProviderUri(), operatorGroup.getQuery(), null);
    }

    @Override
    public void deleteNoteSyncModel(@NonNull String documentUniqueId) {
        final OperatorGroup operatorGroup = OperatorGroup.clause().
                and(OnyxNoteSyncModel_Table.documentId.eq(documentUniqueId));
        // Matches on the document alone, so note records for every account under that document are
        // removed.
        FlowManager.getContext().getContentResolver().delete(getNoteSyncProviderUri(), operatorGroup.getQuery(), null);
    }

    @Override
    public void deleteFolderSyncModel() {
        // A null selection asks the provider to delete all folder sync rows.
        FlowManager.getContext().getContentResolver().delete(getFolderSyncProviderUri(), null, null);
    }

    @Override
    public void deleteNoteSyncModel() {
        FlowManager.getContext().getContentResolver().delete(getNoteSyncProviderUri(), null, null);
    }

    @Override
    @NonNull
    public OnyxFolderSyncModel loadFolderSyncModel(@NonNull String accountUniqueId) {
        OnyxFolderSyncModel model = null;
        final OperatorGroup operatorGroup = OperatorGroup.clause().and(OnyxFolderSyncModel_Table.accountId.eq(accountUniqueId));
        try {
            // No sort order is given, so with several rows for an account the provider decides
            // which one is returned.
            model = ContentUtils.querySingle(getFolderSyncProviderUri(), OnyxFolderSyncModel.class, operatorGroup, null, new String[]{});
        } catch (Exception e) {
            Debug.e(e);
        }
        if (model == null) {
            model = new OnyxFolderSyncModel();
            // Each call that finds nothing creates a different random uniqueId until the model is
            // saved.
            model.setUniqueId(UUID.randomUUID().toString());
            model.setAccountId(accountUniqueId);
        }
        return model;
    }

    /**
     * Every note read, write and delete in this class obtains its URI here, so a subclass that
     * overrides this method redirects all of them.
     */
    public Uri getNoteSyncProviderUri() {
        return OnyxNoteSyncProvider.CONTENT_URI;
    }

    /**
     * Every folder operation obtains its URI here, so overriding it in a subclass redirects all of
     * them.
     */
    public Uri getFolderSyncProviderUri() {
        return OnyxFolderSyncProvider.CONTENT_URI;
    }
}
