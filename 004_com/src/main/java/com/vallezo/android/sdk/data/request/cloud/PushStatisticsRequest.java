/*
 * Stores reader statistics locally and then uploads unpushed records to the statistics server in
 * pages of up to 100. execute loads the logged-in account first, because the save, query, token
 * and pushable checks all read that cached field. Any statistics given to the constructor are
 * stamped with the account and saved through the lazily created remote statistics provider. Then
 * one page is pushed, or every page counted from the provider's unpushed total if setPushAll was
 * called. Each page is queried, stamped with the device MAC and posted with a bearer token, and on
 * a successful response it is written back with status 1.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.content.Context;

import com.vallezo.android.sdk.data.StatisticsCloudManager;
import com.vallezo.android.sdk.data.config.system.OnyxSystemConfig;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.provider.reader.StatisticsProviderBase;
import com.vallezo.android.sdk.data.utils.ServerUtils;
import com.vallezo.android.sdk.data.utils.StatisticsRequestUtils;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.NetworkUtil;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.List;

import retrofit2.Response;

public class PushStatisticsRequest extends BaseStatisticsRequest {


    /**
     * Page size used both for each unpushed query and for the page count, so the two stay in step.
     */
    private static final int PUSH_BATCH_SIZE = 100;
    private Context context;
    /**
     * Null when built with the server-only constructor, in which case saveStatistics does nothing.
     */
    private List<OnyxStatisticsModel> statistics;
    private String serverUrl;
    /**
     * False by default, so execute pushes a single page unless setPushAll(true) was called before
     * it.
     */
    private boolean pushAll;
    private StatisticsProviderBase statisticsProvider;
    private OnyxAccountModel loggedInAccount;

    public PushStatisticsRequest(final Context context, final String serverUrl) {
        this.context = context;
        this.serverUrl = serverUrl;
    }

    public PushStatisticsRequest(final Context context, final List<OnyxStatisticsModel> statistic, String url) {
        this.context = context;
        this.statistics = statistic;
        this.serverUrl = url;
    }

    private void loadLoggedInAccount() {
        loggedInAccount = DataProviderManager.getRemoteAccountProvider().getLoggedInAccount();
    }

    /**
     * Returns an empty string when there is no account or its id is zero or negative, so the
     * unpushed query then gets a blank id.
     */
    private String getAccountIdString() {
        String accountId = "";
        OnyxAccountModel account = getAccount();
        if (account != null) {
            int accountId_int = account.getAccountId();
            if (accountId_int > 0) {
                accountId = String.valueOf(accountId_int);
            }
        }
        return accountId;
    }

    private String getAccountToken() {
        String token = "";
        OnyxAccountModel account = getAccount();
        if (account != null) {
            token = account.getToken();
        }
        return token;
    }

    private OnyxAccountModel getAccount() {
        return loggedInAccount;
    }

    /**
     * Null or empty input returns before any provider work; otherwise each model gets the account
     * id before the list is saved.
     */
    private void saveStatistics(List<OnyxStatisticsModel> statisticsToSave) {
        if (CollectionUtils.isNullOrEmpty(statisticsToSave)) {
            return;
        }
        StatisticsRequestUtils.updateStatisticAccountID(getAccount(), statisticsToSave);
        getStatisticsProvider().saveStatisticsList(statisticsToSave);
    }

    /**
     * Created on first use and reused for the rest of this request.
     */
    private StatisticsProviderBase getStatisticsProvider() {
        if (statisticsProvider == null) {
            statisticsProvider = DataProviderManager.getRemoteStatisticsProvider();
        }
        return statisticsProvider;
    }

    /**
     * Each iteration re-runs checkPushable and queries the provider afresh with no offset, so a
     * page count of 0 sends nothing.
     */
    private void pushAllStatistics() throws Exception {
        int batchCount = 1;
        if (pushAll) {
            batchCount = getPageCount(PUSH_BATCH_SIZE);
        }

        for (int i = 0; i < batchCount; i++) {
            pushOnePage();
        }
    }

    /**
     * Ceiling division of the unpushed count: 250 records with a batch of 100 give 2 full pages,
     * plus 1 for the remainder of 50, so 3 pages. 0 records give 0 pages.
     */
    private int getPageCount(int batchSize) {
        long totalCount = getStatisticsProvider().getUnPushCount();
        long remainder = totalCount % batchSize;
        int count = (int) (totalCount / batchSize);
        if (remainder != 0) {
            count += 1;
        }
        return count;
    }

    /**
     * Returns the number of records sent, or 0 when pushing is not allowed or the upload fails; a
     * failed page is left with its old status.
     */
    private int pushOnePage() throws Exception {
        if (!checkPushable()) {
            return 0;
        }
        String accountIdString = getAccountIdString();
        List<OnyxStatisticsModel> unPushData = getStatisticsProvider().getUnPushStatistics(accountIdString, PUSH_BATCH_SIZE);
        String token = getAccountToken();
        if (uploadStatistics(token, unPushData)) {
            markStatisticsPushed(unPushData);
            return unPushData.size();
        }
        return 0;
    }

    /**
     * Returns false without any network call when no MAC address is available or the page is null
     * or empty.
     */
    private boolean uploadStatistics(String token, List<OnyxStatisticsModel> unPushData) throws Exception {
        if (!applyMacAddress(unPushData)) {
            return false;
        }
        if (CollectionUtils.isNullOrEmpty(unPushData)) {
            return false;
        }
        String bearerToken = getBearerToken(token);
        Response response = executeCall(ServiceFactory.getStatisticsService(serverUrl).pushStatistics(bearerToken, unPushData));
        // A null response counts as a failed upload.
        return response != null && response.isSuccessful();
    }

    /**
     * The status is set to 1 on each model in memory, then the whole list is written back through
     * the provider in one update.
     */
    private void markStatisticsPushed(List<OnyxStatisticsModel> statisticsModels) {
        for (OnyxStatisticsModel model : statisticsModels) {
            model.setStatus(1);
        }
        getStatisticsProvider().updateStatisticsList(statisticsModels);
    }

    private boolean applyMacAddress(List<OnyxStatisticsModel> unPushData) {
        String macAddress = NetworkUtil.getMacAddress(context);
        if (StringUtils.isNullOrEmpty(macAddress)) {
            return false;
        }
        StatisticsRequestUtils.updateStatisticsMac(unPushData, macAddress);
        return true;
    }

    @Override
    public void execute(StatisticsCloudManager parent) throws Exception {
        // Must come first: checkPushable, the account id, the token and the account stamping all
        // read the field it fills.
        loadLoggedInAccount();
        saveStatistics(statistics);
        pushAllStatistics();
    }

    /**
     * All conditions must hold: Wi-Fi is connected, the statistics server is enabled, an account
     * is loaded and logged in, the server URL is non-empty and automatic reader statistics sync is
     * on. Before execute has loaded the account this returns false.
     */
    public boolean checkPushable() {
        //check network
        if (!NetworkUtil.isWiFiConnected(context)) {
            return false;
        }

        if (!ServerUtils.getInstance().isEnabledStatisticsServer()) {
            return false;
        }

        if (loggedInAccount == null || !loggedInAccount.isLoggedIn()) {
            return false;
        }

        if (StringUtils.isNullOrEmpty(serverUrl) || !OnyxSystemConfig.isAutoSyncReaderStatistics()) {
            return false;
        }
        return true;
    }

    public void setPushAll(boolean pushAll) {
        this.pushAll = pushAll;
    }
}
