/*
 * Holds a shared mutable odds margin and the API base URL.
 */
package app.util;


public abstract class ApiConstants {

  public static double oddsMargin;

  public static final String BASE_URL = "https://service.example" + "/api/v1";
}
