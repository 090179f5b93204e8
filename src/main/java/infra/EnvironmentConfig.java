/*
 * Holds two string sets behind a lazily created, process-wide instance. getInstance uses
 * double-checked locking, so only the first caller builds it. contains and isBrandForeground both
 * answer from allowedKeys alone.
 */
package infra;

import java.util.HashSet;

/**
 * Environment Config file
 */
public final class EnvironmentConfig implements Environment2 {

    /**
     * volatile lets the unlocked check in getInstance see a fully constructed instance.
     */
    public static volatile EnvironmentConfig instance = null;

    public final HashSet<String> allowedKeys = new HashSet<String>();

    public final HashSet<String> blockedKeys = new HashSet<String>();

    public static EnvironmentConfig getInstance() {
        if (instance == null) {
            synchronized (EnvironmentConfig.class) {
                if (instance == null) {
                    instance = new EnvironmentConfig();
                }
            }
        }
        return instance;
    }

    public final boolean contains(String accountId) {
        return allowedKeys.contains(accountId);
    }

    /** Whether a brand's conversation screen is in the foreground (MessagingUi spells this class ForegroundService). */
    public final boolean isBrandForeground() {
        // True as soon as any key is in allowedKeys.
        return !allowedKeys.isEmpty();
    }
}
