/*
 * Scans a list of local paths for a firmware update file and picks the first one that exists and
 * passes the device's model check. firmwareExist reports whether any listed file exists at all.
 * firmwarePath is set only for an accepted file.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.device.Device;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.OTAUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckLocalFirmwareRequest extends BaseCloudRequest {

    private List<String> pathList = new ArrayList<>();
    private String firmwarePath = null;
    private boolean firmwareExist = false;

    public CheckLocalFirmwareRequest(CloudManager parent, List<String> list) {
        super(parent);
        pathList = list;
    }

    public String getFirmwarePath() {
        return firmwarePath;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        // Example: for paths [a, b], where a exists but fails the legality check and b exists and
        // passes, firmwareExist becomes true and firmwarePath is cleared at a. It is then set to b
        // and the loop stops. When the device does not require model verification, the first
        // existing path is taken.
        for (String localPath : pathList) {
            if (FileUtils.fileExist(localPath)) {
                firmwareExist = true;
                firmwarePath = null;
                if (!Device.currentDevice().shouldVerifyUpdateModel() || OTAUtil.checkLocalUpdateZipLegality(localPath)) {
                    firmwarePath = localPath;
                    break;
                }
            }
        }
    }

    public boolean isFirmwareExist() {
        return firmwareExist;
    }
}
