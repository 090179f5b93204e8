/*
 * Holds one ApiHolder in a public final field that only the constructor sets.
 */
package app.api.holder;

import app.api.ApiHolder;

public final class ApiHelperCarrier {
  
  public final ApiHolder apiHelper;

  public ApiHelperCarrier(final ApiHolder apiHelper) {
    super();
    this.apiHelper = apiHelper;
  }
}
