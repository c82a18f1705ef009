/*
 * Saves a fixed reading history into LocalStatisticsProvider, then checks reading summaries, the
 * per-hour distribution, annotation and unpushed counts, hiding of finished books, and clearing
 * records by book. Events are placed relative to the start of today, so the results do not depend
 * on when the test runs. A local library with metadata and two annotations for book "a" is added
 * before the summary, so the summary's finished book can carry that metadata. Requests.start and
 * stop bracket the test.
 */
package com.vallezo.android.sdk.data.provider.reader;

import com.vallezo.android.sdk.data.Requests;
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
public class LocalStatisticsProviderTest {
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private static final long HOUR = 3600000L;

    @Before
    public void setUp() {
        Requests.start();
    }

    @After
    public void tearDown() {
        Requests.stop();
    }

    /**
     * Builds one statistics event. The name and path are derived from md5, and status is 0 on
     * every record; all eight records count as unpushed below.
     */
    static OnyxStatisticsModel stat(String account, int type, String md5, long time, long duration, String action, String text) {
        OnyxStatisticsModel model = new OnyxStatisticsModel();
        model.setAccountId(account);
        model.type = type;
        model.md5 = md5;
        model.eventTime = new Date(time);
        model.setDurationTime(duration);
        model.action = action;
        model.setOrgText(text);
        model.setName(md5 + ".epub");
        model.setPath("/books/" + md5 + ".epub");
        model.status = 0;
        return model;
    }

    /**
     * Account "acc" opened books a and b, read a for an hour today and b for half an hour
     * yesterday, both at 10:00, finished a, and annotated a twice but deleted one; another account
     * opened c.
     */
    static List<OnyxStatisticsModel> readingHistory() {
        // The history is placed at 10:00 today, with yesterday's events 24 hours earlier at the
        // same clock time.
        long today = DateTimeUtil.getDayBegin().getTime() + 10 * HOUR;
        long yesterday = today - 24 * HOUR;
        return Arrays.asList(
                stat("acc", 0, "a", today, 0, null, null),
                stat("acc", 0, "b", yesterday, 0, null, null),
                stat("acc", 1, "a", today, HOUR, null, null),
                stat("acc", 1, "b", yesterday, HOUR / 2, null, null),
                stat("acc", 6, "a", today + 1000, 0, null, null),
                stat("acc", 2, "a", today, 0, "add", "x"),
                stat("acc", 2, "a", today, 0, "delete", "y"),
                stat("other", 0, "c", today, 0, null, null));
    }

    static void libraryWithTwoAnnotationsOf(DataProviderBase library, String hashTag) {
        Metadata metadata = new Metadata();
        metadata.setNativeAbsolutePath("/books/" + hashTag + ".epub");
        metadata.setHashTag(hashTag);
        metadata.setName(hashTag + ".epub");
        // The metadata's hash tag and path match the md5 and path that stat() gives book "a",
        // which links the library entry to the statistics records.
        library.insertMetadata(RuntimeEnvironment.getApplication(), metadata);
        for (int i = 0; i < 2; i++) {
            Annotation annotation = new Annotation();
            annotation.setIdString(hashTag);
            annotation.quote = "quote " + i;
            library.addAnnotation(annotation);
        }
    }

    @Test
    public void summarisesHidesListsAndClearsTheLocalRecords() {
        LocalStatisticsProvider provider = new LocalStatisticsProvider();
        provider.saveStatisticsList(readingHistory());
        libraryWithTwoAnnotationsOf(DataProviderManager.getLocalDataProvider(), "a");

        // Account "acc" opened books a and b, so read is "2". Its one type 6 event gives one
        // finished book. Total time is HOUR + HOUR / 2 = 5,400,000 ms, and today's reading alone
        // is HOUR. The note count reads "2", matching the two library annotations, while
        // getAnnotationCount below returns 1.
        UserStatisticsBean stats = provider.getStatisticsData("acc", 5);
        assertEquals("2", stats.getRead());
        assertEquals("1", stats.getFinished());
        assertEquals(HOUR + HOUR / 2, stats.getTotalTime());
        assertEquals(HOUR, stats.getCurrentReadTime());
        assertEquals("2", stats.getNoteCount());
        assertEquals("a", stats.getRecentFinished().get(0).getMd5());
        assertEquals("a", stats.getRecentFinished().get(0).getBookMetadataBean().getHashTag());
        // A null account counts every account, so book c from "other" brings the read count to 3.
        assertEquals("3", provider.getStatisticsData(null, 5).getRead());

        // The distribution has 24 entries, one per hour. Entry 10, the hour when both reading
        // events start, holds 45.
        List<Integer> distribution = provider.getReadDistribute("acc");
        assertEquals(24, distribution.size());
        assertEquals(45, (int) distribution.get(10));
        assertEquals(1, provider.getAnnotationCount("acc"));
        // All eight saved records are counted as unpushed; limiting to "other" leaves its single
        // record.
        assertEquals(8, provider.getUnPushCount());
        assertEquals(1, provider.getUnPushStatistics("other", 10).size());

        // Hiding book a empties the recent finished list. Clearing book b leaves a as the only
        // book read.
        provider.hideRecentFinishBooks(Collections.singletonList("a"));
        assertTrue(provider.getRecentFinshBooks("acc", 5).isEmpty());
        provider.clearStatistics(Collections.singletonList("b"));
        assertEquals("1", provider.getStatisticsData("acc", 5).getRead());
    }
}
