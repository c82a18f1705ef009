/*
 * The test saves eight events, seven for acc and one for other, set ten hours after DateTimeUtil's
 * day begin or a day earlier. It also adds book a with two annotations through the remote data
 * provider. It expects acc's read count to be its two books a and b, and its total time to be the
 * type 1 durations, 1 h plus 0.5 h. An empty account is expected to count all three books.
 */
package com.vallezo.android.sdk.data.provider.reader;

import android.content.Context;

import com.vallezo.android.sdk.data.LibrarySupport;
import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.statistics.UserStatisticsBean;
import com.vallezo.android.sdk.data.provider.DataProviderBase;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.utils.DateTimeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RemoteStatisticsProviderTest {
    private static final long HOUR = 3600000L;
    private Context context;

    @Before
    public void setUp() {
        LibrarySupport.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        LibrarySupport.stop();
    }

    private static OnyxStatisticsModel stat(String account, int type, String md5, long time, long duration, String action, String text) {
        OnyxStatisticsModel model = new OnyxStatisticsModel();
        model.setAccountId(account);
        model.type = type;
        model.md5 = md5;
        model.eventTime = new Date(time);
        model.setDurationTime(duration);
        model.action = action;
        model.setOrgText(text);
        model.setName(md5 + ".epub");
        model.status = 0;
        return model;
    }

    @Test
    public void summarisesHidesPushesAndClearsThroughTheStatisticsProvider() {
        long today = DateTimeUtil.getDayBegin().getTime() + 10 * HOUR;
        long yesterday = today - 24 * HOUR;
        RemoteStatisticsProvider provider = new RemoteStatisticsProvider();
        provider.saveStatisticsList(Arrays.asList(
                stat("acc", 0, "a", today, 0, null, null),
                stat("acc", 0, "b", yesterday, 0, null, null),
                stat("acc", 1, "a", today, HOUR, null, null),
                stat("acc", 1, "b", yesterday, HOUR / 2, null, null),
                stat("acc", 6, "a", today + 1000, 0, null, null),
                stat("acc", 2, "a", today, 0, "add", "x"),
                stat("acc", 2, "a", today, 0, "delete", "y"),
                stat("other", 0, "c", today, 0, null, null)));
        DataProviderBase library = DataProviderManager.getRemoteDataProvider();
        Metadata metadata = new Metadata();
        metadata.setNativeAbsolutePath("/books/a.epub");
        metadata.setHashTag("a");
        library.insertMetadata(context, metadata);
        for (int i = 0; i < 2; i++) {
            Annotation annotation = new Annotation();
            annotation.setIdString("a");
            library.addAnnotation(annotation);
        }

        UserStatisticsBean stats = provider.getStatisticsData("acc", 5);
        assertEquals("2", stats.getRead());
        assertEquals("1", stats.getFinished());
        assertEquals(HOUR + HOUR / 2, stats.getTotalTime());
        assertEquals(HOUR, stats.getCurrentReadTime());
        assertEquals("2", stats.getNoteCount());
        assertEquals("a", stats.getRecentFinished().get(0).getMd5());
        assertEquals("3", provider.getStatisticsData("", 5).getRead());
        assertEquals(HOUR, provider.getBookReadTime("acc", "a"));
        assertEquals(45, (int) provider.getReadDistribute("acc").get(10));
        assertEquals(1, provider.getAnnotationCount("acc"));

        List<OnyxStatisticsModel> unpushed = provider.getUnPushStatistics("acc", 3);
        assertEquals(3, unpushed.size());
        provider.updateStatisticsList(unpushed);
        assertEquals(5, provider.getUnPushCount());

        provider.hideRecentFinishBooks(Collections.singletonList("a"));
        assertTrue(provider.getRecentFinshBooks("acc", 5).isEmpty());
        provider.clearStatistics(Collections.singletonList("b"));
        assertEquals("1", provider.getStatisticsData("acc", 5).getRead());
    }
}
