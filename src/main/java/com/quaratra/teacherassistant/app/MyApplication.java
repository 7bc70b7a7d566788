package com.quaratra.teacherassistant.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.quaratra.teacherassistant.eventbus.ISDLEventBus;
import com.quaratra.teacherassistant.ui.activity.PasswordLogin;
import com.quaratra.teacherassistant.util.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context for the helpers, the version name, and the creation screens that
 * canlActivity closes together.
 */
public class MyApplication extends Application {
    public static String versionname = "";
    private static Context context;
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        try {
            versionname = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every activity added with addActivity.
     */
    public static void canlActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * The session reset after a reply that the token is no longer valid: clears it, tells the
     * screens that the user is signed out and opens the sign-in screen.
     */
    public static void init() {
        SpUtil.put("token", "");
        EventBus.getDefault().post(new ISDLEventBus("2"));
        context.startActivity(new Intent(context, PasswordLogin.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
