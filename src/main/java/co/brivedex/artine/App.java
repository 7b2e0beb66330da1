/*
 * Sets up process-wide services once, when Android creates the application: crash reporting, a
 * default font applied through ViewPump, a custom crash screen, and a two-level dependency graph.
 * It then hands out a static instance, a shared DataStore, a string-to-boolean flag map and the
 * member injector. Every static getter returns null until onCreate has run.
 */
package co.brivedex.artine;

import android.annotation.SuppressLint;
import android.app.Application;

import co.brivedex.artine.Injection.ApplicationModule;
import co.brivedex.artine.Injection.MemberInjector;
import co.brivedex.artine.Injection.DaggerMemberInjector;
import co.brivedex.artine.Injection.DaggerApplicationComponent;
import co.brivedex.artine.Injection.ApplicationComponent;
import co.brivedex.artine.Injection.NetModule;
import co.brivedex.artine.data.DataStore;
import co.brivedex.artine.features.activities.BaseActivity.ForceCloseActivity;
import co.brivedex.artine.features.activities.splashScreen.SplashScreen;

import com.crashlytics.android.Crashlytics;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import io.fabric.sdk.android.Fabric;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.HashMap;

public class App extends Application {


    private MemberInjector component;

    @SuppressLint("StaticFieldLeak")
    private static App instance;
    /**
     * Shared by name across the app. getFlag unboxes the stored Boolean, so asking for a name that
     * was never set throws a NullPointerException. Only "Main" is seeded, as false, in onCreate.
     */
    private static HashMap<String, Boolean> flags = new HashMap();


    public static void setFlagFalse(String name) {
        flags.put(name, false);
    }

    public static DataStore getStore() {
        return store;
    }

    /**
     * Assigned a new DataStore in onCreate; getStore returns null before that.
     */
    private static DataStore store;

    public static void setFlagTrue(String name) {
        flags.put(name, true);
    }


    public static App getInstance() {
        return instance;
    }


    public static boolean getFlag(String name) {
        return flags.get(name);
    }


    public MemberInjector getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        instance = this;
        store = new DataStore();
        flags.put("Main", false);

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/IRANSansMobile_Light.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());


        // The crash screen stays silent while the app is in the background. A crash within 3000 ms
        // of the previous one gets no new crash screen, and the restart button relaunches
        // SplashScreen.
        CaocConfig.Builder configs = CaocConfig.Builder.create();
        configs.backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT);
        configs.enabled(true);
        configs.showErrorDetails(false);
        configs.showRestartButton(true);
        configs.trackActivities(true);
        configs.minTimeBetweenCrashesMs(3000);
        configs.errorDrawable(R.drawable.error);

        configs.restartActivity(SplashScreen.class);

        configs.errorActivity(ForceCloseActivity.class);
        configs.apply();


        DaggerApplicationComponent.Builder componentBuilder = DaggerApplicationComponent.builder();
        componentBuilder.applicationModule(new ApplicationModule(this));
        componentBuilder.netModule(new NetModule());


        ApplicationComponent applicationComponent = componentBuilder.build();

        DaggerMemberInjector.Builder builder = DaggerMemberInjector.builder();
        builder.applicationComponent(applicationComponent);
        component = builder.build();


        // Runs only after both components exist, with initialize called before prepare.
        applicationComponent.initialize();
        applicationComponent.prepare();


    }


}
