/*
 * Declares six accessors: three boolean status checks and three getters for settings, policy and
 * status objects.
 */
package messages;

public interface ConversationFlags {

    boolean isActive();
    DetailedScoreAdapter getSettings();
    boolean isEnabled();
    ActivityResultHandler getPolicy();
    boolean isReady();
    AnimatorEndListener getStatus();
}
