package com.vallezo.android.sdk.stubs.apps;

/**
 * Stand-in for the dictionary app's new-word provider
 * (content://com.vallezo.android.sdk.OnyxNewWordProvider/{NewWord,NewWordGroup}). The columns are the
 * ones OnyxNewWordItem and OnyxNewWordGroupItem read and write; the save date is "save_data" in
 * NewWord and "save_date" in NewWordGroup, as they use it.
 */
public class NewWordProvider extends TableProvider {
    public static final String AUTHORITY = "com.vallezo.android.sdk.OnyxNewWordProvider";

    @Override
    protected String databaseName() {
        return "newword.db";
    }

    @Override
    protected String[] creationQueries() {
        return new String[]{
                "CREATE TABLE NewWord (_id INTEGER PRIMARY KEY AUTOINCREMENT, new_word TEXT, explanation TEXT,"
                        + " dict_guid TEXT, dict_path TEXT, save_data TEXT, group_name TEXT, string_reserved TEXT,"
                        + " int_reserved INTEGER, bookName TEXT, hashTag TEXT, position TEXT, pageName TEXT,"
                        + " rectangles_json TEXT, locationBegin TEXT, locationEnd TEXT)",
                "CREATE TABLE NewWordGroup (_id INTEGER PRIMARY KEY AUTOINCREMENT, group_name TEXT, save_date TEXT,"
                        + " state INTEGER, string_reserved TEXT, int_reserved INTEGER)"
        };
    }
}
