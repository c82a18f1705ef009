/*
 * Checks the display names ExtensionMap gives for file extensions and storage directories, and
 * which types the default type lists contain. Requests.start and stop bracket each test.
 */
package com.vallezo.android.sdk.data.model;

import com.vallezo.android.sdk.data.Requests;
import com.vallezo.android.sdk.data.model.common.BookFileType;
import com.vallezo.android.sdk.data.model.common.FileTypeConstant;
import com.vallezo.android.sdk.device.EnvironmentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExtensionMapTest {

    @Before
    public void setUp() {
        Requests.start();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    @Test
    public void namesExtensionsAndDirectoriesForDisplay() {
        // A known extension maps to a short label, and null maps to "Unknown". An extension with
        // no mapping comes back unchanged, as "pdf" does here.
        assertEquals("JD", ExtensionMap.getExtension("jdnovel"));
        assertEquals("Unknown", ExtensionMap.getExtension(null));
        assertEquals("pdf", ExtensionMap.getExtension("pdf"));

        // The external storage root and its Download folder get fixed display names. A folder with
        // no translation shows its own name, as "Novels" does.
        File storage = EnvironmentUtil.getExternalStorageDirectory();
        assertEquals("Storage", ExtensionMap.getShowName(storage));
        assertEquals("Downloads", ExtensionMap.getShowName(new File(storage, "Download")));
        assertEquals("Wi-Fi transfer", ExtensionMap.getDirectoryTranslatedName("WifiTransfer"));
        assertEquals("Novels", ExtensionMap.getShowName(new File(storage, "Novels")));
    }

    @Test
    public void bookTypesAndListedTypes() {
        // The default book types leave out apk while the library storage types include it, so the
        // two lists are expected to differ.
        assertTrue(BookFileType.defaultFileTypes().contains("epub"));
        assertFalse(BookFileType.defaultFileTypes().contains("apk"));
        assertTrue(BookFileType.defaultLibraryStorageFileTypes().contains("apk"));
        assertTrue(FileTypeConstant.getDefaultFilesType().contains(FileTypeConstant.MOBI));
        // GOTO_UP is a type constant that must stay out of the default files list, unlike a real
        // format such as MOBI.
        assertFalse(FileTypeConstant.getDefaultFilesType().contains(FileTypeConstant.GOTO_UP));
    }
}
