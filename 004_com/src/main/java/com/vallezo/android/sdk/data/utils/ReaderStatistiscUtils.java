/*
 * Reads and changes locally stored reading-statistics rows (OnyxStatisticsModel) through DBFlow.
 * It works either through the StatisticsUtils helpers or through direct queries on the
 * "OnyxStatisticsModel" database. Recent books are built from visible statistics rows. Each book
 * is then filled in with a name, its first and last event times and a total reading time, taken
 * from further lookups by its md5. Hiding sets the hide flag on every row for the given md5 values
 * inside one transaction, while clearing deletes those rows outright.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.db.OnyxStatisticsDatabase;
import com.vallezo.android.sdk.data.model.Book;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel_Table;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;
import java.util.List;

public class ReaderStatistiscUtils {
    private final static String logTag = ReaderStatistiscUtils.class.getSimpleName();

    /**
     * Builds the book list from the visible rows loaded for the account id with the fixed value 6,
     * passing limitSize on to converToBooks. It then fills in each book in place and returns that
     * same list.
     */
    public static List<Book> getLocalRecentFinshBooks(String id, int limitSize) {
        List<Book> books = StatisticsUtils.converToBooks(StatisticsUtils.loadVisibleStatisticsListOrderByTime(6, false, id), limitSize);
        for (Book book : books) {
            String md5 = book.getMd5();
            List<OnyxStatisticsModel> models = StatisticsUtils.loadStatisticsListByMd5(md5);
            if (models.size() > 0) {
                book.setName(models.get(0).getName());
            }
            // begin and end stay null when their lookup returns null or an empty list, and begin
            // being set is what allows the duration sum below.
            Date begin = null;
            Date end = null;
            models = StatisticsUtils.loadStatisticsListOrderByTime(md5, 0, false);
            if (models != null && models.size() > 0) {
                begin = models.get(0).getEventTime();
                book.setBegin(begin);
            }
            models = StatisticsUtils.loadStatisticsListOrderByTime(md5, false);
            if (models != null && models.size() > 0) {
                end = models.get(0).getEventTime();
                book.setEnd(end);
            }
            long totalReadingTime = 0;
            if (begin != null) {
                // Sums getDurationTime over the rows loaded with the value 1 from begin onwards.
                models = StatisticsUtils.loadStatisticsList(md5, 1, begin);
                for (OnyxStatisticsModel model : models) {
                    totalReadingTime += model.getDurationTime();
                }
            }
            // Falls back to the span between the first and last event when no duration was summed
            // and both times are known; for example, begin 1000 ms and end 61000 ms give 60000.
            if (totalReadingTime <= 0 && (begin != null & end != null)) {
                totalReadingTime = end.getTime() - begin.getTime();
            }
            // Clamps to zero, so a negative sum or an end earlier than begin is stored as 0.
            book.setReadingTime(Math.max(totalReadingTime, 0));
        }

        return books;
    }

    /**
     * Marks rows hidden rather than deleting them, updating each row one at a time inside a single
     * write transaction; ids with no rows are skipped.
     */
    public static void hideLocalRecentFinishBooks(List<String> bookMd5List) {
        DatabaseDefinition database = FlowManager.getDatabase("OnyxStatisticsModel");
        DatabaseWrapper databaseWrapper = database.getWritableDatabase();
        databaseWrapper.beginTransaction();
        for (String id : bookMd5List) {
            List<OnyxStatisticsModel> models = new Select().from(OnyxStatisticsModel.class).where(
                    OnyxStatisticsModel_Table.md5.eq(id)).queryList();
            if (models.isEmpty()) {
                continue;
            }
            for (OnyxStatisticsModel model : models) {
                model.setHideRecord(true);
                model.update();
            }
        }
        // Marking the transaction successful before endTransaction is what commits the updates;
        // without it, endTransaction rolls them back.
        databaseWrapper.setTransactionSuccessful();
        databaseWrapper.endTransaction();
    }

    /**
     * Counts rows whose status column equals 0.
     */
    public static long getLocalUnPushCount() {
        return new Select(Method.count()).from(OnyxStatisticsModel.class).where(OperatorGroup.clause().and(
                OnyxStatisticsModel_Table.status.eq(0))).count();
    }

    public static long getLocalAnnotationCount(String id) {
        return StatisticsUtils.getAnnotationCount(id);
    }

    /**
     * Loads the rows stored with the value 1 for this account and hands them to getReadDistribute.
     */
    public static List<Integer> getLocalReadDistribute(String account_id) {
        List<OnyxStatisticsModel> models = StatisticsUtils.loadStatisticsList(1, account_id);
        return StatisticsUtils.getReadDistribute(models);
    }

    public static void clearStatistics(List<String> ids) {
        // A null or empty list returns early, so no delete with an empty IN list is issued.
        if (CollectionUtils.isNullOrEmpty(ids)) {
            return;
        }
        DatabaseWrapper databaseWrapper = FlowManager.getDatabase("OnyxStatisticsModel").getWritableDatabase();
        // Deletes every row whose md5 is in ids, running against the writable database.
        SQLite.delete(OnyxStatisticsModel.class).where(OnyxStatisticsModel_Table.md5.in(ids)).execute(databaseWrapper);
    }
}
