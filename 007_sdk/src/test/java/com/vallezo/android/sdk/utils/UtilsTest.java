package com.vallezo.android.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.RectF;

import com.vallezo.android.sdk.data.SortOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void stringComparatorOrdersDigitRunsByValueIgnoringCase() {
        List<String> titles = new ArrayList<>(Arrays.asList("note10", "Note2", "abc", "note1", "note02a"));
        titles.sort((a, b) -> ComparatorUtils.stringComparator(a, b, SortOrder.Asc));
        assertEquals(Arrays.asList("abc", "note1", "Note2", "note02a", "note10"), titles);
        titles.sort((a, b) -> ComparatorUtils.stringComparator(a, b, SortOrder.Desc));
        assertEquals(Arrays.asList("note10", "note02a", "Note2", "note1", "abc"), titles);
    }

    @Test
    public void jsonUtilsRoundTripsAndGivesNullOnBadInput() {
        RectF rect = JSONUtils.parseObject(JSONUtils.toJson(new RectF(1, 2, 3, 4)), RectF.class);
        assertEquals(new RectF(1, 2, 3, 4), rect);
        assertNull(JSONUtils.parseObject(null, RectF.class));
        assertNull(JSONUtils.parseObject("", RectF.class));
        assertNull(JSONUtils.parseObject("{left:", RectF.class));
        assertNull(JSONUtils.toList("not json", RectF.class));
    }
}
