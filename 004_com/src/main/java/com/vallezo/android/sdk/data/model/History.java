/*
 * Holds one search key on top of BaseData; the no-arg constructor leaves it null, and toString
 * prints it in quotes.
 */
package com.vallezo.android.sdk.data.model;

/**
 * Search history model.
 */
public class History extends BaseData {

    public String searchKey;

    public History() {

    }

    public History(final String key) {
        searchKey = key;
    }

    @Override
    public String toString() {
        return "History{" +
                "searchKey='" + searchKey + '\'' +
                '}';
    }
}
