/*
 * Lists the stages a consumer's authentication moves through, including expiry.
 */
package app.auth3;

public enum AuthState {
	NOT_AUTHENTICATED,
	AUTH_IN_PROGRESS,
	AUTHENTICATED,
	AUTH_FAILED,
	EXPIRED
}
