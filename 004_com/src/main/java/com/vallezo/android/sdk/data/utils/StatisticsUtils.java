/*
 * Stores and queries reading-statistics records (OnyxStatisticsModel) through DBFlow, then derives
 * summaries from them. The load methods build Select queries filtered by some mix of type, md5,
 * status, account and event time. Where an account ID is optional, an empty ID drops the account
 * filter rather than matching an empty value. getAnnotationCount feeds loadStatisticsList into
 * filterAnnotation. converToBooks keeps one Book per md5, and getReadDistribute averages duration
 * per hour of the day.
 */
package com.vallezo.android.sdk.data.utils;

import android.text.TextUtils;

import com.vallezo.android.sdk.data.model.Book;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel_Table;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StatisticsUtils {

    private static final int HOURS_PER_DAY = 24;
    private static final long MILLIS_PER_MINUTE = 60 * 1000;

    public static void saveStatisticsList(Collection<OnyxStatisticsModel> statisticsModels) {
        // All saves run inside one transaction on the OnyxStatisticsModel database. They are
        // committed together by setTransactionSuccessful before endTransaction.
        DatabaseWrapper databaseWrapper = FlowManager.getDatabase("OnyxStatisticsModel").getWritableDatabase();
        databaseWrapper.beginTransaction();
        for (OnyxStatisticsModel statisticsModel : statisticsModels) {
            statisticsModel.save();
        }
        databaseWrapper.setTransactionSuccessful();
        databaseWrapper.endTransaction();
    }

    /**
     * The limit is set before the optional account condition is added, but both end up in the same
     * query. The cap therefore applies to rows that match both status and account.
     */
    public static Collection<OnyxStatisticsModel> loadStatisticsListByStatus(String accountId, int limit, int status) {
        Where where = new Select().from(OnyxStatisticsModel.class)
                .where(OnyxStatisticsModel_Table.status.eq(status))
                .limit(limit);
        if (!TextUtils.isEmpty(accountId)) {
            where.and(OnyxStatisticsModel_Table.accountId.eq(accountId));
        }
        return where.queryList();
    }

    /**
     * greaterThan is strict, so a record whose eventTime equals the given time is not returned.
     */
    public static List<OnyxStatisticsModel> loadStatisticsList(String md5, int type, Date eventTime) {
        return new Select().from(OnyxStatisticsModel.class)
                .where(OnyxStatisticsModel_Table.type.eq(type))
                .and(OnyxStatisticsModel_Table.md5.eq(md5))
                .and(OnyxStatisticsModel_Table.eventTime.greaterThan(eventTime))
                .queryList();
    }

    public static List<OnyxStatisticsModel> loadStatisticsList(int type, String accountID) {
        Where where = new Select().from(OnyxStatisticsModel.class)
                .where(OnyxStatisticsModel_Table.type.eq(type));
        if (!TextUtils.isEmpty(accountID)) {
            where.and(OnyxStatisticsModel_Table.accountId.eq(accountID));
        }
        return where.queryList();
    }

    public static List<OnyxStatisticsModel> loadStatisticsListByMd5(String md5) {
        return new Select().from(OnyxStatisticsModel.class)
                .where(OnyxStatisticsModel_Table.md5.eq(md5))
                .queryList();
    }

    /**
     * A record counts as visible if its hideRecord is false or was never set (null). Grouping the
     * two checks in one clause keeps the OR from bypassing the type and account conditions.
     */
    public static List<OnyxStatisticsModel> loadVisibleStatisticsListOrderByTime(int type, boolean isAsc, String accountID) {
        Where where = new Select().from(OnyxStatisticsModel.class)
                .where(OnyxStatisticsModel_Table.type.eq(type));
        OperatorGroup operatorGroup = OperatorGroup.clause();
        operatorGroup
                .and(OnyxStatisticsModel_Table.hideRecord.eq(false))
                .or(OnyxStatisticsModel_Table.hideRecord.isNull());
        where.and(operatorGroup);
        if (!TextUtils.isEmpty(accountID)) {
            where.and(OnyxStatisticsModel_Table.accountId.eq(accountID));
        }
        where.orderBy(OnyxStatisticsModel_Table.eventTime, isAsc);
        return where.queryList();
    }

    public static List<OnyxStatisticsModel> loadStatisticsListOrderByTime(String md5, boolean isAsc) {
        return new Select().from(OnyxStatisticsModel.class)
                .where(OnyxStatisticsModel_Table.md5.eq(md5))
                .orderBy(OnyxStatisticsModel_Table.eventTime, isAsc)
                .queryList();
    }

    public static List<OnyxStatisticsModel> loadStatisticsListOrderByTime(String md5, int type, boolean isAsc) {
        return new Select().from(OnyxStatisticsModel.class)
                .where(OnyxStatisticsModel_Table.type.eq(type))
                .and(OnyxStatisticsModel_Table.md5.eq(md5))
                .orderBy(OnyxStatisticsModel_Table.eventTime, isAsc)
                .queryList();
    }

    /**
     * Walks the list in its given order and keeps the first record for each md5, so the input
     * order decides which record stands for each book. For example, md5s A, B, A, C with count 2
     * give Books for A and B: the second A is skipped, and the loop stops before reaching C. Each
     * Book's end time is taken from the record's eventTime.
     */
    public static List<Book> converToBooks(List<OnyxStatisticsModel> statisticsModels, int count) {
        List<Book> books = new ArrayList<>();
        List<String> MD5s = new ArrayList<>();
        for (OnyxStatisticsModel statistics : statisticsModels) {
            if (books.size() >= count) {
                break;
            }

            String md5 = statistics.getMd5();
            if (MD5s.contains(md5)) {
                continue;
            }
            MD5s.add(md5);

            Book book = new Book();
            book.setMd5(md5);
            book.setId(statistics.getId());
            book.setHideRecord(statistics.isHideRecord());
            book.setName(statistics.getName());
            book.setEnd(statistics.getEventTime());
            book.setPath(statistics.getPath());
            books.add(book);
        }
        MD5s.clear();
        return books;
    }

    public static long getAnnotationCount(String accountID) {
        // Counts records of type 2 for the account. An empty accountID counts records across all
        // accounts.
        List<OnyxStatisticsModel> statisticsModels = StatisticsUtils.loadStatisticsList(2, accountID);
        return StatisticsUtils.filterAnnotation(statisticsModels);
    }

    // Drops "delete" records, then counts the distinct original texts left.
    public static long filterAnnotation(List<OnyxStatisticsModel> statisticsModels) {
        // Removes records whose action is "delete" from the caller's list itself, so the list
        // passed in is changed. The i-- step rechecks the index that the next element has just
        // shifted into. For example, actions add, delete, delete leave only add.
        for (int i = 0; i < statisticsModels.size(); i++) {
            OnyxStatisticsModel statistic = statisticsModels.get(i);
            if (statistic.getAction().equals("delete")) {
                statisticsModels.remove(i);
                i--;
            }
        }
        // Only the number of distinct orgText keys is returned; the per-text counts are not read.
        // For example, texts x, y, x give 2. A null orgText counts as one more key.
        Map<String, Long> map = new LinkedHashMap<>();
        for (int i = 0; i < statisticsModels.size(); i++) {
            OnyxStatisticsModel onyxStatisticsModel = statisticsModels.get(i);
            String orgText = onyxStatisticsModel.getOrgText();
            long count = 1L;
            if (map.containsKey(orgText)) {
                count = map.get(orgText) + 1;
            }
            map.put(orgText, count);
        }
        return map.size();
    }

    /**
     * Returns 24 values with hour 0 first. Each value is the total duration in that hour, divided
     * by the number of distinct days and converted to whole minutes. A record's whole duration is
     * credited to the hour its eventTime falls in.
     */
    public static List<Integer> getReadDistribute(Collection<OnyxStatisticsModel> statisticsModels) {
        Map<Integer, Integer> totalDayMap = new TreeMap<>();
        Map<Integer, Long> hoursDurationMap = new TreeMap<>();
        for (int i = 0; i < HOURS_PER_DAY; i++) {
            hoursDurationMap.put(i, 0L);
        }
        for (OnyxStatisticsModel statistic : statisticsModels) {
            Date handleTime = statistic.getEventTime();
            countByDay(totalDayMap, handleTime);
            addDurationByHour(hoursDurationMap, handleTime, statistic.getDurationTime());
        }
        // size is the number of distinct getDay() values, which for Date is the day of the week,
        // so it is at most 7. An empty input gives 0, and the long division below then throws
        // ArithmeticException.
        int size = totalDayMap.size();
        List<Integer> readDistribute = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : hoursDurationMap.entrySet()) {
            // Divides by the day count first, then by milliseconds per minute, truncating at each
            // step. For example, 7,200,000 ms over 2 days gives 3,600,000 / 60,000 = 60 minutes.
            int minute = (int) (entry.getValue() / size / MILLIS_PER_MINUTE);
            readDistribute.add(minute);
        }
        totalDayMap.clear();
        hoursDurationMap.clear();
        return readDistribute;
    }

    /**
     * Keys are days of the week (0 to 6). getReadDistribute uses only the number of keys, not the
     * counts stored under them.
     */
    private static void countByDay(Map<Integer, Integer> totalDayMap, Date handleTime) {
        int day = handleTime.getDay();
        Integer count = totalDayMap.get(day);
        if (count == null) {
            count = 1;
        } else {
            count += 1;
        }
        totalDayMap.put(day, count);
    }

    /**
     * getHours() returns 0 to 23, matching the keys preset in getReadDistribute, so the lookup
     * below finds an entry for every valid hour.
     */
    private static void addDurationByHour(Map<Integer, Long> hoursDurationMap, Date handleTime, Long durationTime) {
        int hours = handleTime.getHours();
        if (hours <= -1) {
            return;
        }

        Long duration = hoursDurationMap.get(hours);
        hoursDurationMap.put(hours, duration + durationTime);
    }
}
