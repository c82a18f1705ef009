/*
 * Round-trips a config bean through the JSON requests: ToJsonRequest serializes it,
 * ParseObjectRequest parses the text back, and a second parse targets a generic list. Requests is
 * started before each test and stopped after it, so each run call in the test has that machinery
 * running.
 */
package com.vallezo.android.sdk.data.request.common;

import com.alibaba.fastjson.TypeReference;
import com.vallezo.android.sdk.data.Requests;
import com.vallezo.android.sdk.data.config.system.data.SystemConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestsTest {

    @Before
    public void setUp() {
        Requests.start();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    @Test
    public void convertsToAndFromJsonInTheBackground() throws Exception {
        SystemConfigBean bean = new SystemConfigBean();
        bean.penUpRefreshTimeMs = 321;
        bean.configMap.put("k", "v");
        String json = Requests.run(new ToJsonRequest(bean)).getJson();

        SystemConfigBean parsed = Requests.run(new ParseObjectRequest<SystemConfigBean>(json, SystemConfigBean.class)).getBean();
        assertEquals(321, parsed.penUpRefreshTimeMs);
        assertEquals("v", parsed.configMap.get("k"));

        // The anonymous TypeReference subclass keeps the List<String> element type at runtime,
        // which a plain class literal would lose to erasure.
        List<String> list = Requests.run(new ParseObjectRequest<List<String>>("[\"a\",\"b\"]",
                new TypeReference<List<String>>() {}.getType())).getBean();
        assertEquals(Arrays.asList("a", "b"), list);
    }
}
