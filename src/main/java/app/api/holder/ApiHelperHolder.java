/*
 * Wraps one ApiHolder reference; the field is final, so it never changes after construction.
 */
package app.api.holder;

import app.api.ApiHolder;

public final class ApiHelperHolder {
  
  public final ApiHolder apiHelper;

  public ApiHelperHolder(final ApiHolder apiHelper) {
    super();
    this.apiHelper = apiHelper;
  }
}
