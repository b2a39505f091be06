package com.talvitro.readbook.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.common.util.Utils;

/**
 * 设备信息工具类
 */
public class RxJavaUtil {

    /**
     * The device's hardware serial, or "unknown" where the system does not give it to apps
     * (Android 10 and later).
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNumber() {
        String serial = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                serial = Build.getSerial();
            } catch (SecurityException e) {
                serial = null;
            }
        }
        if (serial == null) {
            serial = Build.SERIAL;
        }
        return serial;
    }

    /**
     * The device model with an id unique to this device and app signing key (ANDROID_ID), e.g.
     * "MI 9_3f2a9c0e1b7d4c55", sent with the usage statistics.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueSerialNumber() {
        String androidId = Settings.Secure.getString(Utils.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return Build.MODEL + "_" + androidId;
    }
}
