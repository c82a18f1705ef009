/*
 * Checks that running SoLoaderInitRequest through Requests leaves SoLoader initialised.
 * Requests.start and stop bracket the test.
 */
package com.vallezo.android.sdk.data.request;

import android.content.pm.ApplicationInfo;

import com.facebook.soloader.SoLoader;
import com.vallezo.android.sdk.data.Requests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoLoaderInitRequestTest {

    @Before
    public void setUp() {
        Requests.start();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    @Test
    public void initialisesSoLoader() throws Exception {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // The application info is given a native library directory under the app's data directory
        // before the request runs, so SoLoader has a concrete path to use.
        info.nativeLibraryDir = new File(info.dataDir, "lib").getAbsolutePath();
        Requests.run(new SoLoaderInitRequest());
        assertTrue(SoLoader.isInitialized());
    }
}
