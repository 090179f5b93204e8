/*
 * Immutable fetch outcome: a status, where only 0 leads to storing the config, plus the fetched
 * config and a detail string.
 */
package id;

public final class FetchResult {
    public final int status;
    public final BaseBindingFragment config;
    public final String detail;

    public FetchResult(int status, BaseBindingFragment config, String detail) {
        this.status = status;
        this.config = config;
        this.detail = detail;
    }
}
