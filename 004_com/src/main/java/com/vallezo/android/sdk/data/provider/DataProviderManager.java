/*
 * Hands out one shared instance of each provider kind, creating it on the first request and
 * returning the same object after that. Each getter is static synchronized on the class, so two
 * threads asking at once cannot build two instances. Nothing resets the fields, so an instance
 * lasts as long as the class stays loaded.
 */
package com.vallezo.android.sdk.data.provider;

import com.vallezo.android.sdk.data.provider.account.AccountProviderBase;
import com.vallezo.android.sdk.data.provider.account.RemoteAccountProvider;
import com.vallezo.android.sdk.data.provider.reader.RemoteStatisticsProvider;
import com.vallezo.android.sdk.data.provider.reader.StatisticsProviderBase;

/**
 * The shared providers: local ones read the SDK's own databases, remote ones go through content
 * providers.
 */
public class DataProviderManager {
    /**
     * Each field is null until its getter first runs, so read them only through the getters.
     */
    private static DataProviderBase localDataProvider;
    private static DataProviderBase remoteDataProvider;
    private static AccountProviderBase remoteAccountProvider;
    private static StatisticsProviderBase remoteStatisticsProvider;

    public static synchronized DataProviderBase getLocalDataProvider() {
        if (localDataProvider == null) {
            localDataProvider = new LocalDataProvider();
        }
        return localDataProvider;
    }

    public static synchronized DataProviderBase getRemoteDataProvider() {
        if (remoteDataProvider == null) {
            remoteDataProvider = new RemoteDataProvider();
        }
        return remoteDataProvider;
    }

    public static synchronized AccountProviderBase getRemoteAccountProvider() {
        if (remoteAccountProvider == null) {
            remoteAccountProvider = new RemoteAccountProvider();
        }
        return remoteAccountProvider;
    }

    public static synchronized StatisticsProviderBase getRemoteStatisticsProvider() {
        if (remoteStatisticsProvider == null) {
            remoteStatisticsProvider = new RemoteStatisticsProvider();
        }
        return remoteStatisticsProvider;
    }
}
