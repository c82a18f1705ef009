/*
 * Reads, writes, deletes and searches handwriting shape rows and recognised-text data rows through
 * DBFlow. Both row kinds belong to a page through pageUniqueId, and data rows link to shape rows
 * through a shared groupId. Saves run as one transaction on NewShapeDatabase so a batch lands
 * together. Loads, deletes and the text search run as plain queries.
 */
package com.vallezo.android.sdk.scribble.hwr;

import android.content.Context;

import com.vallezo.android.sdk.scribble.data.NewShapeDatabase;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;
import java.util.List;

public class HWRModelProvider {

    public static List<HWRShapeModel> loadHWRShapeList(final String pageUniqueId) {
        return new Select().from(HWRShapeModel.class).where(HWRShapeModel_Table.pageUniqueId.eq(pageUniqueId)).queryList();
    }

    public static List<HWRDataModel> loadHWRDataList(final String pageUniqueId) {
        return new Select().from(HWRDataModel.class).where(HWRDataModel_Table.pageUniqueId.eq(pageUniqueId)).queryList();
    }

    /**
     * Saves every model inside one transaction. setTransactionSuccessful is reached only when no
     * save threw, so endTransaction in the finally block either commits the whole batch or rolls
     * it all back. Any exception is printed and reported as false. An empty collection commits
     * nothing and returns true.
     */
    public static boolean saveHWRShapeList(Collection<HWRShapeModel> shapeModels) {
        boolean success = false;
        DatabaseWrapper wrapper = null;
        try {
            wrapper = FlowManager.getDatabase(NewShapeDatabase.class).getWritableDatabase();
            wrapper.beginTransaction();
            for (HWRShapeModel shapeModel : shapeModels) {
                shapeModel.save();
            }
            wrapper.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wrapper != null) {
                wrapper.endTransaction();
            }
        }
        return success;
    }

    /**
     * Uses the same transaction pattern as saveHWRShapeList, applied to data rows.
     */
    public static boolean saveHWRDataList(Collection<HWRDataModel> dataModels) {
        boolean success = false;
        DatabaseWrapper wrapper = null;
        try {
            wrapper = FlowManager.getDatabase(NewShapeDatabase.class).getWritableDatabase();
            wrapper.beginTransaction();
            for (HWRDataModel dataModel : dataModels) {
                dataModel.save();
            }
            wrapper.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wrapper != null) {
                wrapper.endTransaction();
            }
        }
        return success;
    }

    /**
     * Deletes every shape row of the page and returns true whatever number of rows was removed.
     */
    public static boolean removeHWRShapeModel(Context context, final String pageUniqueId) {
        new Delete().from(HWRShapeModel.class).where(HWRShapeModel_Table.pageUniqueId.eq(pageUniqueId)).query();
        return true;
    }

    public static boolean removeHWRShapeModel(Context context, final List<String> shapeUniqueIdList) {
        new Delete().from(HWRShapeModel.class).where(HWRShapeModel_Table.uniqueId.in(shapeUniqueIdList)).query();
        return true;
    }

    public static boolean removeHWRDataModel(Context context, final String pageUniqueId) {
        new Delete().from(HWRDataModel.class).where(HWRDataModel_Table.pageUniqueId.eq(pageUniqueId)).query();
        return true;
    }

    /**
     * Deletes data rows by groupId, the key they share with shape rows, rather than by their own
     * id.
     */
    public static boolean removeHWRDataModel(Context context, final List<String> groupIdList) {
        new Delete().from(HWRDataModel.class).where(HWRDataModel_Table.groupId.in(groupIdList)).query();
        return true;
    }

    /**
     * queryStr goes straight into a SQL LIKE, so callers supply the wildcards: "%cat%" matches any
     * hwrResult containing cat. NOCASE makes the comparison ignore ASCII case.
     */
    public static List<HWRDataModel> hwrDataSearch(final String queryStr) {
        return new Select().from(HWRDataModel.class).where(HWRDataModel_Table.hwrResult.like(queryStr).collate(Collate.NOCASE)).queryList();
    }

}
