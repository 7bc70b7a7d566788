package com.quaratra.teacherassistant.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The device facts of the first-open report and the version check.
 */
public class GetInfoUtils {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The OAID needs the MSA SDK, which the app doesn't have.
     */
    public static String getOAID(Context context) {
        return "";
    }

    /**
     * Empty where the system gives no IMEI to the app (Android 10 on, or without permission).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
