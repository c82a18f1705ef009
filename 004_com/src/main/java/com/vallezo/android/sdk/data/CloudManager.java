package com.vallezo.android.sdk.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.utils.CloudConf;
import com.vallezo.android.sdk.data.utils.ServerUtils;
import com.vallezo.android.sdk.rx.RxCallback;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs cloud requests on a background thread against its CloudConf and reports each to its
 * callback on the main thread. It also holds the signed-in session token and an EventBus for
 * progress.
 */
public class CloudManager {
    static final Scheduler MAIN_THREAD = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private CloudConf cloudConf;
    private String token;
    private final EventBus eventBus = new EventBus();

    public CloudManager() {
        cloudConf = CloudConf.defaultCloudConf();
    }

    public CloudConf getCloudConf() {
        return cloudConf;
    }

    /**
     * Switches this manager to the current server's SendToBoox API.
     */
    public CloudManager useSendToBooxConf() {
        ServerInfo serverInfo = ServerUtils.getInstance().getCurrentServer();
        cloudConf = CloudConf.fromApiBase(serverInfo.getOnyxSend2BooxApiBaseUrl(), cloudConf.getCloudStorage());
        return this;
    }

    public String getToken() {
        return token;
    }

    public CloudManager setToken(String token) {
        this.token = token;
        return this;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public <T extends BaseCloudRequest> void submit(final Context context, final T request, final RxCallback<T> callback) {
        request.setContext(context);
        if (request.getCloudManager() == null) {
            request.setCloudManager(this);
        }
        Observable.fromCallable(() -> {
            request.execute();
            return request;
        }).subscribeOn(Schedulers.io())
                .observeOn(MAIN_THREAD)
                .doFinally(callback::onFinally)
                .subscribe(callback);
    }
}
