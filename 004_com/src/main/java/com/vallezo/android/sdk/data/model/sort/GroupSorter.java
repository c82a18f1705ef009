/*
 * Collects items through add, each with a title and an integer type, and returns them ordered.
 * sort groups entries first by type, in the order each type was first added. Within a type it
 * groups them by the title prefix from findSortTitlePrefix, orders those groups with
 * ComparatorUtils.stringComparator, then sorts the titles inside each group with the same
 * comparator. sortByTitle skips the grouping and sorts every title with that comparator. The
 * direction passed to create applies to groups and titles alike, and if sorting throws, either
 * method returns the items in insertion order.
 */
package com.vallezo.android.sdk.data.model.sort;

import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.ComparatorUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据根据分类和名称进行分组排序
 */
public class GroupSorter<T> {

    /**
     * 数字括号模式, 如"(12)34"包含(12), 用于数字排序, 范例: list object test"(12)34"
     */
    public static final String NUMBERS_IN_PARENTHESES_REGEX = "\\([0-9]+\\)[0-9]*";

    /**
     * 以数字括号结尾
     * 非数字括号模式例如 1.list object (abc)
     */
    public static final String END_WITH_PARENTHESES_REGEX = ".*\\([0-9]+\\)[0-9]*$";

    /**
     * SortData uses this to keep only the digits of a title's parenthesised tail.
     */
    public static final String NON_NUMERIC_CHARACTER_REGEX = "[^0-9]";

    /**
     * Holds entries in add order; sortByTitle sorts this list in place, while sort copies entries
     * into new group lists and leaves it as it was.
     */
    private List<SortData<T>> sortDataList = new ArrayList<>();
    private boolean isAscending;

    private GroupSorter(boolean isAscending) {
        this.isAscending = isAscending;
    }

    /**
     * The constructor is private, so instances come only from here, and the direction is fixed for
     * the sorter's lifetime.
     */
    public static <T> GroupSorter<T> create(boolean isAscending) {
        return new GroupSorter<>(isAscending);
    }

    private List<T> sortImpl(List<SortData<T>> dataList, boolean isAscending) {
        List<T> result = new ArrayList<>();
        if (CollectionUtils.isNullOrEmpty(dataList)) {
            return result;
        }
        // The LinkedHashMap keeps types in first-seen order rather than numeric order, so types
        // added as 3 then 1 come out as 3 then 1.
        Map<Integer, Map<String, List<SortData<T>>>> sortMap = new LinkedHashMap<>();
        // 将数据根据类别和关键字名称进行分组
        for (SortData<T> data : dataList) {
            String titlePrefix = findSortTitlePrefix(data.title);
            putToSortMap(sortMap, data.type, titlePrefix, data);
        }
        for (Map.Entry<Integer, Map<String, List<SortData<T>>>> mapEntry : sortMap.entrySet()) {
            for (Map.Entry<String, List<SortData<T>>> dataMapEntry : mapEntry.getValue().entrySet()) {
                List<SortData<T>> sortDataList = dataMapEntry.getValue();
                // Each prefix group is sorted separately, so entries with different prefixes never
                // interleave, whatever their titles.
                sortDataByTitleList(sortDataList, isAscending);
                for (SortData<T> sortData : sortDataList) {
                    result.add(sortData.data);
                }
            }
        }
        return result;
    }

    /**
     * Sorts the shared field list itself, so a later copyOriginData returns this sorted order
     * instead of the add order.
     */
    private List<T> sortByTitleImpl(List<SortData<T>> dataList, boolean isAscending) {
        List<T> result = new ArrayList<>();
        if (CollectionUtils.isNullOrEmpty(dataList)) {
            return result;
        }
        sortDataByTitleList(dataList, isAscending);
        for (SortData<T> sortData : dataList) {
            result.add(sortData.data);
        }
        return result;
    }

    private void sortDataList(List<SortData<T>> sortDataList, final boolean isAscending) {
        Collections.sort(sortDataList, new Comparator<SortData<T>>() {
            @Override
            public int compare(SortData<T> sortData, SortData<T> t1) {
                int compare = sortData.compareTo(t1);
                return isAscending ? compare : -compare;
            }
        });
    }

    /**
     * 增加title比较,优化字符串排序. 不去除数字标识括号
     */
    private void sortDataByTitleList(List<SortData<T>> sortDataList, final boolean isAscending) {
        Collections.sort(sortDataList, new Comparator<SortData<T>>() {
            @Override
            public int compare(SortData<T> sortData, SortData<T> t1) {
                // Descending order is passed to the comparator as SortOrder.Desc rather than by
                // negating an ascending result.
                return ComparatorUtils.stringComparator(sortData.title, t1.title, isAscending ? SortOrder.Asc : SortOrder.Desc);
            }
        });
    }

    /**
     * The prefix TreeMap's comparator reads the isAscending field, not a parameter, so prefix
     * order always follows the direction given at create.
     */
    private void putToSortMap(Map<Integer, Map<String, List<SortData<T>>>> map, int type,
                              String titlePrefix, SortData<T> data) {
        Map<String, List<SortData<T>>> sortMap = map.get(type);
        if (sortMap == null) {
            sortMap = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return ComparatorUtils.stringComparator(o1, o2, isAscending ? SortOrder.Asc : SortOrder.Desc);
                }
            });
        }
        List<SortData<T>> list = sortMap.get(titlePrefix);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(data);
        sortMap.put(titlePrefix, list);
        // Putting the inner map and list back is needed because either may have just been created
        // above.
        map.put(type, sortMap);
    }

    /**
     * 查找字符串标题的数字后缀前缀，如abc123456,前缀为abc
     */
    private String findSortTitlePrefix(String title) {
        // For example "Report(3)" and "Report(12)" both match the pattern and become "Report"
        // before the digit offset is applied, so they fall into the same group.
        Pattern parenthesesPattern = Pattern.compile(END_WITH_PARENTHESES_REGEX);
        Matcher matcher = parenthesesPattern.matcher(title);
        if (matcher.matches()) {
            // replaceAll removes every "(digits)digits" run in the title, not just the trailing
            // one.
            title = title.replaceAll(NUMBERS_IN_PARENTHESES_REGEX, "");
        }
        int endPrefixPosition;
        if ((endPrefixPosition = StringUtils.lastNumberOffset(title)) == -1) {
            return title;
        }
        return title.substring(0, endPrefixPosition);
    }

    private List<T> copyOriginData() {
        List<T> result = new ArrayList<>();
        for (SortData<T> sortData : sortDataList) {
            result.add(sortData.data);
        }
        return result;
    }

    /**
     * title must be non-null: setTitle runs it through a regex matcher, which throws on null, here
     * rather than during sort.
     */
    public GroupSorter<T> add(T data, String title, int type) {
        SortData<T> sortData = new SortData<T>()
                .setData(data)
                .setTitle(title)
                .setType(type);
        sortDataList.add(sortData);
        return this;
    }

    /**
     * Any exception is printed, and the items then come back in the order they were added.
     */
    public List<T> sort() {
        try {
            return sortImpl(sortDataList, isAscending);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return copyOriginData();
    }

    public List<T> sortByTitle() {
        try {
            return sortByTitleImpl(sortDataList, isAscending);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return copyOriginData();
    }
}
