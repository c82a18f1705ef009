/*
 * Compares names in natural order. Each string is cut into alternating runs of digits and
 * non-digits, and the runs are compared pairwise. Digit runs compare by numeric value, and text
 * runs compare through a Collator. The result is negated for Desc.
 */
package com.vallezo.android.sdk.utils;

import com.vallezo.android.sdk.data.SortOrder;

import java.text.Collator;

public class ComparatorUtils {

    /**
     * Natural order: runs of digits compare by value ("note2" before "note10"), other text by
     * the locale's collation ignoring case. Desc reverses it.
     */
    public static int stringComparator(String a, String b, SortOrder sortOrder) {
        int result = naturalCompare(a, b);
        return sortOrder == SortOrder.Desc ? -result : result;
    }

    private static int naturalCompare(String a, String b) {
        // Uses the default locale's collator. SECONDARY strength ignores case but still tells
        // accents apart.
        Collator collator = Collator.getInstance();
        collator.setStrength(Collator.SECONDARY);
        int i = 0;
        int j = 0;
        // Works on whole runs. Example: "note2" and "note10" tie on "note", then compare 2 with
        // 10.
        while (i < a.length() && j < b.length()) {
            int endA = chunkEnd(a, i);
            int endB = chunkEnd(b, j);
            String chunkA = a.substring(i, endA);
            String chunkB = b.substring(j, endB);
            int result;
            // When a digit run meets a text run, the collator decides between them.
            if (Character.isDigit(chunkA.charAt(0)) && Character.isDigit(chunkB.charAt(0))) {
                result = compareNumbers(chunkA, chunkB);
            } else {
                result = collator.compare(chunkA, chunkB);
            }
            if (result != 0) {
                return result;
            }
            i = endA;
            j = endB;
        }
        // Once one string's runs are used up, the one with fewer characters left sorts first.
        // Example: "note" against "note2" gives 0 vs 1, so "note" comes first.
        return Integer.compare(a.length() - i, b.length() - j);
    }

    /**
     * Returns the end of the longest run, from start, whose characters all share the first
     * character's digit-ness.
     */
    private static int chunkEnd(String s, int start) {
        boolean digit = Character.isDigit(s.charAt(start));
        int end = start + 1;
        while (end < s.length() && Character.isDigit(s.charAt(end)) == digit) {
            end++;
        }
        return end;
    }

    private static int compareNumbers(String a, String b) {
        String x = stripLeadingZeros(a);
        String y = stripLeadingZeros(b);
        // Comparing lengths after removing leading zeros orders numbers of any size without
        // parsing, so nothing overflows. Example: "007" against "10" is "7" against "10", and
        // length 1 < 2.
        if (x.length() != y.length()) {
            return Integer.compare(x.length(), y.length());
        }
        return x.compareTo(y);
    }

    private static String stripLeadingZeros(String s) {
        int i = 0;
        // Stops before the last character, so "000" becomes "0" rather than empty.
        while (i < s.length() - 1 && s.charAt(i) == '0') {
            i++;
        }
        return s.substring(i);
    }
}
