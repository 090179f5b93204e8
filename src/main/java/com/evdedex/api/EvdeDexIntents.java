package com.evdedex.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.model.AgentData;

public class EvdeDexIntents {
    /**
     * Send on error intent.
     * @param context
     * @param onErrorTaskType - task type which errored
     * @param msg - error message
     */
    
    public static void sendOnErrorIntent(Context context, TaskType onErrorTaskType, String msg) {
        Intent onErrorIntent = new Intent(IEvdeDexIntentAction.LP_ON_ERROR_INTENT_ACTION);
        onErrorIntent.putExtra(IEvdeDexIntentExtras.LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA, msg);
        // The task type travels as its enum ordinal, so the order of TaskType constants is part of
        // the contract with getOnErrorTaskType; reordering or inserting constants changes which
        // type a receiver decodes. A null task type throws here before anything is sent.
        onErrorIntent.putExtra(IEvdeDexIntentExtras.LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA, onErrorTaskType.ordinal());
        // Broadcasts go through LocalBroadcastManager, so only receivers registered with the same
        // manager inside this process see them. The application context is used so the manager
        // instance is shared by every sender and receiver, whatever context the caller passed. A
        // null context throws before the intent is sent.
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onErrorIntent);
    }

    /**
     * Send on token expired intent.
     * @param context
     */
    
    public static void sendOnTokenExpired(Context context) {
        Intent onErrorIntent = new Intent(IEvdeDexIntentAction.LP_ON_TOKEN_EXPIRED_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onErrorIntent);
    }

    /**
     * Send on unauthenticated user expired intent.
     * @param context
     */
    
    public static void sendOnUserExpired(Context context) {
        Intent onErrorIntent = new Intent(IEvdeDexIntentAction.LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onErrorIntent);
    }

    /**
     * Send on conversation started intent
     * @param context
     * @param conversationData - info about conversation
     */
    
    public static void sendOnConversationStarted(Context context, LPConversationData conversationData) {
        Intent onConversationStartedIntent = new Intent(IEvdeDexIntentAction.LP_ON_CONVERSATION_STARTED_INTENT_ACTION);
        // Conversation started and resolved share this key, so getLPConversationData reads either
        // action.
        onConversationStartedIntent.putExtra(IEvdeDexIntentExtras.LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA, conversationData);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onConversationStartedIntent);
    }

    /**
     * Send on conversation resolved intent.
     * @param context
     * @param conversationData - info about conversation
     */
    
    public static void sendOnConversationResolved(Context context, LPConversationData conversationData) {
        Intent onConversationStartedIntent = new Intent(IEvdeDexIntentAction.LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION);
        // Same extra key as the started event; the action alone tells the two apart.
        onConversationStartedIntent.putExtra(IEvdeDexIntentExtras.LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA, conversationData);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onConversationStartedIntent);
    }
    /**
     * Send on conversation fragment closed
     * @param context
     */
    
    public static void sendOnConversationFragmentClosed(Context context) {
        Intent onErrorIntent = new Intent(IEvdeDexIntentAction.LP_ON_CONVERSATION_FRAGMENT_CLOSED_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onErrorIntent);
    }

    /**
     * Send on connection changed intent
     * @param context
     * @param isConnected - true if connected otherwise false
     */
    
    public static void sendOnConnectionChanged(Context context, boolean isConnected) {
        Intent onConnectionChanged = new Intent(IEvdeDexIntentAction.LP_ON_CONNECTION_CHANGED_INTENT_ACTION);
        // Read back by getConnectedValue.
        onConnectionChanged.putExtra(IEvdeDexIntentExtras.LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA, isConnected);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onConnectionChanged);
    }

    /**
     * Send on agent typing state changed intent
     * @param context
     * @param agentIsTyping - true if agent is typing otherwise false
     */
    
    public static void sendOnAgentTyping(Context context, boolean agentIsTyping) {
        Intent onAgentTypingIntentAction = new Intent(IEvdeDexIntentAction.LP_ON_AGENT_TYPING_INTENT_ACTION);
        // Read back by getAgentTypingValue.
        onAgentTypingIntentAction.putExtra(IEvdeDexIntentExtras.LP_AGENT_IS_TYPING_INTENT_BOOLEAN_EXTRA, agentIsTyping);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onAgentTypingIntentAction);
    }

    /**
     * Send on agent details changed intent
     * @param context
     * @param agentData - details of agent
     */
    
    public static void sendOnAgentDetailsChanged(Context context, AgentData agentData) {
        Intent onAgentDetailsChanged = new Intent(IEvdeDexIntentAction.LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION);
        // Details changed and avatar tapped share this key, so getAgentData reads either action.
        onAgentDetailsChanged.putExtra(IEvdeDexIntentExtras.LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA, agentData);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onAgentDetailsChanged);
    }
    
    public static void sendOnAgentAvatarTapped(Context context, AgentData agentData) {
        Intent onAgentAvatarTapped = new Intent(IEvdeDexIntentAction.LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION);
        // Uses the same agent data key as sendOnAgentDetailsChanged.
        onAgentAvatarTapped.putExtra(IEvdeDexIntentExtras.LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA, agentData);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onAgentAvatarTapped);
    }


    /**
     * Send on CSAT launched intent
     * @param context
     */
    
    public static void sendOnCsatLaunched(Context context) {
        Intent onCsatLaunchedIntentAction = new Intent(IEvdeDexIntentAction.LP_ON_CSAT_LAUNCHED_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onCsatLaunchedIntentAction);
    }

    /**
     * Send on CSAT dismissed intent
     * @param context
     */
    
    public static void sendOnCsatDismissed(Context context) {
        Intent onCsatDismissedIntentAction =  new Intent(IEvdeDexIntentAction.LP_ON_CSAT_DISMISSED_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onCsatDismissedIntentAction);
    }

    /**
     * Send on CSAT submitted intent
     * @param context
     * @param conversationId
     */
    
    public static void sendOnCsatSubmitted(Context context, String conversationId) {
        Intent onCsatSubmittedIntentAction =  new Intent(IEvdeDexIntentAction.LP_ON_CSAT_SUBMITTED_INTENT_ACTION);
        // The conversation id is read back by getConversationID.
        onCsatSubmittedIntentAction.putExtra(IEvdeDexIntentExtras.LP_CONVERSATION_ID_INTENT_STRING_EXTRA, conversationId);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onCsatSubmittedIntentAction);
    }

    /**
     * Send on CSAT skipped intent
     * @param context
     */
    
    public static void sendOnCsatSkipped(Context context) {
        Intent onCsatSkippedIntentAction =  new Intent(IEvdeDexIntentAction.LP_ON_CSAT_SKIPPED_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onCsatSkippedIntentAction);
    }

    public static void sendOnConversationMarkedAsUrgent(Context context) {
        Intent onConversationMarkedAsUrgentIntentAction =  new Intent(IEvdeDexIntentAction.LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onConversationMarkedAsUrgentIntentAction);
    }

    public static void sendOnConversationMarkedAsNormal(Context context) {
        Intent onConversationMarkedAsNormalIntentAction =  new Intent(IEvdeDexIntentAction.LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onConversationMarkedAsNormalIntentAction);
    }

    /**
     * Send on offline hours changes
     * @param context
     * @param isOfflineHoursOn
     */
    
    public static void sendOnOfflineHoursChanges(Context context, boolean isOfflineHoursOn) {
        Intent onOfflineHoursChangesIntentAction =  new Intent(IEvdeDexIntentAction.LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION);
        // Read back by getOfflineHoursOn, which returns false when the extra is absent.
        onOfflineHoursChangesIntentAction.putExtra(IEvdeDexIntentExtras.LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA, isOfflineHoursOn);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onOfflineHoursChangesIntentAction);
    }

    /**
     * Called when user deny permission
     * Used to manualy handle user actions on denied permissions
     * @param context
     * @param permissionType
     * @param doNotShowAgainMark
     */
    
    public static void sendOnUserDeniedPermission(Context context, PermissionType permissionType, boolean doNotShowAgainMark) {
        Intent onUserDeniedPermission = new Intent(IEvdeDexIntentAction.LP_ON_USER_DENIED_PERMISSION);
        // The permission type is sent as its enum ordinal, so PermissionType constant order must
        // stay fixed for getPermissionType to decode it. A null permission type throws here.
        onUserDeniedPermission.putExtra(IEvdeDexIntentExtras.LP_PERMISSION_TYPE_EXTRA, permissionType.ordinal());
        // Read back by getPermissionDoNotShowAgainMarked.
        onUserDeniedPermission.putExtra(IEvdeDexIntentExtras.LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA, doNotShowAgainMark);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onUserDeniedPermission);
    }

    /**
     * Called after user action on dialog showed on first user interaction (like tap on upload file)
     * @param context
     * @param permissionType - type of permission (camera, files etc)
     */
    
    public static void sendOnUserActionOnPreventedPermission(Context context, PermissionType permissionType) {
        Intent onUserActionOnPreventedPermission = new Intent(IEvdeDexIntentAction.LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION);
        // Same ordinal encoding as sendOnUserDeniedPermission, read back by getPermissionType.
        onUserActionOnPreventedPermission.putExtra(IEvdeDexIntentExtras.LP_PERMISSION_TYPE_EXTRA, permissionType.ordinal());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onUserActionOnPreventedPermission);
    }
    public static void sendOnStructuredContentLinkClicked(Context context, String linkURI) {
        Intent onUserActionOnPreventedPermission = new Intent(IEvdeDexIntentAction.LP_ON_STRUCTURED_CONTENT_LINK_CLICKED);
        // Read back by getLinkUri.
        onUserActionOnPreventedPermission.putExtra(IEvdeDexIntentExtras.LP_LINK_URI_EXTRA, linkURI);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(onUserActionOnPreventedPermission);
    }

    /**
     * Returns TaskType which caused onError callback
     * To use only on LP_ON_ERROR_INTENT_ACTION
     * @param intent
     * @return intent extra
     */
    
    @Nullable
    public static TaskType getOnErrorTaskType(Intent intent) {
        // The -1 default marks an absent extra; together with the range check below it turns a
        // missing or out-of-range index into null instead of an ArrayIndexOutOfBoundsException.
        // For example, with five TaskType constants, an index of 5 or -1 yields null.
        int index = intent.getIntExtra(IEvdeDexIntentExtras.LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA, -1);
        TaskType taskType = null;
        if (index >= 0 && index < TaskType.values().length) {
            taskType = TaskType.values()[index];
        }
        return taskType;
    }

    /**
     * Returns msg describing error which cased onError callback
     * To use only on LP_ON_ERROR_INTENT_ACTION
     * @param intent
     * @return intent extra
     */
    @Nullable
    public static String getOnErrorMessage(Intent intent) {
        // Returns null when the intent has no error message, including when a null message was
        // sent.
        return intent.getStringExtra(IEvdeDexIntentExtras.LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA);
    }

    /**
     * Returns LPConversationData info of conversation which called callback.
     * To use only on LP_ON_CONVERSATION_STARTED_INTENT_ACTION or LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION
     * @param intent
     * @return intent extra
     */
    @Nullable
    public static LPConversationData getLPConversationData(Intent intent) {
        // Returns null when the intent carries no conversation data, for example on any action
        // other than conversation started or resolved.
        return intent.getParcelableExtra(IEvdeDexIntentExtras.LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA);
    }

    /**
     * Returns information about user connectivy (true for connected, false for disconnected)
     * To use only on LP_ON_CONNECTION_CHANGED_INTENT_ACTION
     * @param intent
     * @return intent extra
     */
    public static boolean getConnectedValue(Intent intent) {
        // A missing extra reads as false, so a receiver cannot tell "disconnected" from an intent
        // of another action; check the action first.
        return intent.getBooleanExtra(IEvdeDexIntentExtras.LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA,false);
    }

    /**
     * Returns information if agent is typing
     * To use only on LP_ON_AGENT_TYPING_INTENT_ACTION
     * @param intent
     * @return intent extra
     */
    public static boolean getAgentTypingValue(Intent intent) {
        // Defaults to false when the extra is absent, the same value as "not typing".
        return intent.getBooleanExtra(IEvdeDexIntentExtras.LP_AGENT_IS_TYPING_INTENT_BOOLEAN_EXTRA, false);
    }

    /**
     * Returns AgentData of agent which called callback.
     * To use only on LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION or LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION
     * @param intent
     * @return intent extra
     */
    @Nullable
    public static AgentData getAgentData(Intent intent) {
        // Returns null when the extra is absent; both the details-changed and avatar-tapped
        // actions store agent data under this one key.
        return intent.getParcelableExtra(IEvdeDexIntentExtras.LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA);
    }

    /**
     * Returns String id of conversation which called callback.
     * To use only on LP_ON_CSAT_SUBMITTED_INTENT_ACTION
     * @param intent
     * @return intent extra
     */
    @Nullable
    public static String getConversationID(Intent intent) {
        // Returns null when no conversation id was sent.
        return intent.getStringExtra(IEvdeDexIntentExtras.LP_CONVERSATION_ID_INTENT_STRING_EXTRA);
    }

    /**
     * To use only for LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION
     * @param intent
     * @return true if offline hours are on
     */
    public static boolean getOfflineHoursOn(Intent intent) {
       // Defaults to false when the extra is absent, the same value as "offline hours off".
       return intent.getBooleanExtra(IEvdeDexIntentExtras.LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA, false);
    }

    /**
     * Used for passing information about permission on LP_ON_USER_DENIED_PERMISSION and LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION callbacks
     * @param intent
     * @return PermissionType
     */
    @Nullable
    public static PermissionType getPermissionType(Intent intent) {
        // As with the task type, -1 means the extra is absent, and any index outside
        // PermissionType.values() yields null rather than an exception.
        int index = intent.getIntExtra(IEvdeDexIntentExtras.LP_PERMISSION_TYPE_EXTRA, -1);
        PermissionType permissionType = null;
        if (index >= 0 && index < PermissionType.values().length) {
            permissionType = PermissionType.values()[index];
        }
        return permissionType;
    }

    /**
     * LP_ON_USER_DENIED_PERMISSION
     * @param intent
     * @return true if user chose don't show again option
     */
    public static boolean getPermissionDoNotShowAgainMarked(Intent intent) {
        // Defaults to false when the extra is absent, the same value as "not marked".
        return intent.getBooleanExtra(IEvdeDexIntentExtras.LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA, false);
    }

    /**
     * Used on LP_ON_STRUCTURED_CONTENT_LINK_CLICKED callback
     * @param intent
     * @return link uri
     */
    @Nullable
    public static String getLinkUri(Intent intent) {
        // Returns null when no link was sent.
        return intent.getStringExtra(IEvdeDexIntentExtras.LP_LINK_URI_EXTRA);
    }


    /**
     * Return intent filter which can be used for listening for all events
     */
    
    public static IntentFilter getIntentFilterForAllEvents() {
        // This filter covers the actions a receiver would register for in one call. An action
        // added to IEvdeDexIntentAction only reaches a receiver using this filter if it is also
        // added here.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_ERROR_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_TOKEN_EXPIRED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CONVERSATION_STARTED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CONVERSATION_FRAGMENT_CLOSED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CONNECTION_CHANGED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_AGENT_TYPING_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CSAT_LAUNCHED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CSAT_DISMISSED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CSAT_SKIPPED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CSAT_SUBMITTED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_USER_DENIED_PERMISSION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION);
        intentFilter.addAction(IEvdeDexIntentAction.LP_ON_STRUCTURED_CONTENT_LINK_CLICKED);
        return intentFilter;
    }

    /**
     * Interface used for sending intent extra (bundle) arguments
     */
    
    public interface IEvdeDexIntentExtras {
        /**
         * Each key's value equals its name. Senders and getters both use these constants, so a
         * changed value stays consistent inside this class but breaks receivers that hard-code the
         * string.
         */
        String LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA = "LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA";
        String LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA = "LP_ON_ERROR_TASK_TYPE_INTENT_INT_EXTRA";

        String LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA = "LP_CONVERSATION_DATA_INTENT_PARCELABLE_EXTRA";

        String LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA = "LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA";

        String LP_AGENT_IS_TYPING_INTENT_BOOLEAN_EXTRA = "LP_AGENT_IS_TYPING_INTENT_BOOLEAN_EXTRA";

        String LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA  =  "LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA";

        String LP_CONVERSATION_ID_INTENT_STRING_EXTRA = "LP_CONVERSATION_ID_INTENT_STRING_EXTRA";

        String LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA = "LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA";

        String LP_PERMISSION_TYPE_EXTRA ="LP_PERMISSION_TYPE_EXTRA";

        String LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA ="LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA";

        String LP_LINK_URI_EXTRA ="LP_LINK_URI_EXTRA";
    }

    /**
     * Interface used for sending intent action arguments
     */
    
    public interface IEvdeDexIntentAction {
        /**
         * Each action's value equals its name. Receivers match on these strings, so changing a
         * value stops existing receivers from matching.
         */
        String LP_ON_ERROR_INTENT_ACTION = "LP_ON_ERROR_INTENT_ACTION";
        String LP_ON_TOKEN_EXPIRED_INTENT_ACTION = "LP_ON_TOKEN_EXPIRED_INTENT_ACTION";
        String LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION = "LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION";

        String LP_ON_CONVERSATION_STARTED_INTENT_ACTION = "LP_ON_CONVERSATION_STARTED_INTENT_ACTION";
        String LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION = "LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION";
        String LP_ON_CONVERSATION_FRAGMENT_CLOSED_INTENT_ACTION = "LP_ON_CONVERSATION_FRAGMENT_CLOSED_INTENT_ACTION";

        String LP_ON_CONNECTION_CHANGED_INTENT_ACTION = "LP_ON_CONNECTION_CHANGED_INTENT_ACTION";
        String LP_ON_AGENT_TYPING_INTENT_ACTION = "LP_ON_AGENT_TYPING_INTENT_ACTION";
        String LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION = "LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION";
        String LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION = "LP_ON_AGENT_AVATAR_TAPPED_INTENT_ACTION";

        String LP_ON_CSAT_LAUNCHED_INTENT_ACTION = "LP_ON_CSAT_LAUNCHED_INTENT_ACTION";
        String LP_ON_CSAT_DISMISSED_INTENT_ACTION = "LP_ON_CSAT_DISMISSED_INTENT_ACTION";
        String LP_ON_CSAT_SKIPPED_INTENT_ACTION = "LP_ON_CSAT_SKIPPED_INTENT_ACTION";
        String LP_ON_CSAT_SUBMITTED_INTENT_ACTION = "LP_ON_CSAT_SUBMITTED_INTENT_ACTION";

        String LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION = "LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION";
        String LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION = "LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION";

        String LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION = "LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION";

        String LP_ON_USER_DENIED_PERMISSION = "LP_ON_USER_DENIED_PERMISSION";
        String LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION = "LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION";

        String LP_ON_STRUCTURED_CONTENT_LINK_CLICKED = "LP_ON_STRUCTURED_CONTENT_LINK_CLICKED";
    }
}
