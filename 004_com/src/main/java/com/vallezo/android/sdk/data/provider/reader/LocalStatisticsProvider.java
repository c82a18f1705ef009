/*
 * Reads reading statistics from the local OnyxStatisticsModel table and builds a per-account
 * summary from them. Most methods pass straight to ReaderStatistiscUtils or StatisticsUtils.
 * getStatisticsData merges three sources: four aggregate values from one UNION ALL query,
 * annotation counts from book metadata for every book the account read, and the recent finished
 * books. When the account id is empty, the raw queries drop the account filter and count across
 * all accounts.
 */
package com.vallezo.android.sdk.data.provider.reader;

import android.database.DatabaseUtils;

import com.vallezo.android.sdk.data.model.Book;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel_Table;
import com.vallezo.android.sdk.data.model.statistics.BasicDataBean;
import com.vallezo.android.sdk.data.model.statistics.BookMetadataBean;
import com.vallezo.android.sdk.data.model.statistics.StatisticsDataBean;
import com.vallezo.android.sdk.data.model.statistics.UserStatisticsBean;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.utils.ReaderStatistiscUtils;
import com.vallezo.android.sdk.data.utils.StatisticsBasicDataUtils;
import com.vallezo.android.sdk.data.utils.StatisticsUtils;
import com.vallezo.android.sdk.utils.DateTimeUtil;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalStatisticsProvider implements StatisticsProviderBase {
    @Override
    public long getAnnotationCount(String accountID) {
        return ReaderStatistiscUtils.getLocalAnnotationCount(accountID);
    }

    @Override
    public List<Book> getRecentFinshBooks(String accountID,int recentFinishCount) {
        return ReaderStatistiscUtils.getLocalRecentFinshBooks(accountID,recentFinishCount);
    }

    @Override
    public List<Integer> getReadDistribute(String accountID) {
        return ReaderStatistiscUtils.getLocalReadDistribute(accountID);
    }

    @Override
    public void saveStatisticsList(List<OnyxStatisticsModel> saveStatistic) {
        StatisticsUtils.saveStatisticsList(saveStatistic);
    }

    @Override
    public List<OnyxStatisticsModel> getUnPushStatistics(String accountId, int pageSize) {
        // The raw List cast hands StatisticsUtils' result back as OnyxStatisticsModel rows. The
        // status argument passed is 0.
        return (List) StatisticsUtils.loadStatisticsListByStatus(accountId, pageSize, 0);
    }

    @Override
    public void updateStatisticsList(List<OnyxStatisticsModel> updateStatistic) {
        // Updating uses the same save call as saveStatisticsList, so new and changed rows are
        // written the same way.
        StatisticsUtils.saveStatisticsList(updateStatistic);
    }

    @Override
    public long getUnPushCount() {
        return ReaderStatistiscUtils.getLocalUnPushCount();
    }

    @Override
    public void hideRecentFinishBooks(List<String> md5) {
        ReaderStatistiscUtils.hideLocalRecentFinishBooks(md5);
    }

    @Override
    public void clearStatistics(List<String> md5) {
        ReaderStatistiscUtils.clearStatistics(md5);
    }

    @Override
    public UserStatisticsBean getStatisticsData(String accountID, int recentFinishCount) {
        // Day and total seconds are copied as numbers, while the read and finished counts become
        // strings on the bean.
        BasicDataBean basicDataBean = loadBasicData(accountID);

        UserStatisticsBean userStatisticsBean = new UserStatisticsBean();
        userStatisticsBean.setCurrentReadTime(basicDataBean.getDayReadSeconds());
        userStatisticsBean.setRead(String.valueOf(basicDataBean.getReadCount()));
        userStatisticsBean.setFinished(String.valueOf(basicDataBean.getFinishCount()));
        userStatisticsBean.setTotalTime(basicDataBean.getTotalReadSeconds());

        int noteCount = 0;
        // The note count is the sum of annotation counts over all books the account has read, not
        // just the recent finished ones. Books with no metadata bean add nothing.
        List<String> bookMd5s = loadBookMd5s(accountID);

        List<BookMetadataBean> listBean = DataProviderManager.getLocalDataProvider().getBookMetadataBeans(bookMd5s);
        Map<String, BookMetadataBean> metadataBeanMap = new HashMap<>();
        // Metadata is indexed by hash tag so each finished book can be matched by its md5 further
        // down.
        for (BookMetadataBean metadataBean : listBean) {
            noteCount += metadataBean.getAnnotationCount();
            metadataBeanMap.put(metadataBean.getHashTag(), metadataBean);
        }

        userStatisticsBean.setNoteCount(String.valueOf(noteCount));

        List<StatisticsDataBean> recentFinished = new ArrayList<>();
        List<Book> books = getRecentFinshBooks(accountID,recentFinishCount);
        for (Book book : books) {
            StatisticsDataBean dataBean = new StatisticsDataBean();
            String md5 = book.getMd5();

            // The book id is narrowed from long to int to fit StatisticsDataBean.
            dataBean.setId((int) book.getId());
            dataBean.setHideRecord(book.getHideRecord());
            dataBean.setPath(book.getPath());
            dataBean.setName(book.getName());
            dataBean.setMd5(md5);
            // The event time is taken from the book's end date in milliseconds.
            dataBean.setEventTime(book.getEnd().getTime());

            // A finished book with no metadata entry gets a null metadata bean.
            dataBean.setBookMetadataBean(metadataBeanMap.get(md5));
            recentFinished.add(dataBean);
        }
        userStatisticsBean.setRecentFinished(recentFinished);
        return userStatisticsBean;
    }

    /**
     * Builds a single query that returns four one-column rows in branch order: read count,
     * finished count, total duration, then today's duration. The counts use DISTINCT md5 so that
     * several records for one book count once. The day window runs from DateTimeUtil's day begin
     * (exclusive) to day end (inclusive).
     */
    private BasicDataBean loadBasicData(String accountId) {
        Date dayBegin = DateTimeUtil.getDayBegin();
        Date dayEnd = DateTimeUtil.getDayEnd();


        String col_accountId = OnyxStatisticsModel_Table.accountId.toString();
        String col_document_md5 = OnyxStatisticsModel_Table.md5.toString();
        String col_type = OnyxStatisticsModel_Table.type.toString();
        String col_duration_time = OnyxStatisticsModel_Table.durationTime.toString();
        String col_event_time = OnyxStatisticsModel_Table.eventTime.toString();

        BasicDataBean basicDataBean = new BasicDataBean();

        // The outer SELECT produces only the literal 'NULL' as mCount, and its where clause
        // rejects that same value. It therefore adds no rows, and the cursor holds only the rows
        // of the UNION ALL branches appended after it.
        String[] selectionColumes = new String[]{
                "'NULL' AS mCount",
        };
        String where = "mCount!='NULL' ";

        //阅读数
        where += "UNION ALL " +
                "SELECT COUNT(" + col_document_md5 + ") AS mCount" +
                " FROM (SELECT DISTINCT " + col_document_md5 + " FROM OnyxStatisticsModel WHERE " + col_type + "=?" +
                (StringUtils.isNullOrEmpty(accountId) ? "" : " AND " + col_accountId + "=" + DatabaseUtils.sqlEscapeString(accountId)) + ") ";
        //完成数
        where += " UNION ALL SELECT COUNT(" + col_document_md5 + ") AS mCount " +
                "FROM (SELECT DISTINCT " + col_document_md5 + " " +
                "FROM OnyxStatisticsModel WHERE " + col_type + "=?" +
                (StringUtils.isNullOrEmpty(accountId) ? "" : " AND " + col_accountId + "=" + DatabaseUtils.sqlEscapeString(accountId)) + ") ";
        //累计时长
        where += " UNION ALL SELECT SUM(" + col_duration_time + ") AS mCount " +
                "FROM OnyxStatisticsModel WHERE " + col_type + "=? " +
                (StringUtils.isNullOrEmpty(accountId) ? "" : " AND " + col_accountId + "=" + DatabaseUtils.sqlEscapeString(accountId));
        //今日时长
        where += " UNION ALL SELECT SUM(" + col_duration_time + ") AS mCount " +
                "FROM OnyxStatisticsModel WHERE " + col_type + "=? AND " + col_event_time + ">? AND " + col_event_time + "<=? " +
                (StringUtils.isNullOrEmpty(accountId) ? "" : " AND " + col_accountId + "=" + DatabaseUtils.sqlEscapeString(accountId));
        FlowCursor cursor = FlowManager.getDatabase("OnyxStatisticsModel").getWritableDatabase().query("OnyxStatisticsModel",
                selectionColumes,
                where,
                new String[]{"0", "6", "1", "1", dayBegin.getTime() + "", dayEnd.getTime() + ""},
                null, null, null);
        try {
            // The cursor is closed in finally even if mapping throws.
            StatisticsBasicDataUtils.mapBasicData(basicDataBean, cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return basicDataBean;
    }

    private List<String> loadBookMd5s(String accountId) {
        String col_accountId = OnyxStatisticsModel_Table.accountId.toString();
        String col_document_md5 = OnyxStatisticsModel_Table.md5.toString();
        String col_type = OnyxStatisticsModel_Table.type.toString();
        String[] selectionColumns = new String[]{col_document_md5};
        // Type 0 is the same type value the read-count branch of loadBasicData uses.
        String where = col_type + "=0 ";
        String[] selectionArgs = new String[]{};
        // This uses isNotBlank, while loadBasicData uses isNullOrEmpty. A whitespace-only id
        // therefore filters loadBasicData but returns md5s for every account here.
        if (StringUtils.isNotBlank(accountId)) {
            where += " AND " + col_accountId + "=? ";
            selectionArgs = new String[]{accountId};
        }
        // grouping is appended to the selection since query() receives no groupBy here
        where += " GROUP BY " + col_document_md5;
        List<String> md5s = new ArrayList<>();

        FlowCursor cursor = FlowManager.getDatabase("OnyxStatisticsModel").getWritableDatabase().query("OnyxStatisticsModel",
                selectionColumns,
                where,
                selectionArgs,
                null, null, null
        );
        try {
            while (cursor.moveToNext()) {
                // Reads the column by the literal name "md5". Because of the GROUP BY, each md5
                // appears once in the list.
                md5s.add(cursor.getString(cursor.getColumnIndex("md5")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return md5s;
    }
}
