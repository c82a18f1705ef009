/*
 * Checks the string-column type converters used by the database models. Every converter in the
 * list must turn a null column back into null. Values of several shapes must come back intact
 * after being written to a string and read again. Robolectric runs the test so that RectF behaves
 * like the real Android class.
 */
package com.vallezo.android.sdk.data.converter;

import android.graphics.RectF;

import com.vallezo.android.sdk.data.model.Category;
import com.vallezo.android.sdk.data.model.DBFlowTypeConverters;
import com.vallezo.android.sdk.data.model.Link;
import com.vallezo.android.sdk.data.model.People;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(TypeConverter<String, T> converter, T value) {
        // Writes the value with getDBValue and reads that string straight back with getModelValue,
        // so a loss in either direction shows up as an unequal result.
        return converter.getModelValue(converter.getDBValue(value));
    }

    @Test
    public void anEmptyColumnReadsAsNull() {
        // The array uses the raw TypeConverter type so converters with different model types fit
        // in one array. That also lets getModelValue(null) be called on each of them without a
        // generic argument.
        TypeConverter[] converters = {new ListStringConverter(), new SetStringConverter(), new SetPeopleConverter(),
                new ListIntegerConverter(), new StorageConverter(), new MapListStringConverter(),
                new ListCategoryConverter(), new ListGroupConverter(), new ListMemberConverter(),
                new ListCloudGroupConverter(), new AccountConverter(), new CloudLibraryConverter(),
                new CloudMetadataConverter(), new PreGuidanceDetailConverter(),
                new DBFlowTypeConverters.RectangleListConverter()};
        for (TypeConverter converter : converters) {
            // The converter's simple class name is the assertion message, so a failure names the
            // converter that returned something other than null.
            assertNull(converter.getClass().getSimpleName(), converter.getModelValue(null));
        }
    }

    @Test
    public void valuesSurviveTheColumn() {
        // List results are compared in order, so [3, 1] coming back sorted would fail. Set
        // equality ignores order, so the set check covers membership only.
        assertEquals(Arrays.asList("a", "b"), roundTrip(new ListStringConverter(), Arrays.asList("a", "b")));
        assertEquals(new LinkedHashSet<>(Arrays.asList("epub", "pdf")),
                roundTrip(new SetStringConverter(), new LinkedHashSet<>(Arrays.asList("epub", "pdf"))));
        assertEquals(Arrays.asList(3, 1), roundTrip(new ListIntegerConverter(), Arrays.asList(3, 1)));
        assertEquals(Collections.singletonMap("1.1", Arrays.asList("fix")),
                roundTrip(new MapListStringConverter(), Collections.singletonMap("1.1", Arrays.asList("fix"))));

        // Model objects are checked by one field instead of equals, which proves only that
        // fullName survives the string form.
        People people = new People();
        people.fullName = "Ann Lee";
        Set<People> authors = roundTrip(new SetPeopleConverter(), Collections.singleton(people));
        assertEquals("Ann Lee", authors.iterator().next().fullName);

        Link link = new Link();
        link.url = "http://127.0.0.1/book.epub";
        Map<String, Map<String, Link>> storage = roundTrip(new StorageConverter(),
                Collections.singletonMap("epub", Collections.singletonMap("oss", link)));
        assertEquals(link.url, storage.get("epub").get("oss").url);

        Category child = new Category();
        child.name = "novels";
        List<Category> children = roundTrip(new ListCategoryConverter(), Collections.singletonList(child));
        assertEquals("novels", children.get(0).name);

        // RectangleListConverter is called directly, not through roundTrip. The raw List result is
        // compared with RectF equality, which checks all four edges.
        List rectangles = new DBFlowTypeConverters.RectangleListConverter().getModelValue(
                new DBFlowTypeConverters.RectangleListConverter().getDBValue(Arrays.asList(new RectF(1, 2, 3, 4))));
        assertEquals(new RectF(1, 2, 3, 4), rectangles.get(0));
    }
}
