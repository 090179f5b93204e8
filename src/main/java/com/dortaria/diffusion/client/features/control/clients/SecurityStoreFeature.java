package com.dortaria.diffusion.client.features.control.clients;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;
import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.types.ErrorReport;

import java.util.Collection;

import java8.util.concurrent.CompletableFuture;

/**
 * A {@link Feature feature} for updating the stores used by the server for authentication and authorisation.
 */
public interface SecurityStoreFeature extends Feature {

  /**
   * Update the security store(s) with the specified bulk store deltas.
   *
   * @param deltas the bulk store deltas
   */
  CompletableFuture<?> updateStore(String deltas);

  /**
   * Update the security store(s) with the specified bulk store deltas.
   *
   * @param deltas the bulk store deltas
   * @param callback the {@link UpdateStoreCallback callback} to receive the result of the change
   */
  void updateStore(String deltas, UpdateStoreCallback callback);

  /**
   * Update the security store(s) with the specified bulk store deltas.
   *
   * @param deltas the bulk store deltas
   * @param context the application specific context
   * @param callback the {@link UpdateStoreContextCallback callback} to receive the result of the change
   * @param <C> the type of the application context
   */
  <C> void updateStore(String deltas, C context, UpdateStoreContextCallback<C> callback);

  /**
   * Callback to receive the result of a security store update.
   */
  @SuppressWarnings("PMD.ShortMethodName")
  interface UpdateStoreCallback extends Callback {

    /**
     * Update was successful.
     */
    void onSuccess();

    /**
     * The update was rejected.
     *
     * @param errors the errors reported while parsing the store deltas
     */
    void onRejected(Collection<ErrorReport> errors);
  }

  /**
   * Callback to receive the result of a security store update.
   *
   * @param <C> the type of the application context
   */
  @SuppressWarnings("PMD.ShortMethodName")
  interface UpdateStoreContextCallback<C> extends ContextCallback<C> {

    /**
     * Update was successful.
     *
     * @param context application specific context
     */
    void onSuccess(C context);

    /**
     * The update was rejected.
     *
     * @param context application specific context
     * @param errors the errors reported while parsing the store deltas
     */
    void onRejected(C context, Collection<ErrorReport> errors);
  }
}
