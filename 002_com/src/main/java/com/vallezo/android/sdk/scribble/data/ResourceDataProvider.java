/*
 * Static DBFlow queries on the ResourceModel table. They do single-row lookups by unique id, by
 * local path, or by path restricted to image type, each giving null when no row matches. A fourth
 * method deletes by unique id.
 */
package com.vallezo.android.sdk.scribble.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.bean.ResourceType;
import com.vallezo.android.sdk.scribble.data.model.ResourceModel;
import com.vallezo.android.sdk.scribble.data.model.ResourceModel_Table;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

public class ResourceDataProvider {

    @Nullable
    public static ResourceModel load(@NonNull String uniqueId) {
        // querySingle yields one matching row or null; if several rows match, only one comes back.
        return new Select().from(ResourceModel.class)
                .where(ResourceModel_Table.uniqueId.eq(uniqueId)).querySingle();
    }

    @Nullable
    public static ResourceModel loadFromPath(@NonNull String localPath) {
        return new Select().from(ResourceModel.class)
                .where(ResourceModel_Table.localPath.eq(localPath)).querySingle();
    }

    @Nullable
    public static ResourceModel loadImageResource(@NonNull String path) {
        // Same path match as loadFromPath, with an extra condition requiring the type to be
        // ResourceType.IMAGE.
        return new Select().from(ResourceModel.class)
                .where(ResourceModel_Table.localPath.eq(path)).and(ResourceModel_Table.type.eq(ResourceType.IMAGE)).querySingle();
    }

    public static void removeResource(String id) {
        // A null id returns before any delete statement runs.
        if (id==null){
            return;
        }
        new Delete().from(ResourceModel.class)
                .where(ResourceModel_Table.uniqueId.eq(id)).execute();
    }
}
