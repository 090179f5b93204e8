package app.connection;

import java.util.HashMap;
import java.util.Map;

import com.selvenia.v9.R;

import analytics.Stats;
import app.auth3.PreferenceStore;
import app.messaging.util.AppConfig;
import logging.Logger;
import threading.SdkExecutor;

/**
 * The connection flow's configuration step (CollectSDKConfigurationDataTask): off the main thread (collect) the
 * configuration values the host may override at run time are written to the log, the publish time is stored and
 * the listener is told the step succeeded.
 */
public final class CloseStep extends ConnectionTask {

    @Override
    public final String getTaskName() {
        return "CollectSDKConfigurationDataTask";
    }

    @Override
    public final void execute() {
        Stats.configStartTime = System.currentTimeMillis();
        SdkExecutor.runOnBackground(this::collect);
    }

    public final void collect() {
        CloseStep closeStep = this;
        // Colour fields are collected but never logged; only the boolean, integer and
        // string sections go into the configuration text.
        HashMap booleanFields = AppConfig.buildConfigKeyMap(R.bool.class);
        AppConfig.buildConfigKeyMap(R.color.class);
        HashMap integerFields = AppConfig.buildConfigKeyMap(R.integer.class);
        HashMap stringFields = AppConfig.buildConfigKeyMap(R.string.class);
        StringBuilder stringBuilder3 = new StringBuilder("SDKConfiguration: ");
        stringBuilder3.append(CloseStep.formatSection(booleanFields, 2));
        stringBuilder3.append(CloseStep.formatSection(integerFields, 1));
        stringBuilder3.append(CloseStep.formatSection(stringFields, 3));
        String configText = stringBuilder3.toString();
        Logger.debug("CollectConfigurationDataTask", "Android configuration is: " + configText);
        Stats.configEndTime = System.currentTimeMillis();
        Logger.log("AmsConnectionAnalytics", 2, "CollectSDKConfigurationDataTask: task time = " + (Stats.configEndTime - Stats.configStartTime) + " millis");
        PreferenceStore.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the publish time under the app-level preferences; the logged value is a
        // second clock read, so it can differ slightly from the stored one.
        PreferenceStore.putLong2(currentTimeMillis, "configuration_data_publish_date_preference_key", "appLevelPreferences");
        Logger.debug("CollectConfigurationDataTask", "Android configuration setLongValue: " + System.currentTimeMillis());
        closeStep.listener.onStarted();
    }

    /**
     * One section of the configuration text: each resource of the map (id to field name, as
     * AppConfig.buildConfigKeyMap gives them) with its current value, read as an integer (type 1), a boolean (type 2)
     * or a string (type 3).
     */
    public static String formatSection(HashMap keys, int type) {
        StringBuilder section = new StringBuilder();
        for (Object item : keys.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            int id = (Integer) entry.getKey();
            Object value = type == 1 ? AppConfig.getIntConfig(id) : type == 2 ? AppConfig.getBooleanConfig(id) : AppConfig.getStringConfig(id);
            section.append(entry.getValue()).append(": ").append(value).append("; ");
        }
        return section.toString();
    }
}
