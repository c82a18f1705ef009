/*
 * Static helpers that read, write and delete NewShapeModel rows in NewShapeDatabase through DBFlow
 * query builders, with no state of their own. Reads filter by document, page, sub-page, status or
 * update time and mostly return rows sorted by updatedAt ascending. Batch writes run in one
 * explicit transaction on the writable database, and two methods run work asynchronously and
 * report back through DataProviderCallback. The page-removal methods chain down to
 * removePageShapes, and updateShapeList calls removeShape before each save.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.Context;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.scribble.data.bean.ShapeStatus;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.annotation.Collate;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class NewShapeDataProvider {

    /**
     * Deletes every row of the shape table, across all documents.
     */
    public static void clear() {
        new Delete().from(NewShapeModel.class).execute();
    }

    /**
     * Returns shapes of one page with the given status, sorted by updatedAt ascending; a null or
     * blank subPageName drops the sub-page condition, so shapes from every sub-page of that page
     * match.
     */
    public static List<NewShapeModel> loadShapeList(@Nullable Context context, String documentUniqueId, String pageUniqueId, String subPageName, int shapeStatus) {
        Where where = new Select().from(NewShapeModel.class)
                .where(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId))
                .and(NewShapeModel_Table.pageUniqueId.eq(pageUniqueId))
                .and(NewShapeModel_Table.status.eq(shapeStatus))
                .orderBy(NewShapeModel_Table.updatedAt, true);
        if (StringUtils.isNotBlank(subPageName)) {
            where.and(NewShapeModel_Table.subPageName.eq(subPageName));
        }
        return where.queryList();
    }

    /**
     * With a null fromUpdateAt, every shape of the page is returned; otherwise only shapes whose
     * updatedAt is at or after it.
     */
    public static List<NewShapeModel> loadShapeList(final String documentUniqueId, final String pageUniqueId, @Nullable final Date fromUpdateAt) {
        Where where = new Select().from(NewShapeModel.class)
                .where(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId))
                .and(NewShapeModel_Table.pageUniqueId.eq(pageUniqueId))
                .orderBy(NewShapeModel_Table.updatedAt, true);
        if (fromUpdateAt != null) {
            where.and(NewShapeModel_Table.updatedAt.greaterThanOrEq(fromUpdateAt));
        }
        return where.queryList();
    }

    /**
     * Pages through a whole document's shapes with offset and limit, ordered by updatedAt,
     * optionally limited to updates at or after fromUpdateAt.
     */
    public static List<NewShapeModel> loadShapeList(final String documentUniqueId, final int offset, final int length, @Nullable final Date fromUpdateAt) {
        Where where = new Select().from(NewShapeModel.class)
                .where(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId))
                .offset(offset)
                .limit(length)
                .orderBy(NewShapeModel_Table.updatedAt, true);
        if (fromUpdateAt != null) {
            where.and(NewShapeModel_Table.updatedAt.greaterThanOrEq(fromUpdateAt));
        }
        return where.queryList();
    }

    /**
     * Unordered and unfiltered by status, so disabled shapes are included.
     */
    public static List<NewShapeModel> loadShapeList(String documentUniqueId) {
        return new Select().from(NewShapeModel.class)
                .where(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId))
                .queryList();
    }

    /**
     * Only enabled shapes of the document whose shapeType equals 23 are returned.
     */
    public static List<NewShapeModel> loadAudioShapeList(String documentUniqueId) {
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup.and(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId))
                .and(NewShapeModel_Table.status.eq(ShapeStatus.ENABLED))
                .and(NewShapeModel_Table.shapeType.eq(23));
        return new Select().from(NewShapeModel.class)
                .where(operatorGroup)
                .queryList();
    }

    /**
     * The page and sub-page conditions are applied only when subPageName is not blank; with a
     * blank name, pageUniqueId is ignored and every shape of the document is returned.
     */
    public static List<ShapeModel> loadSubPageShapes(final Context context, final String documentUniqueId,
                                                     final String pageUniqueId, final String subPageName) {
        Where where = new Select().from(NewShapeModel.class)
                .where(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId));
        if (StringUtils.isNotBlank(subPageName)) {
            where.and(NewShapeModel_Table.pageUniqueId.eq(pageUniqueId))
                    .and(NewShapeModel_Table.subPageName.eq(subPageName));
        }
        return where.queryList();
    }

    /**
     * Returns false for a null or empty collection and also when any save throws; true only after
     * every model was saved and the transaction was marked successful.
     */
    public static boolean saveShapeList(Context context, Collection<NewShapeModel> shapeModels) {
        if (CollectionUtils.isNullOrEmpty(shapeModels)) return false;

        boolean result = false;
        DatabaseWrapper wrapper = null;
        try {
            wrapper = FlowManager.getDatabase(NewShapeDatabase.class).getWritableDatabase();
            // Grouping the saves in one transaction means a failure part way leaves the
            // transaction unmarked, so endTransaction does not commit the partial batch.
            wrapper.beginTransaction();

            for (NewShapeModel model : shapeModels) {
                model.save();
            }
            wrapper.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wrapper != null) {
                // Runs in finally so the transaction is closed on both the success and the
                // exception path.
                wrapper.endTransaction();
            }
        }
        return result;
    }

    /**
     * Replaces shapes by deleting any stored row with the same shapeUniqueId before saving each
     * model, so an existing shape ends up as one row rather than a duplicate; exceptions are
     * printed and not reported to the caller.
     */
    public static void updateShapeList(Context context, Collection<NewShapeModel> shapeModels) {
        if (CollectionUtils.isNullOrEmpty(shapeModels)) {
            return;
        }

        DatabaseWrapper wrapper = null;
        try {
            wrapper = FlowManager.getDatabase(NewShapeDatabase.class).getWritableDatabase();
            wrapper.beginTransaction();
            for (NewShapeModel model : shapeModels) {
                removeShape(context, model.getShapeUniqueId());
                model.save();
            }
            wrapper.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wrapper != null) {
                wrapper.endTransaction();
            }
        }
    }

    /**
     * A null model is ignored; save() inserts or updates the row.
     */
    public static void saveShape(Context context, NewShapeModel shapeModel) {
        if (shapeModel == null) return;
        shapeModel.save();
    }

    /**
     * A null model is ignored; update() changes an existing row.
     */
    public static void updateShape(Context context, NewShapeModel shapeModel) {
        if (shapeModel == null) return;
        shapeModel.update();
    }

    /**
     * Saves each model on a DBFlow asynchronous transaction and returns at once; the callback may
     * be null.
     */
    public static void saveShapeListInBackground(Context context, final Collection<NewShapeModel> shapeModels, final DataProviderCallback callback) {
        FlowManager.getDatabase(NewShapeDatabase.class)
                .beginTransactionAsync(new ProcessModelTransaction.Builder<>(
                        new ProcessModelTransaction.ProcessModel<NewShapeModel>() {
                            @Override
                            public void processModel(NewShapeModel model, DatabaseWrapper wrapper) {
                                model.save();
                            }
                        }).processListener(new ProcessModelTransaction.OnModelProcessListener<NewShapeModel>() {
                    @Override
                    public void onModelProcessed(long current, long total, NewShapeModel modifiedModel) {
                        // Fires when current reaches total - 1, e.g. with 3 models it fires on the
                        // call where current is 2.
                        if (callback != null && current >= total - 1) {
                            callback.finished();
                        }
                    }
                }).addAll(shapeModels).build())
                .build().
                execute();
    }

    public static void removeAllShapeOfDocument(final Context context, final String documentUniqueId) {
        new Delete().from(NewShapeModel.class).where(NewShapeModel_Table.documentUniqueId.eq(documentUniqueId)).query();
    }

    /**
     * Returns true whether or not a matching row existed.
     */
    public static boolean removeShape(final Context context, final String shapeUniqueId) {
        new Delete().from(NewShapeModel.class).where(NewShapeModel_Table.shapeUniqueId.eq(shapeUniqueId)).query();
        return true;
    }

    public static boolean removePageShapes(final Context context, final String pageUniqueId) {
        new Delete().from(NewShapeModel.class)
                .where(NewShapeModel_Table.pageUniqueId.eq(pageUniqueId)).query();
        return true;
    }

    /**
     * Deletes every row whose shapeUniqueId is in idList with a single IN query.
     */
    public static boolean removeShapesByIdList(final Context context, final List<String> idList) {
        new Delete().from(NewShapeModel.class).where(NewShapeModel_Table.shapeUniqueId.in(idList)).query();
        return true;
    }

    /**
     * The text is used directly as a LIKE pattern, so callers add wildcards themselves, e.g. "ab%"
     * matches "Abc" because of the NOCASE collation.
     */
    public static List<NewShapeModel> shapeTextSearch(String text) {
        return new Select().from(NewShapeModel.class)
                .where(NewShapeModel_Table.text.like(text).collate(Collate.NOCASE))
                .queryList();
    }

    public static void removeShapesByIdListInBackground(final Context context, final List<String> idList,
                                                        final DataProviderCallback callback) {
        FlowManager.getDatabase(NewShapeDatabase.class).beginTransactionAsync(
                new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // The callback runs inside the same transaction body, right after the
                        // delete, and is skipped when null.
                        new Delete().from(NewShapeModel.class).where(NewShapeModel_Table.shapeUniqueId.in(idList)).query();
                        if (callback != null) {
                            callback.finished();
                        }
                    }
                }).build().execute();
    }

    public static boolean removePage(Context context, String pageUniqueId) {
        return removePageShapes(context, pageUniqueId);
    }

    /**
     * Deletes the shapes of each listed page one by one and returns true once the loop finishes.
     */
    public static boolean removePages(Context context, List<String> pageUniqueId) {
        for (String id : pageUniqueId) {
            removePage(context, id);
        }
        return true;
    }

    /**
     * Notification hook for the background methods; finished() carries no result.
     */
    public static abstract class DataProviderCallback {
        public abstract void finished();
    }
}
