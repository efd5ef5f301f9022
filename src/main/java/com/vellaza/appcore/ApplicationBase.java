/*
 * Serves as the application's base class. As the base context attaches it installs MultiDex and
 * registers push notifications with a callback that builds the registration URL. In onCreate it
 * stores itself as a static context, builds and publishes the Dagger component, clears start-up
 * files, and records the language, screen size and low-memory state. The static helpers read that
 * shared state, so mContext, mScreenSize and mScreenInches are usable only after onCreate has run.
 * Subclasses supply the application id and intent actions through the protected static fields.
 */
package com.vellaza.appcore;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.vellaza.appcore.dagger.AppComponent;
import com.vellaza.appcore.dagger.DaggerAppComponent;
import com.vellaza.core.StaticValues;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.obsavo.android.dagger.DaggerProvider;
import com.obsavo.wallpaper_support.dagger.FileManagerModule;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import pl.obsavo.network.dagger.NetworkModule;
import pl.obsavo.notifications.WPNotification;

public abstract class ApplicationBase extends Application {

    /**
     * Not assigned here; a subclass sets these, and getRestartIntent, getMainIntent and
     * getPreviewIntent read them.
     */
    protected static String mApplicationId;
    protected static String mMainIntentAction;
    protected static String mPreviewIntentAction;
    private static ApplicationBase mContext;
    private static int[] mScreenSize;
    /**
     * Diagonal in inches, computed by screenInch; it stays 1.0 until then.
     */
    private static double mScreenInches = 1.0;
    private static GoogleAnalytics analytics;
    private AppComponent daggerComponent;


    public AppComponent getDaggerComponent() { return daggerComponent; }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);

        // The callback calls getDeviceId_2, which reads daggerComponent as assigned in onCreate,
        // so the callback relies on being invoked after onCreate rather than during this attach
        // step.
        WPNotification.INSTANCE.init(ApplicationBase.this,
                R.drawable.ic_launcher,
                WPNotification.INSTANCE.getDefaultStartIntent(ApplicationBase.this),
                new Function1<String, String>() {
                    @Override
                    public String invoke(String s) {
                        // Builds the push registration URL for the given FCM token
                        String url = "https://wallpapers.example/android/powiadomienia_push.php?opcja=dodaj"
                                + "&application_id=" + context.getResources().getString(R.string.id_app);
                        url += "&token_fcm=" + s;
                        url += "&android_id=" + getDeviceId_2();
                        url += "&godzina=" + getTime();
                        url += "&jezyk=" + Locale.getDefault();
                        url += "&ver=jdoe";

                        return url;
                    }
                }
        );
    }

    public static String getTime(){
        // Formats the current local time as hour and minute in 24-hour form, e.g. 14:05.
        return new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because screenInch and the static helpers reach the system through getContext.
        mContext = this;

        ActiveAndroid.initialize(this);

        //Init Dagger
        daggerComponent = DaggerAppComponent.builder()
                .application(this)
                .fileModule(new FileManagerModule("EasyWallpapers"))
                .networkModule(new NetworkModule(StaticValues.ServerAddress, false, 10000L))
                .build();
        DaggerProvider.INSTANCE.initComponent(daggerComponent);

        // Needs daggerComponent assigned just above; before that assignment getDaggerComponent
        // returns null.
        getDaggerComponent().getFileManager().clearFilesOnStart();

        StaticValues.Language = Locale.getDefault().getLanguage();

        screenInch();

        //Set low memory flag on create
        final long maxMemory = Runtime.getRuntime().maxMemory();
        // The threshold is 50,000,000 bytes of maximum heap; the flag is only raised here and
        // never cleared in this class.
        if (maxMemory < 50000000) {
            StaticValues.setIsLowMemory(true);
        }
        Log.v("onCreate", "maxMemory:" + maxMemory);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Reads the active network four times and returns true if any reading was connected or
     * connecting; mContext must already be set by onCreate.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        SparseBooleanArray connectivityInfo = new SparseBooleanArray();
        int max = 4;
        for (int i = 0; i < max; i++) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            boolean connect = (netInfo != null && netInfo.isConnectedOrConnecting());
            connectivityInfo.put(i, connect);
        }

        // indexOfValue gives -1 when no stored entry is true, so the result is false only if every
        // reading failed.
        return connectivityInfo.indexOfValue(true) >= 0;
    }

    /**
     * The intent carries only the action a subclass stored in mMainIntentAction.
     */
    public static Intent getMainIntent(Context context) {
        return new Intent(mMainIntentAction);
    }

    public static Intent getPreviewIntent(Context context) {
        return new Intent(mPreviewIntentAction);
    }

    public static void screenInch() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        mScreenSize = getRealDeviceSizeInPixels();

        // Diagonal = sqrt((w/xdpi)^2 + (h/ydpi)^2). For example, 1080x1920 at 420 dpi gives about
        // 2.57 and 4.57 inches, which is roughly 5.25.
        double x = Math.pow(mScreenSize[0] / dm.xdpi, 2);
        double y = Math.pow(mScreenSize[1] / dm.ydpi, 2);
        mScreenInches = Math.sqrt(x + y);
    }

    public static int[] getRealDeviceSizeInPixels() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        int[] size = new int[2];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        size[0] = displayMetrics.widthPixels;
        size[1] = displayMetrics.heightPixels;
        try {
            Point realSize = new Point();
            // getRealSize is called by reflection; if the lookup or the call throws, the catch
            // keeps the metrics size, which can be smaller than the full panel.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            size[0] = realSize.x;
            size[1] = realSize.y;
        } catch (Exception e) {
        }
        return size;
    }

    public String getDeviceId_2() {
        // Delegates to the Dagger component, so it works only after onCreate has built it.
        return getDaggerComponent().getUniqueAppId();
    }

    public static String getAppId() {
        return getContext().getResources().getString(R.string.id_app);
    }

    public static int getScreenWidth() {
        // Rounds the width up to the next multiple of 100: 1080 gives 1100, and 1000 stays 1000.
        // mScreenSize must already be filled by screenInch.
        return ((mScreenSize[0] + 99) / 100) * 100;
    }

    public static int[] getScreenSizeInPx() {
        return mScreenSize;
    }

    public static int getScreenInch() {
        // Truncates, then adds one: 5.25 gives 6, and an exact 6.0 gives 7.
        return (int) mScreenInches + 1;
    }

    public static ApplicationBase getApplicationBase() {
        return mContext;
    }

    public static Intent getRestartIntent() {
        // getLaunchIntentForPackage may return null when mApplicationId names no launchable
        // package, and addFlags would then throw.
        Intent i = mContext.getPackageManager()
                .getLaunchIntentForPackage(mApplicationId);
        // Clearing the task makes the launch start the app from a fresh task; the launch intent's
        // new-task flag stays, as clearing the task needs it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return i;
    }
}
