/*
 * Static helpers that convert a ContentFilterConfig and a DeviceInfo2 into the
 * DeviceContentFilters and DeviceMetadata models used by the sync package.
 */
package com.talvito.ellavan.sync;

import android.os.Build;

import app.artist.DeviceInfo2;

import com.talvito.ellavan.sync.models.DeviceContentFilters;
import com.talvito.ellavan.sync.models.DeviceMetadata;
import com.talvito.ellavan.utils.ContentFilterConfig;

import java.util.Date;

public final class UserPreferencesRepositoryKt {
    static final DeviceContentFilters toDeviceContentFilters(ContentFilterConfig contentFilterConfig) {
        // blockPodcasts is boxed to Boolean, while the other values are passed exactly as the
        // getters return them.
        return new DeviceContentFilters(contentFilterConfig.getFiltersEnabled(), contentFilterConfig.getAllowFemaleSingers(), contentFilterConfig.getBlockVideos(), Boolean.valueOf(contentFilterConfig.getBlockPodcasts()), contentFilterConfig.getFemalePasscodeHash());
    }

    static final DeviceMetadata toDeviceMetadata(DeviceInfo2 deviceInfo) {
        String deviceName = deviceInfo.deviceName;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // Name, SDK and app version come from deviceInfo, and manufacturer, model and OS release
        // come from Build. The Date is taken at call time, so two calls with the same deviceInfo
        // differ only in timestamp.
        return new DeviceMetadata(deviceName, manufacturer, model, osVersion, deviceInfo.sdkVersion, deviceInfo.appVersion, null, new Date(), 64, null);
    }
}
