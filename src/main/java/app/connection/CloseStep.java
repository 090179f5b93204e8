package app.connection;

import java.util.HashMap;
import java.util.Map;

import analytics.Stats;
import app.messaging.util.AppConfig;
import messaging.ui.ActionTask;
import threading.SdkExecutor;

/**
 * The connection flow's configuration step (CollectSDKConfigurationDataTask): off the main thread (ActionTask kind 7)
 * the configuration values the host may override at run time are written to the log, the publish time is stored and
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
        SdkExecutor.runOnBackground(new ActionTask(7, this));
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
