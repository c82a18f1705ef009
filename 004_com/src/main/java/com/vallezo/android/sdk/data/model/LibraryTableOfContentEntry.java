package com.vallezo.android.sdk.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Define simple n-tree for organizing library
 */
public class LibraryTableOfContentEntry {
    public Library library;
    /**
     * Never null at creation; an empty list marks a leaf node.
     */
    public List<LibraryTableOfContentEntry> children = new ArrayList();
}
