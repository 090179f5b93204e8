/*
 * Exposes authentication handler registration for a session by forwarding each request to one of
 * two registration services given at construction. The older form takes a path, the set of session
 * details to request and a control handler, and returns nothing. The authenticator form takes a
 * name and returns a future for the Registration. Each method null-checks its arguments before
 * delegating, so bad input throws NullPointerException without reaching a registration service.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.features.control.clients.AuthenticationControl;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.services.AuthenticationHandlerRegistration;
import com.dortaria.diffusion.client.internal.services.AuthenticatorRegistration;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;

import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

/**
 * Implementation of {@link AuthenticationControl}.
 */
public final class AuthenticationControlImpl extends AbstractFeature implements AuthenticationControl {

  private final AuthenticatorRegistration authenticatorRegistration;
  private final AuthenticationHandlerRegistration authenticationHandlerRegistration;

  /**
   * Constructor.
   *
   * @param feature
   * @param session
   * @param authenticatorRegistration
   * @param authenticationHandlerRegistration
   */
  public AuthenticationControlImpl(Session feature, InternalSession session,
      AuthenticatorRegistration authenticatorRegistration,
      AuthenticationHandlerRegistration authenticationHandlerRegistration) {

    super(feature, session);
    this.authenticatorRegistration = authenticatorRegistration;
    this.authenticationHandlerRegistration = authenticationHandlerRegistration;
  }

  @Override
  public void setAuthenticationHandler(String path,
      Set<SessionDetails.DetailType> requestedSessionDetail,
      ControlAuthenticationHandler handler) throws SessionClosedException {

    // Failures of this older form reach the caller only through the declared
    // SessionClosedException or an exception thrown by the registration service, since nothing is
    // returned.
    authenticationHandlerRegistration.registerAuthenticationHandler(
        Objects.requireNonNull(path, "handlerName is null"),
        Objects.requireNonNull(requestedSessionDetail, "requestedDetail is null"),
        Objects.requireNonNull(handler, "handler is null"));
  }

  @Override
  public CompletableFuture<Registration> setAuthenticationHandler(String handlerName, ControlAuthenticator authenticator) {

    // Apart from the null checks, this method adds no handling of its own: the returned future is
    // the one the authenticator registration service produces.
    return authenticatorRegistration.register(
        Objects.requireNonNull(handlerName, "handlerName is null"),
        Objects.requireNonNull(authenticator, "authenticator is null"));
  }
}
