/*
 * Reads, adds and deletes SearchHistory rows through DBFlow queries, where idString groups related
 * entries and content holds the searched text.
 */
package com.vallezo.android.sdk.data.provider;

import com.vallezo.android.sdk.data.model.SearchHistory;
import com.vallezo.android.sdk.data.model.SearchHistory_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.List;

public class SearchHistoryProvider {
    /**
     * Returns up to count entries for idString, newest updatedAt first, because false in orderBy
     * asks for descending order.
     */
    public static final List<SearchHistory> getLatestSearchHistory(String idString, int count) {
        return new Select().from(SearchHistory.class)
                .where(SearchHistory_Table.idString.eq(idString))
                .limit(count).orderBy(SearchHistory_Table.updatedAt, false).queryList();
    }

    public static void addSearchHistory(SearchHistory searchHistory) {
        searchHistory.save();
    }

    public static void deleteSearchHistory(String idString) {
        SQLite.delete(SearchHistory.class).where(SearchHistory_Table.idString.eq(idString)).query();
    }

    /**
     * Matches on both idString and the exact content; querySingle yields one matching row, or null
     * when none matches.
     */
    public static SearchHistory getSearchHistory(String idString, String queryString) {
        return new Select().from(SearchHistory.class)
                .where(SearchHistory_Table.idString.eq(idString))
                .and(SearchHistory_Table.content.eq(queryString))
                .querySingle();
    }
}
