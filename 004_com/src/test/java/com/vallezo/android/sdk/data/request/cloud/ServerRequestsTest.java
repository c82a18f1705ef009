/*
 * Robolectric tests of the server list, the chosen server, site lists, device certificates and
 * clock sync, each run against the CloudServer handed out by CloudTestSupport. The server list
 * request feeds the ServerUtils singleton, and the entry made current decides the language,
 * statistics flag and API base it reports. The SNTP test starts its own SntpResponder, which
 * answers with a clock one day ahead, and closes it in a finally block.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.os.Build;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.CloudTestSupport;
import com.vallezo.android.sdk.data.ServerInfo;
import com.vallezo.android.sdk.data.WebQueryThirdSiteBean;
import com.vallezo.android.sdk.data.model.DeviceCertInfoModel;
import com.vallezo.android.sdk.data.request.GetServerInfosRequest;
import com.vallezo.android.sdk.data.request.GetWebQueryThirdSiteRequest;
import com.vallezo.android.sdk.data.request.cloud.v2.RxSyncTimeBySNTPRequest;
import com.vallezo.android.sdk.data.utils.ServerUtils;
import com.vallezo.android.sdk.utils.LocaleUtils;
import com.vallezo.stub.cloud.CloudServer;
import com.vallezo.stub.cloud.SntpResponder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

import static com.vallezo.android.sdk.data.CloudTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000, the offset the SNTP responder adds.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private CloudManager manager;
    private CloudServer server;

    @Before
    public void setUp() throws Exception {
        manager = CloudTestSupport.start();
        server = CloudTestSupport.server();
    }

    @After
    public void tearDown() {
        CloudTestSupport.stop();
    }

    @Test
    public void serverListIsFetchedAndTheChosenServerKept() throws Exception {
        List<ServerInfo> servers = run(manager, new GetServerInfosRequest(manager, manager.getCloudConf())).getResult();
        // The server lists two entries: index 1 is English with statistics off and index 0 is the
        // Chinese server, as the checks below show.
        assertEquals(2, servers.size());

        ServerUtils serverUtils = ServerUtils.getInstance();
        // The list is stored before a current server is picked; isLoaded then reports true.
        serverUtils.updateServerList(servers);
        serverUtils.updateCurrentServer(servers.get(1));
        assertTrue(serverUtils.isLoaded());
        assertEquals("en", serverUtils.getCurrentServer().getLang());
        assertFalse(serverUtils.isEnabledStatisticsServer());
        serverUtils.updateCurrentServer(servers.get(0));
        assertTrue(serverUtils.isChineseServer());
        // The send API base is built on the test server's URL, so requests made after this reach
        // the test server.
        assertEquals(server.url() + "api/1/", serverUtils.getCurrentServer().getOnyxSend2BooxApiBaseUrl());
    }

    /** No server list is saved yet: the locale's default server, on the cloud's host. */
    @Test
    public void aFreshInstallUsesTheDefaultServerOfItsLocale() {
        // A new instance rather than getInstance, which the first test changes.
        ServerInfo current = new ServerUtils().getCurrentServer();
        assertEquals("en", current.getLang());
        assertEquals(server.url() + "api/1/", current.getOnyxSend2BooxApiBaseUrl());
    }

    @Test
    public void webQuerySitesComeFromTheSendToBooxService() throws Exception {
        List<WebQueryThirdSiteBean> sites = run(manager, new GetWebQueryThirdSiteRequest(manager)).getThirdSiteList();
        assertEquals("Dictionary", sites.get(0).name);
    }

    @Test
    public void deviceCertsOfThisModelAndLanguage() throws Exception {
        // Keyed by this device's Build.MODEL and the default locale string, which are the values
        // the certificate request has to match.
        server.deviceCert(Build.MODEL, LocaleUtils.getLocaleStr(Locale.getDefault()), "FCC ID 2A");
        DeviceCertInfoModel cert = run(manager, new GetDeviceCertsInfoRequest(manager)).getResult();
        assertEquals("FCC ID 2A", cert.content);
    }

    /**
     * The pool names resolve to 127.0.0.123 through the hosts file surefire gives the JVM.
     */
    @Test
    public void clockIsSetFromSntp() throws Exception {
        // Listens on port 123 at the loopback address the pool names resolve to, and answers with
        // the current time plus DAY.
        SntpResponder responder = new SntpResponder("127.0.0.123", 123, DAY);
        try {
            long time = run(manager, new RxSyncTimeBySNTPRequest(manager)).getTime();
            // The 60,000 ms tolerance covers test run time; a result near now + 86,400,000 shows
            // that the time came from the responder and not from the local clock.
            assertEquals(System.currentTimeMillis() + DAY, time, 60_000);
            assertTrue(run(manager, new SyncTimeBySntpRequest(manager, 1)).synced);
        } finally {
            // Closed in finally so the port is released even when an assertion fails.
            responder.close();
        }
    }
}
