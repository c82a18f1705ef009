/*
 * Asks the meeting service to delete the random meeting tied to the caller's token, sending the
 * token as a Bearer authorization header.
 */
package com.vallezo.android.sdk.data.request.cloud.meeting;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

public class DeleteRandomMeetingRequest extends BaseCloudRequest {
    private String token;

    public DeleteRandomMeetingRequest(@Nullable CloudManager parent) {
        super(parent);
    }

    public DeleteRandomMeetingRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        String tokenHeader = "Bearer " + token;
        // Runs synchronously and the response is not read, so execute() reports trouble only
        // through an exception from the call.
        ServiceFactory.getMeetingService(parent.getCloudConf().getApiBase())
                .deleteRandomMeeting(tokenHeader)
                .execute();
    }
}
