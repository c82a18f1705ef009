/*
 * Reads the device's touch-panel details, builds a capacitive and a stylus firmware entry when
 * each is present, and posts them to the OTA service to learn which firmware the server offers for
 * them. execute() fills tpTypes first so that each firmware the server returns can be filed under
 * the panel type whose touch name it carries. Callers read getResultMap() or hasValidFirmware()
 * after execute() has run.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.QueryResult;
import com.vallezo.android.sdk.data.model.TPFirmware;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class TPFirmwareQueryRequest extends BaseCloudRequest {

    // touch name -> touch panel type ("Capacitive" / "Stylus")
    private Map<String, String> tpTypes = new HashMap<>();
    /**
     * Keyed by the type label from tpTypes, so it holds at most two entries; e.g. a returned
     * firmware with the stylus touch name lands under "Stylus".
     */
    private Map<String, TPFirmware> resultMap = new HashMap<>();

    public TPFirmwareQueryRequest(@Nullable CloudManager parent) {
        super(parent);
    }

    public Map<String, TPFirmware> getResultMap() {
        return resultMap;
    }

    public boolean hasValidFirmware() {
        return !CollectionUtils.isNullOrEmpty(resultMap);
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        QueryResult<TPFirmware> result = new QueryResult<>();
        String info = Device.currentDevice().getTPDetailsInfo();
        TPFirmware capacitive = TPFirmware.getCapacitiveFromString(info);
        if (capacitive != null) {
            tpTypes.put(capacitive.touchName, "Capacitive");
            result.add(capacitive);
        }
        // If both entries share one touch name, the put below replaces "Capacitive" with "Stylus"
        // in tpTypes.
        TPFirmware stylus = TPFirmware.getStylusFromString(info);
        if (stylus != null) {
            tpTypes.put(stylus.touchName, "Stylus");
            result.add(stylus);
        }
        Response<List<TPFirmware>> response = RetrofitUtils.executeCall(ServiceFactory.getOTAService(parent.getCloudConf().getApiBase())
                .tpFirmwareUpdate(result));
        // A non-successful response leaves resultMap empty without throwing, so hasValidFirmware()
        // then reports false.
        if (response.isSuccessful()) {
            for (TPFirmware firmware : response.body()) {
                if (firmware != null) {
                    resultMap.put(tpTypes.get(firmware.touchName), firmware);
                }
            }
        }
    }
}
