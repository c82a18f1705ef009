/*
 * Wipes all metadata through the data provider. Unless disabled, it then clears the metadata cache
 * and deletes metadata collections whose document or library unique id is null. The two-argument
 * constructor controls cache clearing, and setClearInvalidCollection, which returns this for
 * chaining, controls the collection cleanup.
 */
package com.vallezo.android.sdk.data.request.data.db;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.model.MetadataCollection_Table;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public class MetadataClearRequest extends BaseDBRequest {

    private boolean clearCache = true;
    private boolean clearInvalidCollection = true;

    public MetadataClearRequest(DataManager dataManager) {
        super(dataManager);
    }

    public MetadataClearRequest(DataManager dataManager, boolean clearCache) {
        super(dataManager);
        this.clearCache = clearCache;
    }

    private void deleteInvalidCollections() {
        if (clearInvalidCollection) {
            // A null in either id marks a collection as invalid. Both checks are OR-ed into one
            // delete condition.
            OperatorGroup condition = OperatorGroup.clause()
                    .or(MetadataCollection_Table.documentUniqueId.isNull())
                    .or(MetadataCollection_Table.libraryUniqueId.isNull());
            getDataProvider().deleteMetadataCollection(getContext(), condition);
        }
    }

    @Override
    public void execute(DataManager dataManager) throws Exception {
        getDataProvider().clearMetadata();
        if (clearCache) {
            getDataManager().getCacheManager().clearMetadataCache();
        }
        deleteInvalidCollections();
    }

    public MetadataClearRequest setClearInvalidCollection(boolean clearInvalidCollection) {
        this.clearInvalidCollection = clearInvalidCollection;
        return this;
    }

}
