/*
 * Collects rows; add keeps count equal to the list's size only while nothing else changes either
 * field.
 */
package com.vallezo.android.sdk.data;

import java.util.ArrayList;
import java.util.List;

public class QueryResult<T> {
    public List<T> list = new ArrayList<>();
    public long count;

    public void add(T item) {
        list.add(item);
        count++;
    }
}
