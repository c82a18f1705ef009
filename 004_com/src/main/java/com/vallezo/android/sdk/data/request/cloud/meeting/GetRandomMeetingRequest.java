/*
 * Fetches the random meeting for the caller's token from the meeting service, unwraps the data
 * field of the reply envelope, and keeps it for getRandomMeet().
 */
package com.vallezo.android.sdk.data.request.cloud.meeting;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.ResponeData;
import com.vallezo.android.sdk.data.model.meeting.RandomMeet;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Response;

public class GetRandomMeetingRequest extends BaseCloudRequest {
    private String token;
    private RandomMeet randomMeet;

    public GetRandomMeetingRequest(@Nullable CloudManager parent) {
        super(parent);
    }

    public GetRandomMeetingRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        // The prefix is added here, so setToken() takes the raw token; e.g. "abc" is sent as
        // "Bearer abc".
        String tokenHeader = "Bearer " + token;
        Response<ResponeData<RandomMeet>> response = ServiceFactory.getMeetingService(parent.getCloudConf().getApiBase())
                .getRandomMeeting(tokenHeader)
                .execute();
        // The status code is not checked; the body's data field is stored directly.
        randomMeet = response.body().data;
    }

    public RandomMeet getRandomMeet() {
        return randomMeet;
    }
}
