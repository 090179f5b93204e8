package app.util;

import config.ConfigUtils;

public abstract class ApiConstants {

  public static double oddsMargin;

  /**
   * The base URL is built once, when the class is initialised.
   */
  public static final String BASE_URL = ConfigUtils.join("https://service.example/", "/api/v1");
}
