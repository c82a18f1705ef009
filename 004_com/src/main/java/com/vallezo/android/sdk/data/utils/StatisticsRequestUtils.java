/*
 * Stamps lists of statistics models in place with an account id or a MAC string; the models are
 * changed here but not saved.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;

import java.util.List;

public class StatisticsRequestUtils {

    /**
     * Does nothing for a null or logged-out account. Account id 0 is written as "", while 1234
     * becomes "1234".
     */
    public static void updateStatisticAccountID(OnyxAccountModel onyxAccountModel, List<OnyxStatisticsModel> saveStatistic) {
        if (onyxAccountModel == null || !onyxAccountModel.isLoggedIn()) {
            return;
        }
        String account_id = onyxAccountModel.getAccountId() == 0 ? "" : String.valueOf(onyxAccountModel.getAccountId());
        for (OnyxStatisticsModel statisticsModel : saveStatistic) {
            statisticsModel.setAccountId(account_id);
        }
    }

    /**
     * Every model in the list gets the same mac value, including null.
     */
    public static void updateStatisticsMac(List<OnyxStatisticsModel> notsyncedList, String mac) {
        for (OnyxStatisticsModel model : notsyncedList) {
            model.setMac(mac);
        }
    }

}
