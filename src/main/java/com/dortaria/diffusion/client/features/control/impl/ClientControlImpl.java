/*
 * Lets one session control others: close them, set queue conflation and throttling, read and write
 * their properties, change their authorisation roles, and register listeners for property and
 * queue events. Most operations build a request and send it through a ServiceReference. The five
 * used most are fetched once in the constructor, while the property commands are looked up on each
 * call. Many operations come in three forms: a future form; a callback form that passes the
 * callback as the context to a shared static adapter; and a context-callback form that does the
 * sending. Listener registration goes to the two registration objects supplied at construction.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.features.InvalidFilterException;
import com.dortaria.diffusion.client.features.control.clients.ClientControl;
import com.dortaria.diffusion.client.features.control.clients.MessageQueuePolicy;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.services.QueueEventHandlerRegistration;
import com.dortaria.diffusion.client.internal.services.SessionPropertiesRegistration;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.internal.session.SessionErrorImpl;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.session.SessionId;
import com.dortaria.diffusion.collections.ImmutableSet;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.ChangeAuthorisationRolesFilterRequest;
import com.dortaria.diffusion.command.commands.control.client.ChangeAuthorisationRolesRequest;
import com.dortaria.diffusion.command.commands.control.client.CloseClientRequest;
import com.dortaria.diffusion.command.commands.control.client.CountOrParserErrors;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesRequest;
import com.dortaria.diffusion.command.commands.control.client.GetSessionPropertiesResult;
import com.dortaria.diffusion.command.commands.control.client.SetClientQueueConflationRequest;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesFilterRequest;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesRequest;
import com.dortaria.diffusion.command.commands.control.client.SetSessionPropertiesResult;
import com.dortaria.diffusion.command.commands.control.client.ThrottleClientQueueRequest;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.java7.Functions;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of {@link ClientControl}.
 */
@Immutable
public class ClientControlImpl extends AbstractFeature implements ClientControl {

  /**
   * Stateless adapters shared by every instance; each forwards context-callback events to the
   * plain callback that is passed in as the context.
   */
  private static final ClientContextCallback<ClientCallback> CLIENT_CONTEXT_CALLBACK_ADAPTER =
      new ClientContextCallbackAdapter();

  private static final SessionPropertiesContextCallback<SessionPropertiesCallback> SESSION_PROPERTIES_CONTEXT_CALLBACK_ADAPTER =
    new SessionPropertiesContextCallbackAdapter();

  /**
   * Listener and handler registrations go through these injected objects rather than through
   * command services.
   */
  private final QueueEventHandlerRegistration queueEventHandlerRegistration;

  private final SessionPropertiesRegistration sessionPropertiesRegistration;

  /**
   * The three Void services carry no result. The role-filter service returns either a count or
   * parser errors.
   */
  private final ServiceReference<CloseClientRequest, Void> closeService;
  private final ServiceReference<ThrottleClientQueueRequest, Void> throttleService;
  private final ServiceReference<SetClientQueueConflationRequest, Void> conflateService;
  private final ServiceReference<ChangeAuthorisationRolesFilterRequest, CountOrParserErrors> changeRolesFilterService;
  private final ServiceReference<ChangeAuthorisationRolesRequest, Void> changeRolesService;

  /**
   * Constructor.
   *
   * @param session the session information
   * @param internalSession the internal session
   * @param queueEventHandlerRegistration to register queue event handler
   * @param sessionPropertiesRegistration to register session properties handler
   */
  public ClientControlImpl(
      Session session,
      InternalSession internalSession,
      QueueEventHandlerRegistration queueEventHandlerRegistration,
      SessionPropertiesRegistration sessionPropertiesRegistration) {

    super(session, internalSession);
    this.queueEventHandlerRegistration = queueEventHandlerRegistration;
    this.sessionPropertiesRegistration = sessionPropertiesRegistration;

    // Each of these lookups happens once here, so later calls to close, throttle, conflate and
    // change roles skip the service locator.
    this.closeService = internalSession.getServiceLocator().obtainService(StandardServices.CLOSE_CLIENT);
    this.throttleService = internalSession.getServiceLocator().obtainService(StandardServices.THROTTLE_CLIENT);
    this.conflateService = internalSession.getServiceLocator().obtainService(StandardServices.SET_CLIENT_CONFLATION);
    this.changeRolesFilterService =
      internalSession().getServiceLocator().obtainService(StandardServices.CHANGE_AUTHORISATION_ROLES_FILTER);
    this.changeRolesService =
      internalSession().getServiceLocator().obtainService(StandardServices.CHANGE_AUTHORISATION_ROLES);
  }

  @Override
  public CompletableFuture<Registration> setSessionPropertiesListener(
      SessionPropertiesStream stream,
      String... propertyNames) {

    // The future form returns the registration service's own future; the listener form below takes
    // the same path but returns nothing. Only the listener is null-checked here.
    return sessionPropertiesRegistration.register(
        ImmutableSet.of(propertyNames),
        Objects.requireNonNull(stream, "listener is null"));
  }

  @Override
  public void setSessionPropertiesListener(SessionPropertiesListener listener, String... propertyNames) throws SessionClosedException {

    sessionPropertiesRegistration.register(
        ImmutableSet.of(propertyNames),
        Objects.requireNonNull(listener, "listener is null"));
  }

  @Override
  public void getSessionProperties(
      SessionId sessionId,
      Collection<String> requiredProperties,
      SessionPropertiesCallback callback) throws SessionClosedException {

    // The plain callback becomes the context of the shared adapter, so replies reach its own
    // onReply, onUnknownSession and onError. The null check is needed here because the adapter
    // would otherwise dereference a null context.
    getSessionProperties(
        sessionId,
        requiredProperties,
        Objects.requireNonNull(callback, "callback is null"),
        SESSION_PROPERTIES_CONTEXT_CALLBACK_ADAPTER);
  }

  @SuppressWarnings("PMD.AvoidCatchingGenericException")
  @Override
  public <C> void getSessionProperties(
      final SessionId sessionId,
      Collection<String> requiredProperties,
      final C context,
      final SessionPropertiesContextCallback<C> callback) throws SessionClosedException {

    // sessionId is checked later by toInternalSessionId, which also requires an InternalSessionId;
    // any other SessionId implementation throws ClassCastException.
    Objects.requireNonNull(requiredProperties, "requiredProperties is null");
    Objects.requireNonNull(callback, "callback is null");

    // This service is looked up on every call instead of being cached, and the required names are
    // sent as an ImmutableSet built from the caller's collection.
    internalSession()
      .getServiceLocator()
      .obtainService(StandardServices.GET_SESSION_PROPERTIES)
      .sendCommand(
          new GetSessionPropertiesRequest(
              toInternalSessionId(sessionId),
              ImmutableSet.from(requiredProperties)),
          new ReferenceCallback<GetSessionPropertiesResult>() {
            @Override
            public void onResponse(GetSessionPropertiesResult result) {
              // NO_SUCH_SESSION is a sentinel compared by identity. Any other result carries the
              // property map, which is reported with the caller's own sessionId rather than the
              // internal form.
              if (result == GetSessionPropertiesResult.NO_SUCH_SESSION) {
                callback.onUnknownSession(context, sessionId);
              } else {
                callback.onReply(context, sessionId, result.getProperties());
              }
            }

            @Override
            public void onFailure(Throwable e) {
              // Failures are turned into an ErrorReason, so the caller gets onError with its
              // context instead of an exception.
              callback.onError(context, ErrorReasonException.localExceptionToErrorReason(e));
            }
          });
  }

  @Override
  public CompletableFuture<Map<String, String>> setSessionProperties(
      SessionId sessionId,
      Map<String, String> properties) {

    // A null value in the map means remove that property. The future yields the session's full
    // property map taken from the result.
    Objects.requireNonNull(properties, "properties is null");

    ServiceReference<SetSessionPropertiesRequest, SetSessionPropertiesResult> setSessionProperties =
      internalSession().getServiceLocator().obtainService(StandardServices.SET_SESSION_PROPERTIES);

    Map<String, String> propertiesToOverwrite = new HashMap<>();
    List<String> propertiesToRemove = new ArrayList<>();
    // Splitting into two collections lets a single request both set and delete properties.
    extractOverwriteAndRemoveProperties(properties, propertiesToOverwrite, propertiesToRemove);

    return setSessionProperties.sendCommand(
      new SetSessionPropertiesRequest(
        toInternalSessionId(sessionId),
        propertiesToOverwrite,
        propertiesToRemove))
    .thenApply(SetSessionPropertiesResult::getAllProperties);
  }

  @Override
  public CompletableFuture<?> setSessionProperties(
      String filter,
      Map<String, String> properties) {

    Objects.requireNonNull(filter, "filter is null");
    Objects.requireNonNull(properties, "properties is null");

    // The filter form sends the same split of properties but targets every session matching the
    // filter.
    ServiceReference<SetSessionPropertiesFilterRequest, ?> setSessionPropertiesFilter =
      internalSession().getServiceLocator().obtainService(StandardServices.SET_SESSION_PROPERTIES_FILTER);

    Map<String, String> propertiesToOverwrite = new HashMap<>();
    List<String> propertiesToRemove = new ArrayList<>();
    extractOverwriteAndRemoveProperties(properties, propertiesToOverwrite, propertiesToRemove);

    return setSessionPropertiesFilter.sendCommand(
      new SetSessionPropertiesFilterRequest(filter, propertiesToOverwrite, propertiesToRemove))
    .thenApply(Functions.identity());
  }

  /**
   * Loop through all properties, collect properties to overwrite, and collect properties to remove.
   * <p>
   * Side effects to {@link Map} propertiesToOverwrite and {@link List} propertiesToRemove.
   */
  private static void extractOverwriteAndRemoveProperties(
    Map<String, String> properties,
    Map<String, String> propertiesToOverwrite,
    List<String> propertiesToRemove) {

    // Example: for {a=1, b=null} the loop puts a=1 into propertiesToOverwrite and adds b to
    // propertiesToRemove. An empty map leaves both empty, and the request is still sent.
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      String value = entry.getValue();
      if (value == null) {
        propertiesToRemove.add(entry.getKey());
      } else {
        propertiesToOverwrite.put(entry.getKey(), value);
      }
    }
  }

  @Override
  public CompletableFuture<Registration> setQueueEventHandler(QueueEventStream handler) {

    // The future form returns the registration's future; the handler form below registers the same
    // way but returns nothing.
    return queueEventHandlerRegistration.registerQueueEventHandler(Objects.requireNonNull(handler, "handler is null"));
  }

  @Override
  public void setQueueEventHandler(QueueEventHandler handler) throws SessionClosedException {

    queueEventHandlerRegistration.registerQueueEventHandler(Objects.requireNonNull(handler, "handler is null"));
  }

  @Override
  public CompletableFuture<?> close(SessionId id) {

    // The Void result is mapped through identity only to give CompletableFuture<?>; the future
    // completes when the close command's response arrives.
    return closeService
      .sendCommand(
          new CloseClientRequest(toInternalSessionId(id))).thenApply(Functions.identity());
  }

  @Override
  public void close(SessionId sessionId, ClientCallback callback) throws SessionClosedException {

    // The callback becomes the context, so onComplete and onDiscard reach it through the shared
    // adapter.
    close(
        sessionId,
        Objects.requireNonNull(callback, "callback is null"),
        CLIENT_CONTEXT_CALLBACK_ADAPTER);
  }

  @Override
  public <C> void close(final SessionId sessionId, final C context, ClientContextCallback<C> callback)
      throws SessionClosedException {

    // CallbackResponseHandler turns a response into onComplete and a failure into onDiscard, after
    // first notifying the session's error handler.
    closeService
      .sendCommand(
        new CloseClientRequest(toInternalSessionId(sessionId)),
        new CallbackResponseHandler<>(internalSession(), context, Objects.requireNonNull(callback, "callback is null")));
  }

  @Override
  public CompletableFuture<?> setConflated(SessionId sessionId, boolean isConflated) {

    return conflateService
      .sendCommand(
          new SetClientQueueConflationRequest(toInternalSessionId(sessionId), isConflated)).thenApply(Functions.identity());
  }

  @Override
  public void setConflated(
      SessionId sessionId,
      boolean isConflated,
      ClientCallback callback) {

    // Same adapter routing as close: the plain callback travels as the context.
    setConflated(
        sessionId,
        isConflated,
        Objects.requireNonNull(callback, "callback is null"),
        CLIENT_CONTEXT_CALLBACK_ADAPTER);
  }

  @Override
  public <C> void setConflated(
      SessionId sessionId,
      boolean isConflated,
      C context,
      ClientContextCallback<C> callback) {

    conflateService
      .sendCommand(
        new SetClientQueueConflationRequest(toInternalSessionId(sessionId), isConflated),
        new CallbackResponseHandler<>(internalSession(), context, Objects.requireNonNull(callback, "callback is null")));
  }

  @Override
  public CompletableFuture<?> setThrottled(
      SessionId sessionId,
      MessageQueuePolicy.ThrottlerType throttlerType,
      int maximumQueueSize) {

    // The throttler type must not be null; maximumQueueSize is passed through unchanged with no
    // range check here.
    return throttleService
      .sendCommand(
          new ThrottleClientQueueRequest(
              toInternalSessionId(sessionId),
              Objects.requireNonNull(throttlerType, "throttlerType is null"),
              maximumQueueSize)).thenApply(Functions.identity());
  }

  @Override
  public void setThrottled(
      SessionId sessionId,
      MessageQueuePolicy.ThrottlerType throttlerType,
      int maximumQueueSize,
      ClientCallback callback) {

    // Delegates to the context form with the callback as the context and the shared adapter.
    setThrottled(
        sessionId,
        throttlerType,
        maximumQueueSize,
        Objects.requireNonNull(callback, "callback is null"),
        CLIENT_CONTEXT_CALLBACK_ADAPTER);
  }

  @Override
  public <C> void setThrottled(
      SessionId sessionId,
      MessageQueuePolicy.ThrottlerType throttlerType,
      int maximumQueueSize,
      C context,
      ClientContextCallback<C> callback) {

    throttleService
      .sendCommand(
        new ThrottleClientQueueRequest(
          toInternalSessionId(sessionId),
          Objects.requireNonNull(throttlerType, "throttlerType is null"),
          maximumQueueSize),
        new CallbackResponseHandler<>(internalSession(), context, Objects.requireNonNull(callback, "callback is null")));
  }

  private static InternalSessionId toInternalSessionId(SessionId sessionId) {

    // The cast requires the internal implementation of SessionId. A null fails with
    // NullPointerException and any other implementation with ClassCastException.
    return (InternalSessionId) Objects.requireNonNull(sessionId, "sessionId is null");
  }

  @Override
  public SessionId sessionIdFromString(String sessionIdAsString) throws IllegalArgumentException {

    // The method declares IllegalArgumentException for strings that cannot be parsed into a
    // session ID.
    return SessionIdImpl.parseString(Objects.requireNonNull(sessionIdAsString, "sessionIdAsString is null"));
  }

  /**
   * Callback handler.
   *
   * @param <C>
   */
  private static final class CallbackResponseHandler<C> implements ReferenceCallback<Void> {

    /**
     * The session is kept so that failures can also be reported to its error handler, not only to
     * the caller's callback.
     */
    private final InternalSession internalSession;
    private final ClientContextCallback<C> callback;
    private final C context;

    /**
     * Constructor.
     *
     * @param internalSession
     * @param context
     * @param callback
     */
    CallbackResponseHandler(InternalSession internalSession, C context, ClientContextCallback<C> callback) {

      this.internalSession = internalSession;
      this.callback = callback;
      this.context = context;
    }

    @Override
    public void onResponse(Void returnValue) {

      // A Void response carries nothing beyond completion, so only the context is handed back.
      callback.onComplete(context);
    }

    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    @Override
    public void onFailure(Throwable error) {

      // The cause goes to the session-wide error handler first because onDiscard has no parameter
      // for it. The callback then learns only that the request was discarded.
      internalSession.getErrorHandler().notifyError(new SessionErrorImpl(error.toString(), error));
      callback.onDiscard(context);
    }
  }

  @Override
  public CompletableFuture<?> changeRoles(SessionId sessionId,
      Set<String> rolesToRemove,
      Set<String> rolesToAdd) throws IllegalArgumentException {

    // Role sets are checked before any request is built, so a bad combination throws
    // IllegalArgumentException at once instead of failing the returned future.
    checkRolesSets(rolesToRemove, rolesToAdd);

    return changeRolesService.sendCommand(
        new ChangeAuthorisationRolesRequest(toInternalSessionId(sessionId), rolesToRemove, rolesToAdd));
  }

  @Override
  public CompletableFuture<Integer> changeRoles(String filter,
      Set<String> rolesToRemove,
      Set<String> rolesToAdd) throws IllegalArgumentException {

    Objects.requireNonNull(filter, "filter is null");
    checkRolesSets(rolesToRemove, rolesToAdd);

  // The future completes with the count from the result. Parser errors are thrown inside
  // thenApply, so they complete the future exceptionally with InvalidFilterException.
  return changeRolesFilterService
      .sendCommand(new ChangeAuthorisationRolesFilterRequest(filter, rolesToRemove, rolesToAdd))
        .thenApply(countOrErrors -> {
          if (countOrErrors.hasErrors()) {
            throw new InvalidFilterException("Invalid filter", countOrErrors.getErrors());
          }
          return countOrErrors.getCount();
        });
  }

  private static void checkRolesSets(Set<String> rolesToRemove, Set<String> rolesToAdd)
      throws IllegalArgumentException {

    Objects.requireNonNull(rolesToRemove, "rolesToRemove is null");
    Objects.requireNonNull(rolesToAdd, "rolesToAdd is null");

    // Check for empty sets
    if (rolesToRemove.isEmpty() && rolesToAdd.isEmpty()) {
      // With both sets empty the request would neither add nor remove a role, so it is refused.
      throw  new IllegalArgumentException("Both rolesToRemove and rolesToAdd sets are empty");
    }

    // Check for inconsistency of sets
    if (!Collections.disjoint(rolesToRemove, rolesToAdd)) {
      // Example: removing {admin} while adding {admin, user} fails because admin is in both sets;
      // removing {guest} while adding {user} passes.
      throw  new IllegalArgumentException("Sets rolesToRemove and rolesToAdd contain same role(s)");
    }
  }

  /**
   * {@link ClientContextCallback} adapter to map to a {@link ClientCallback}.
   */
  @Immutable
  private static class ClientContextCallbackAdapter implements ClientContextCallback<ClientCallback> {

    @Override
    public void onDiscard(ClientCallback context) {

      // The context here is the plain callback, so each event goes to its matching no-argument
      // method.
      context.onDiscard();
    }

    @Override
    public void onComplete(ClientCallback context) {

      context.onComplete();
    }
  }

  /**
   * {@link SessionPropertiesContextCallback} adapter to map to a {@link SessionPropertiesCallback}.
   */
  private static class SessionPropertiesContextCallbackAdapter
    implements SessionPropertiesContextCallback<SessionPropertiesCallback> {

    @Override
    public void onError(SessionPropertiesCallback context, ErrorReason errorReason) {

      // Each method drops the context parameter and calls the same-named method on the plain
      // callback it holds.
      context.onError(errorReason);
    }

    @Override
    public void onReply(SessionPropertiesCallback context, SessionId sessionId, Map<String, String> properties) {

      context.onReply(sessionId, properties);
    }

    @Override
    public void onUnknownSession(SessionPropertiesCallback context, SessionId sessionId) {

      context.onUnknownSession(sessionId);
    }
  }
}
