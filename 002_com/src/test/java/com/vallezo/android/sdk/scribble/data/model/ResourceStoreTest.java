/*
 * Saves two resource rows directly through the model, then checks ResourceDataProvider lookups by
 * id and by local path. It also checks that the image lookup ignores an audio resource and that
 * removal makes an id unfindable.
 */
package com.vallezo.android.sdk.scribble.data.model;

import com.vallezo.android.sdk.scribble.StoreTestSupport;
import com.vallezo.android.sdk.scribble.data.ResourceDataProvider;
import com.vallezo.android.sdk.scribble.data.bean.ResourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ResourceStoreTest {

    @Before
    public void setUp() {
        StoreTestSupport.start();
    }

    @After
    public void tearDown() {
        StoreTestSupport.stop();
    }

    /**
     * Sets the public fields and saves through the model itself, not through the provider under
     * test.
     */
    private static void store(String id, String path, int type) {
        ResourceModel resource = new ResourceModel();
        resource.uniqueId = id;
        resource.localPath = path;
        resource.type = type;
        resource.save();
    }

    @Test
    public void resourcesLoadByIdAndPathAndRemove() {
        store("img", "/notes/a.png", ResourceType.IMAGE);
        store("rec", "/notes/a.mp3", ResourceType.AUDIO);

        assertEquals("/notes/a.png", ResourceDataProvider.load("img").getLocalPath());
        assertEquals("rec", ResourceDataProvider.loadFromPath("/notes/a.mp3").uniqueId);
        assertEquals("img", ResourceDataProvider.loadImageResource("/notes/a.png").uniqueId);
        // The mp3 path exists but is typed AUDIO, so the image lookup returns null.
        assertNull(ResourceDataProvider.loadImageResource("/notes/a.mp3"));
        ResourceDataProvider.removeResource("img");
        assertNull(ResourceDataProvider.load("img"));
    }
}
