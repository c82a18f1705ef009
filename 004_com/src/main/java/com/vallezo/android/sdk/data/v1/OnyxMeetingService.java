/*
 * Retrofit GETs that fetch a RandomMeet wrapped in ResponeData and delete it again, each sending
 * the user token in the authorization header.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.JsonRespone;
import com.vallezo.android.sdk.data.model.ResponeData;
import com.vallezo.android.sdk.data.model.meeting.RandomMeet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface OnyxMeetingService {

    /**
     * No parameters besides the header, so the server picks the group from the token alone.
     */
    @GET("im/getRundomGroup")
    Call<ResponeData<RandomMeet>> getRandomMeeting(@Header("authorization") String userToken);

    //deleteRundomGroup
    @GET("im/deleteRundomGroup")
    Call<JsonRespone> deleteRandomMeeting(@Header("authorization") String userToken);

}
