/*
 * Tests that reading statistics are pushed to the CloudServer in pages and can be hidden there by
 * book md5. setUp logs in, logs the account model in through the remote account provider, makes
 * the first listed server current and turns on auto-sync of reader statistics, so the push has an
 * account, a server and the sync switch set. Every record's uuid begins with a random per-test
 * batch prefix, and onServer counts only those, so other records stored on the same account do not
 * change the counts.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.alibaba.fastjson.JSONObject;
import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.CloudTestSupport;
import com.vallezo.android.sdk.data.StatisticsCloudManager;
import com.vallezo.android.sdk.data.config.system.OnyxSystemConfig;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.request.GetServerInfosRequest;
import com.vallezo.android.sdk.data.utils.ServerUtils;
import com.vallezo.stub.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static com.vallezo.android.sdk.data.CloudTestSupport.EMAIL;
import static com.vallezo.android.sdk.data.CloudTestSupport.PASSWORD;
import static com.vallezo.android.sdk.data.CloudTestSupport.login;
import static com.vallezo.android.sdk.data.CloudTestSupport.run;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatisticsRequestsTest {
    private CloudManager manager;
    private CloudServer server;
    /**
     * Random per test; every uuid made by records starts with it.
     */
    private String batch;
    /**
     * Running suffix for uuids; it is not reset between records calls, so a second call in one
     * test keeps numbering and the uuids stay distinct.
     */
    private int next;

    @Before
    public void setUp() throws Exception {
        manager = CloudTestSupport.start();
        server = CloudTestSupport.server();
        // The login token and id are copied into an account model, with 7 as its local account id,
        // and logged in through the remote account provider.
        OnyxAccount account = login(manager, EMAIL, PASSWORD);
        OnyxAccountModel model = new OnyxAccountModel();
        model.setAccountId(7);
        model.setUid(account._id);
        model.setToken(account.token);
        DataProviderManager.getRemoteAccountProvider().logIn(model);
        // The first server of the fetched list is made current before any push.
        ServerUtils.getInstance().updateCurrentServer(
                run(manager, new GetServerInfosRequest(manager, manager.getCloudConf())).getResult().get(0));
        OnyxSystemConfig.setAutoSyncReaderStatistics(true);
        batch = UUID.randomUUID().toString();
    }

    @After
    public void tearDown() {
        CloudTestSupport.stop();
    }

    /**
     * Builds count records for one book md5, each timed now, with status 0 and a duration of
     * 60,000 ms.
     */
    private List<OnyxStatisticsModel> records(int count, String md5) {
        List<OnyxStatisticsModel> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            OnyxStatisticsModel model = new OnyxStatisticsModel();
            model.uuid = batch + "-" + next++;
            model.md5 = md5;
            model.eventTime = new Date();
            model.status = 0;
            model.setDurationTime(60_000L);
            list.add(model);
        }
        return list;
    }

    /**
     * Counts this batch's records stored on the server for the test account, matched by uuid
     * prefix.
     */
    private int onServer() {
        int count = 0;
        for (String uuid : server.getAccount(EMAIL).statistics.keySet()) {
            if (uuid.startsWith(batch)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void pushAllSendsEveryUnpushedRecordInPagesAndMarksThem() throws Exception {
        String url = manager.getCloudConf().getApiBase();
        // 250 records with push-all on: the server must end with all 250, and the local unpushed
        // count must drop to 0.
        PushStatisticsRequest push = new PushStatisticsRequest(RuntimeEnvironment.getApplication(), records(250, "md5-a"), url);
        push.setPushAll(true);
        // Pushes run on a separate StatisticsCloudManager, not on the manager from setUp.
        run(new StatisticsCloudManager(), push);
        assertEquals(250, onServer());
        assertEquals(0, DataProviderManager.getRemoteStatisticsProvider().getUnPushCount());
    }

    @Test
    public void withoutPushAllOnlyOnePageIsSent() throws Exception {
        String url = manager.getCloudConf().getApiBase();
        run(new StatisticsCloudManager(), new PushStatisticsRequest(RuntimeEnvironment.getApplication(), records(150, "md5-b"), url));
        // Without push-all only one page goes out: of 150 records, 100 reach the server and 50
        // stay unpushed, so a page here holds 100 records.
        assertEquals(100, onServer());
        assertEquals(50, DataProviderManager.getRemoteStatisticsProvider().getUnPushCount());
    }

    @Test
    public void aBooksRecordsAreHiddenInTheCloud() throws Exception {
        List<OnyxStatisticsModel> list = records(2, "md5-hide");
        list.addAll(records(1, "md5-keep"));
        PushStatisticsRequest push = new PushStatisticsRequest(RuntimeEnvironment.getApplication(), list, manager.getCloudConf().getApiBase());
        run(new StatisticsCloudManager(), push);

        // Hiding is done by book md5, and this request runs on the main manager.
        run(manager, new ClearCloudStatisticsRequest(manager, "md5-hide"));
        int hidden = 0;
        for (JSONObject record : server.getAccount(EMAIL).statistics.values()) {
            if (String.valueOf(record.getString("uuid")).startsWith(batch)) {
                // A record must be hidden exactly when its md5 is md5-hide; the md5-keep record
                // must not be.
                assertEquals(record.getString("md5").equals("md5-hide"), record.getBooleanValue("hideRecord"));
                hidden += record.getBooleanValue("hideRecord") ? 1 : 0;
            }
        }
        assertEquals(2, hidden);
        // Hidden records stay on the server: all 3 of this batch are still stored.
        assertEquals(3, onServer());
    }
}
