/*
 * Changes the session's principal and queries its permissions through three services obtained once
 * at construction. Both changePrincipal forms send the same request and record the new principal
 * on the internal session only when the server answers true. The plain callback form reuses the
 * contextual form by passing the callback as context to a shared stateless adapter. Permission
 * queries unwrap the permission set from the service result.
 */
package com.dortaria.diffusion.client.features.impl;

import com.dortaria.diffusion.client.features.Security;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.GlobalPermission;
import com.dortaria.diffusion.client.types.TopicPermission;
import com.dortaria.diffusion.command.commands.security.ChangePrincipalRequest;
import com.dortaria.diffusion.command.commands.security.ListGlobalPermissionsResult;
import com.dortaria.diffusion.command.commands.security.ListPathPermissionsResult;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceLocator;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;

import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Implementation of the {@link Security} feature.
 *
 */
@Immutable
public final class SecurityImpl extends AbstractFeature implements Security {
    /** The change principal request service. */
    private final ServiceReference<ChangePrincipalRequest, Boolean> changePrincipalService;
    /** The list global permissions service. */
    private final ServiceReference<Void, ListGlobalPermissionsResult> listGlobalPermissionsService;
    /** The list path permissions service. */
    private final ServiceReference<String, ListPathPermissionsResult> listPathPermissionsService;

    /**
     * Constructor.
     *
     * @param outer session that supports the feature.
     * @param session underlying internal session used for sending commands.
     */
    public SecurityImpl(Session outer, InternalSession session) {
        super(outer, session);

        // Each service reference is obtained once here and reused for every request of its kind.
        final ServiceLocator serviceLocator = session.getServiceLocator();
        this.changePrincipalService = serviceLocator.obtainService(StandardServices.CHANGE_PRINCIPAL);
        this.listGlobalPermissionsService = serviceLocator.obtainService(StandardServices.LIST_GLOBAL_PERMISSIONS);
        this.listPathPermissionsService = serviceLocator.obtainService(StandardServices.LIST_PATH_PERMISSIONS);
    }

    /**
     * Principal is checked before credentials; either null throws before any command is sent.
     */
    private static ChangePrincipalRequest newRequest(String principal, Credentials credentials) {
        return new ChangePrincipalRequest(
                Objects.requireNonNull(principal, "principal is null"),
                Objects.requireNonNull(credentials, "credentials is null"));
    }

    @Override
    public CompletableFuture<Boolean> changePrincipal(String principal, Credentials credentials) {
        // On true the session's principal is updated before the future completes with true; on
        // false the principal is left as it was and the future completes with false.
        return this.changePrincipalService.sendCommand(newRequest(principal, credentials))
            .thenApply(value -> {
                if (value) {
                    internalSession().setPrincipal(principal);
                }
                return value;
            });
    }

    @Override
    public void changePrincipal(
            String principal,
            Credentials credentials,
            ChangePrincipalCallback cb) {
        // The callback is checked here because it becomes the context passed to the adapter.
        changePrincipal(principal, credentials, Objects.requireNonNull(cb, "callback is null"), CONTEXT_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void changePrincipal(
            final String principal,
            final Credentials credentials,
            final C context,
            final ChangePrincipalContextCallback<C> cb) {
        // The callback is checked before newRequest, so a null callback is reported ahead of a
        // null principal or credentials.
        Objects.requireNonNull(cb, "callback is null");
        this.changePrincipalService.sendCommand(newRequest(principal, credentials), new ReferenceCallback<Boolean>() {

            @Override
            public void onResponse(Boolean value) {
                // The principal is set before onPrincipalChanged runs, so the callback already
                // sees the new principal; false leads to onAuthenticationFailure instead.
                if (value) {
                    internalSession().setPrincipal(principal);
                    cb.onPrincipalChanged(context);
                }
                else {
                    cb.onAuthenticationFailure(context);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Only failures of the command itself reach onDiscard; a refusal by the server
                // arrives as false through onResponse.
                cb.onDiscard(context);
            }
        });
    }

    @Override
    public CompletableFuture<Set<GlobalPermission>> getGlobalPermissions() {
        // The global permission query takes no argument, so a null Void is sent as the request.
        return this.listGlobalPermissionsService.sendCommand((Void) null)
            .thenApply(ListGlobalPermissionsResult::getPermissions);
    }

    @Override
    public CompletableFuture<Set<TopicPermission>> getPathPermissions(String topicPath) {
        // A null topic path throws before sending; the future completes with the permission set
        // taken from the result.
        return this.listPathPermissionsService.sendCommand(Objects.requireNonNull(topicPath, "path is null"))
            .thenApply(ListPathPermissionsResult::getPermissions);
    }

    /**
     * Forwards each contextual call to the no-argument method of the PingCallback-style simple
     * callback held as context; it has no fields.
     */
    private static class ChangePrincipalContextCallbackAdapter implements ChangePrincipalContextCallback<ChangePrincipalCallback> {

        @Override
        public void onDiscard(ChangePrincipalCallback callback) {
            callback.onDiscard();
        }

        @Override
        public void onPrincipalChanged(ChangePrincipalCallback callback) {
            callback.onPrincipalChanged();
        }

        @Override
        public void onAuthenticationFailure(ChangePrincipalCallback callback) {
            callback.onAuthenticationFailure();
        }

    }

    /**
     * The adapter is stateless, so a single instance serves every changePrincipal call.
     */
    private static final ChangePrincipalContextCallback<ChangePrincipalCallback> CONTEXT_CALLBACK_ADAPTER =
            new ChangePrincipalContextCallbackAdapter();
}
