/*
 * Declares the statistics operations that RemoteStatisticsProvider implements over the content
 * provider: per-user counts and distributions, recent finished books, saving and marking rows as
 * pushed, hiding or deleting rows by md5, and the combined user summary.
 */
package com.vallezo.android.sdk.data.provider.reader;

import com.vallezo.android.sdk.data.model.Book;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.statistics.UserStatisticsBean;

import java.util.List;

public interface StatisticsProviderBase {
    long getAnnotationCount(String userId);
    List<Book> getRecentFinshBooks(String userId, int count);
    List<Integer> getReadDistribute(String userId);
    void saveStatisticsList(List<OnyxStatisticsModel> models);
    List<OnyxStatisticsModel> getUnPushStatistics(String accountId, int limit);
    void updateStatisticsList(List<OnyxStatisticsModel> models);
    long getUnPushCount();
    void hideRecentFinishBooks(List<String> md5List);
    void clearStatistics(List<String> md5List);
    UserStatisticsBean getStatisticsData(String id, int limit);
}
