/*
 * Checks GroupSorter ordering. Numbers inside titles compare by value, not by text. The ascending
 * flag reverses the whole order. Copies numbered in parentheses follow their unnumbered original.
 * Items are grouped by the type passed to add, with groups kept in first-seen order.
 */
package com.vallezo.android.sdk.data.model.sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupSorterTest {

    private static GroupSorter<String> sorter(boolean ascending, String... titles) {
        // Each title serves as both the item and its sort key, and all titles share type 0, so
        // only title ordering is being tested.
        GroupSorter<String> sorter = GroupSorter.create(ascending);
        for (String title : titles) {
            sorter.add(title, title, 0);
        }
        return sorter;
    }

    @Test
    public void ordersNumberedTitlesNaturallyBothWays() {
        String[] titles = {"Chapter 10", "Appendix", "Chapter 2", "Chapter 1"};
        assertEquals(Arrays.asList("Appendix", "Chapter 1", "Chapter 2", "Chapter 10"), sorter(true, titles).sort());
        // Descending order is the exact reverse of ascending: "Chapter 10" comes first because 10
        // is compared as a number greater than 2.
        assertEquals(Arrays.asList("Chapter 10", "Chapter 2", "Chapter 1", "Appendix"), sorter(false, titles).sort());
        // sortByTitle is expected to ignore case here: "Note 100" sorts after "note 20" by number,
        // not ahead of it because of its capital letter.
        assertEquals(Arrays.asList("note 3", "note 20", "Note 100"), sorter(true, "Note 100", "note 20", "note 3").sortByTitle());
    }

    @Test
    public void copiesNumberedInParenthesesFollowTheirOriginal() {
        List<String> sorted = sorter(true, "Copy (10)", "Copy", "Copy (2)").sort();
        // "Copy (2)" comes before "Copy (10)" because the numbers in the parentheses are compared
        // by value.
        assertEquals(Arrays.asList("Copy", "Copy (2)", "Copy (10)"), sorted);
    }

    @Test
    public void typesStayInFirstSeenGroups() {
        GroupSorter<String> sorter = GroupSorter.create(true);
        // add returns the sorter, so calls chain. Type 2 is added first, so its group leads even
        // though 1 is the smaller type. Within that group, "b1" still comes before "b2".
        sorter.add("b2", "b2", 2).add("a1", "a1", 1).add("b1", "b1", 2);
        assertEquals(Arrays.asList("b1", "b2", "a1"), sorter.sort());
    }
}
