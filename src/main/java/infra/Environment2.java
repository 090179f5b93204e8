package infra;

/**
 * Tells whether an account (brand) is one the app is in the foreground for; the connection states connect only
 * such accounts (EnvironmentConfig holds them).
 */
public interface Environment2 {
    boolean contains(String accountId);
}
