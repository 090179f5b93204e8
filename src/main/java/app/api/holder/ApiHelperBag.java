/*
 * Immutable wrapper that carries a single ApiHolder reference, fixed at construction.
 */
package app.api.holder;

import app.api.ApiHolder;

public final class ApiHelperBag {
  
  public final ApiHolder apiHelper;

  public ApiHelperBag(final ApiHolder apiHelper) {
    super();
    this.apiHelper = apiHelper;
  }
}
