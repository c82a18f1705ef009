/*
 * Reads and writes reading-statistics rows (OnyxStatisticsModel) through the
 * OnyxStatisticsContentProvider URI, not a direct database, using raw SQL selections, DBFlow
 * operator groups and ContentUtils helpers. getStatisticsData is the aggregate entry point: it
 * combines getBasicData's counts, the remote book metadata for getReadMd5List's md5s, and
 * getRecentFinshBooks. Rows carry a status flag shared by the push methods: getUnPushStatistics
 * and getUnPushCount read status 0 rows, and updateStatisticsList sets status 1 so pushed rows are
 * not returned again. hideRecentFinishBooks sets hideRecord, which getRecentFinshBooks filters
 * out.
 */
package com.vallezo.android.sdk.data.provider.reader;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.vallezo.android.sdk.data.db.OnyxStatisticsContentProvider;
import com.vallezo.android.sdk.data.model.BaseStatisticsModel;
import com.vallezo.android.sdk.data.model.Book;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel_Table;
import com.vallezo.android.sdk.data.model.statistics.BasicDataBean;
import com.vallezo.android.sdk.data.model.statistics.BookMetadataBean;
import com.vallezo.android.sdk.data.model.statistics.StatisticsDataBean;
import com.vallezo.android.sdk.data.model.statistics.UserStatisticsBean;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.utils.RemoteProviderUtils;
import com.vallezo.android.sdk.data.utils.StatisticsBasicDataUtils;
import com.vallezo.android.sdk.data.utils.StatisticsUtils;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.DateTimeUtil;
import com.vallezo.android.sdk.utils.Debug;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.structure.provider.ContentUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemoteStatisticsProvider implements StatisticsProviderBase {
    private final String limitKeyword = " LIMIT ";

    /**
     * Used as the sort-order argument of a query, so the LIMIT rides after ORDER BY; for maxLimit
     * 50 the rows are ordered by id and at most 50 come back.
     */
    private String buildLimitClause(int maxLimit){
        return OnyxStatisticsModel_Table.id + limitKeyword + maxLimit;
    }

    /**
     * Builds the four aggregates in one provider query; an empty or null accountId drops the
     * account filter from every part, so the totals cover all accounts.
     */
    private BasicDataBean getBasicData(String accountId) {
        Date dayBegin = DateTimeUtil.getDayBegin();
        Date dayEnd = DateTimeUtil.getDayEnd();

        BasicDataBean data = new BasicDataBean();
        String accountColumn = OnyxStatisticsModel_Table.accountId.toString();
        String md5Column = OnyxStatisticsModel_Table.md5.toString();
        String typeColumn = OnyxStatisticsModel_Table.type.toString();
        String durationTimeColumn = OnyxStatisticsModel_Table.durationTime.toString();
        String eventTimeColumn = OnyxStatisticsModel_Table.eventTime.toString();
        // The projection is the constant 'NULL' named mCount, and the first condition
        // mCount!='NULL' can never hold for it, so the provider's own SELECT contributes no rows
        // and only the UNION ALL parts below produce results.
        String[] project = {"'NULL' AS 'mCount'"};
        boolean hasAccount = !StringUtils.isNullOrEmpty(accountId);
        String whereAccount = hasAccount ? " AND " + accountColumn + "=?" : "";
        // Each UNION ALL part yields one 'mCount' row: read count, finish count, total read time, today's read time
        String where = "mCount!='NULL' UNION ALL " +
                "SELECT COUNT(" + md5Column + ") AS 'mCount' FROM " +
                "(SELECT DISTINCT " + md5Column + " FROM " + "OnyxStatisticsModel" +
                " WHERE " + typeColumn + "=?" + whereAccount + ") UNION ALL " +
                "SELECT COUNT(" + md5Column + ") AS 'mCount' FROM " +
                "(SELECT DISTINCT " + md5Column + " FROM " + "OnyxStatisticsModel" +
                " WHERE " + typeColumn + "=?" + whereAccount + ") UNION ALL " +
                "SELECT SUM(" + durationTimeColumn + ") AS 'mCount' FROM " +
                "OnyxStatisticsModel" + " WHERE " + typeColumn + "=? " + whereAccount +
                " UNION ALL " +
                "SELECT SUM(" + durationTimeColumn + ") AS 'mCount' FROM " +
                "OnyxStatisticsModel" + " WHERE " + typeColumn + "=? " +
                "AND " + eventTimeColumn + ">? AND " + eventTimeColumn + "<=? " + whereAccount;
        // Arguments must follow the order of the ? placeholders: type 0, type 6 and type 1, each
        // followed by the account when present, then type 1, day begin, day end, and the account
        // last because whereAccount follows the time range in the final part. With account "a"
        // that is 10 values: 0, a, 6, a, 1, a, 1, begin, end, a; without an account it is 7.
        List<String> argList = new ArrayList<>();
        argList.add("0");
        if (hasAccount) {
            argList.add(accountId);
        }
        argList.add("6");
        if (hasAccount) {
            argList.add(accountId);
        }
        argList.add("1");
        if (hasAccount) {
            argList.add(accountId);
        }
        argList.add("1");
        // Day bounds are passed as epoch milliseconds, and the range is begin exclusive, end
        // inclusive.
        argList.add(dayBegin.getTime() + "");
        argList.add(dayEnd.getTime() + "");
        if (hasAccount) {
            argList.add(accountId);
        }
        String[] whereArgs = argList.toArray(new String[0]);

        // try-with-resources closes the cursor even if mapping throws; StatisticsBasicDataUtils
        // reads the rows in UNION ALL order, so reordering the parts above changes which field
        // each value lands in.
        try (Cursor cursor = FlowManager.getContext().getContentResolver().query(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, project, where, whereArgs, null)) {
            StatisticsBasicDataUtils.mapBasicData(data, cursor);
        }
        return data;
    }

    /**
     * Returns each distinct md5 among type 0 rows, optionally limited to one account.
     */
    private List<String> getReadMd5List(String accountId) {
        String typeColumn = OnyxStatisticsModel_Table.type.toString();
        String md5Column = OnyxStatisticsModel_Table.md5.toString();
        String accountColumn = OnyxStatisticsModel_Table.accountId.toString();
        String[] project = new String[]{md5Column};
        String[] selectionArgument = new String[0];
        String selection = typeColumn + "=0 ";
        // Unlike the other methods, a whitespace-only account id counts as absent here because
        // isNotBlank is used.
        if (StringUtils.isNotBlank(accountId)) {
            selection += " AND " + accountColumn + "=? ";
            selectionArgument = new String[]{accountId};
        }
        // GROUP BY is appended to the selection text, so one row per md5 comes back and the list
        // holds no duplicates.
        selection += (" GROUP BY " + md5Column);
        List<String> md5List = new ArrayList<>();
        try (Cursor cursor = FlowManager.getContext().getContentResolver().query(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, project, selection, selectionArgument, null)){
            while (cursor.moveToNext()){
                md5List.add(cursor.getString(cursor.getColumnIndex("md5")));
            }
        }
        return md5List;
    }

    /**
     * Adds up durationTime over the type 1 rows of one book, for one user or for all users when
     * userId is empty; returns 0 when no rows match.
     */
    public long getBookReadTime(String userId, String md5) {
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(OnyxStatisticsModel_Table.type.eq(1))
                .and(OnyxStatisticsModel_Table.md5.eq(md5));

        if (!TextUtils.isEmpty(userId)) {
            operatorGroup.and(OnyxStatisticsModel_Table.accountId.eq(userId));
        }
        long totalTime = 0;
        // The null is the sort order; the last argument limits the projection to the durationTime
        // column, which is all the sum needs.
        List<OnyxStatisticsModel> statisticsModels = ContentUtils.queryList(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, OnyxStatisticsModel.class, operatorGroup, null,
                OnyxStatisticsModel_Table.durationTime.getNameAlias().toString());
        for (OnyxStatisticsModel model : statisticsModels) {
            totalTime += model.getDurationTime();
        }
        return totalTime;
    }

    @Override
    public long getAnnotationCount(String userId) {
        // Counts type 2 rows for the user, or all users when userId is empty; the rows are ordered
        // by id and the final number is whatever StatisticsUtils.filterAnnotation derives from
        // them.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(OnyxStatisticsModel_Table.type.eq(2));
        if (!TextUtils.isEmpty(userId)) {
            operatorGroup.and(OnyxStatisticsModel_Table.accountId.eq(userId));
        }
        List<OnyxStatisticsModel> statisticsModels = ContentUtils.queryList(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, OnyxStatisticsModel.class, operatorGroup,
                OnyxStatisticsModel_Table.id.toString());
        return StatisticsUtils.filterAnnotation(statisticsModels);
    }

    @Override
    public List<Book> getRecentFinshBooks(String userId, int count) {
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(OnyxStatisticsModel_Table.type.eq(6));
        // Nested group gives type=6 AND (hideRecord=false OR hideRecord IS NULL), so rows never
        // marked hidden still count as visible.
        OperatorGroup hiddenOperatorGroup = OperatorGroup.clause();
        hiddenOperatorGroup.and(OnyxStatisticsModel_Table.hideRecord.eq(false)).or(OnyxStatisticsModel_Table.hideRecord.isNull());
        operatorGroup.and(hiddenOperatorGroup);

        if (!TextUtils.isEmpty(userId)) {
            operatorGroup.and(OnyxStatisticsModel_Table.accountId.eq(userId));
        }
        // Newest eventTime first, so the count passed to converToBooks takes from the most recent
        // rows.
        List<OnyxStatisticsModel> statisticsModels = ContentUtils.queryList(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, OnyxStatisticsModel.class, operatorGroup,
                OrderBy.fromProperty(OnyxStatisticsModel_Table.eventTime).descending().getQuery());
        return StatisticsUtils.converToBooks(statisticsModels, count);
    }

    @Override
    public List<Integer> getReadDistribute(String userId) {
        // Loads every type 1 row of the user (or of all users) with no ordering and lets
        // StatisticsUtils build the distribution list.
        OperatorGroup operatorGroup = OperatorGroup.clause()
                .and(OnyxStatisticsModel_Table.type.eq(1));

        if (!TextUtils.isEmpty(userId)) {
            operatorGroup.and(OnyxStatisticsModel_Table.accountId.eq(userId));
        }

        List<OnyxStatisticsModel> statisticsModels = ContentUtils.queryList(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, OnyxStatisticsModel.class, operatorGroup, null);

        return StatisticsUtils.getReadDistribute(statisticsModels);
    }

    @Override
    public void saveStatisticsList(List<OnyxStatisticsModel> models) {
        // Inserts all models in one bulk call through the provider.
        ContentUtils.bulkInsert(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, OnyxStatisticsModel.class, models);
    }

    @Override
    public List<OnyxStatisticsModel> getUnPushStatistics(String accountId, int limit) {
        // Status 0 marks rows not yet pushed; updateStatisticsList flips them to 1 after a push.
        OperatorGroup operatorGroup = OperatorGroup.clause().and(OnyxStatisticsModel_Table.status.eq(0));
        if (!TextUtils.isEmpty(accountId)){
            operatorGroup.and(OnyxStatisticsModel_Table.accountId.eq(accountId));
        }
        return ContentUtils.queryList(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, OnyxStatisticsModel.class, operatorGroup, buildLimitClause(limit));
    }

    /**
     * Marks the given models as pushed by setting status 1 on the rows whose ids match, building
     * an id IN (...) selection.
     */
    @Override
    public void updateStatisticsList(List<OnyxStatisticsModel> models) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(OnyxStatisticsModel_Table.status.getNameAlias().getNameAsKey(), 1);
        StringBuilder whereArg = new StringBuilder(OnyxStatisticsModel_Table.id.getNameAlias().getNameAsKey());
        String[] selectionArgs = new String[CollectionUtils.getSize(models)];
        RemoteProviderUtils.appendInSelection(whereArg, RemoteProviderUtils.getOnyxStatisticsModelIds(models), selectionArgs);
        // Fills the selection arguments with each model's id in list order, matching the
        // placeholders that appendInSelection wrote into whereArg.
        for (int i = 0; i < models.size(); ++i) {
            BaseStatisticsModel statisticsModel = models.get(i);
            selectionArgs[i] = String.valueOf(statisticsModel.getId());
        }
        FlowManager.getContext().getContentResolver().update(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, contentValues, whereArg.toString(), selectionArgs);
    }

    @Override
    public long getUnPushCount() {
        // Counts status 0 rows across all accounts, unlike getUnPushStatistics, which can filter
        // by account.
        return RemoteProviderUtils.count(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, new String[]{OnyxStatisticsModel_Table.id.toString()}, OperatorGroup.clause().and(OnyxStatisticsModel_Table.status.eq(0)));
    }

    /**
     * Sets hideRecord to true on every row whose md5 is in the list, which removes those books
     * from getRecentFinshBooks.
     */
    @Override
    public void hideRecentFinishBooks(List<String> md5List) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(OnyxStatisticsModel_Table.hideRecord.toString(), true);
        StringBuilder stringBuilder = new StringBuilder(OnyxStatisticsModel_Table.md5.toString());
        String[] selectionArgs = new String[CollectionUtils.getSize(md5List)];
        RemoteProviderUtils.appendInSelection(stringBuilder, md5List, selectionArgs);

        for (int i = 0; i < md5List.size(); ++i) {
            selectionArgs[i] = md5List.get(i);
        }
        FlowManager.getContext().getContentResolver().update(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, contentValues, stringBuilder.toString(), selectionArgs);
    }

    /**
     * Deletes every row with a listed md5 regardless of type, account or status, and logs how many
     * rows the provider removed.
     */
    @Override
    public void clearStatistics(List<String> md5List) {
        StringBuilder whereArg = new StringBuilder(OnyxStatisticsModel_Table.md5.toString());
        String[] args = new String[CollectionUtils.getSize(md5List)];
        RemoteProviderUtils.appendInSelection(whereArg, md5List, args);

        int deleteCount = FlowManager.getContext().getContentResolver().delete(OnyxStatisticsContentProvider.OnyxStatisticsProvider.CONTENT_URI, whereArg.toString(), args);
        Debug.d(RemoteStatisticsProvider.class, "clearStatistics deleted count = " + deleteCount);
    }

    @Override
    public UserStatisticsBean getStatisticsData(String userId, int recentLimit) {
        BasicDataBean basicDataBean = getBasicData(userId);
        UserStatisticsBean userStatisticsBean = new UserStatisticsBean();
        userStatisticsBean.setCurrentReadTime(basicDataBean.getDayReadSeconds());
        userStatisticsBean.setRead(String.valueOf(basicDataBean.getReadCount()));
        userStatisticsBean.setFinished(String.valueOf(basicDataBean.getFinishCount()));
        userStatisticsBean.setTotalTime(basicDataBean.getTotalReadSeconds());

        // The md5 list is sent to the remote data provider, and the returned beans are keyed by
        // hash tag so each finished book below can be matched by md5.
        List<String> md5List = getReadMd5List(userId);
        int noteCount = 0;
        List<BookMetadataBean> metadataBeanList = DataProviderManager.getRemoteDataProvider().getBookMetadataBeans(md5List);
        Map<String, BookMetadataBean> metadataBeanMap = new HashMap<>();
        for (BookMetadataBean bookMetadataBean : metadataBeanList) {
            // If two beans share a hash tag, both add to noteCount but only the last one stays in
            // the map.
            noteCount += bookMetadataBean.getAnnotationCount();
            metadataBeanMap.put(bookMetadataBean.getHashTag(), bookMetadataBean);
        }
        userStatisticsBean.setNoteCount(String.valueOf(noteCount));

        // recentLimit caps the number of finished books; hidden rows are already excluded by
        // getRecentFinshBooks.
        List<Book> books = getRecentFinshBooks(userId, recentLimit);
        List<StatisticsDataBean> recentFinishBooks = new ArrayList<>();
        for (Book book : books) {
            StatisticsDataBean statisticsDataBean = new StatisticsDataBean();
            String md5 = book.getMd5();
            statisticsDataBean.setId((int) book.getId());
            statisticsDataBean.setHideRecord(book.getHideRecord());
            statisticsDataBean.setPath(book.getPath());
            statisticsDataBean.setName(book.getName());
            statisticsDataBean.setMd5(md5);
            // The book's end date becomes the event time in milliseconds.
            statisticsDataBean.setEventTime(book.getEnd().getTime());
            // A book with no metadata bean for its md5 gets null here.
            statisticsDataBean.setBookMetadataBean(metadataBeanMap.get(md5));
            recentFinishBooks.add(statisticsDataBean);
        }
        userStatisticsBean.setRecentFinished(recentFinishBooks);
        return userStatisticsBean;
    }
}
