/*
 * Holds one ApiService instance in a final field so callers can pass the calls around together.
 */
package app.api;

public final class ApiHolder {
    public final ApiService api;

    public ApiHolder(ApiService apiService) {
        this.api = apiService;
    }
}
