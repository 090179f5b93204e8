/*
 * Adds startup work after super.onCreate has set the instance and registered the lifecycle
 * callbacks: it initialises the config, requests domain data from the web and restores the saved
 * locale. The saved locale is applied again after every configuration change, because the system
 * can reset it.
 */
package com.selvenia.v9;

import android.content.res.Configuration;

import com.selvenia.v9.connection.DomainDataProvider;
import com.selvenia.v9.tool.ConfigManager;
import com.selvenia.v9.tool.Utility;

public class InitApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();

        ConfigManager.initalize(this);

        // Get Domain Data from Web
        DomainDataProvider.getInstance().getDomainFromWeb(this);

        // restore language from shared preferences
        Utility.setLocaleFromSharePreferences(this);


        // An uncaught exception on any thread now goes to Utility.forceCloseApp; a handler
        // installed earlier is no longer called.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                Utility.forceCloseApp(InitApp.this);
            }
        });
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // restore language from shared preferences
        Utility.setLocaleFromSharePreferences(this);
    }
    @Override
    protected void onAppPause() {
        super.onAppPause();
    }
}
