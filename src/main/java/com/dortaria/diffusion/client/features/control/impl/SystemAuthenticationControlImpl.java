/*
 * Reads and prepares changes to the server's system authentication configuration for a session.
 * Reading sends a GET_SYSTEM_AUTHENTICATION command in one of three forms: a future, a plain
 * callback, or a context callback, with the plain form routed through the context form by a static
 * adapter. Sending updates is left to the superclass, which receives the
 * UPDATE_SYSTEM_AUTHENTICATION service definition. Update scripts are built as text by an
 * immutable builder that starts from a shared empty instance, and each call returns a new builder
 * whose script is the earlier commands joined by newlines.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.control.clients.SystemAuthenticationControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;

import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Default implementation of {@link SystemAuthenticationControl}.
 *
 */
@Immutable
public final class SystemAuthenticationControlImpl extends
        SecurityStoreFeatureImpl implements SystemAuthenticationControl {

    /**
     * Lets a plain ConfigurationCallback use the context form by passing the callback itself as
     * the context, so replies and errors are forwarded to it unchanged. It keeps no state, so one
     * static instance serves every call.
     */
    private static final ConfigurationContextCallback<ConfigurationCallback>
        GET_SYSTEM_AUTHENTICATION_CALLBACK_ADAPTER =
            new ConfigurationContextCallback<SystemAuthenticationControl.ConfigurationCallback>() {

                @Override
                public void onReply(ConfigurationCallback context,
                        SystemAuthenticationConfiguration configuration) {
                    context.onReply(configuration);
                }

                @Override
                public void onError(ConfigurationCallback context,
                        ErrorReason errorReason) {
                    context.onError(errorReason);
                }
            };

    /**
     * Obtained once in the constructor and used only by the future form; the context-callback form
     * looks the service up again from the locator on each call.
     */
    private final ServiceReference<Void, SystemAuthenticationConfiguration> getSystemAuthentication;

    /**
     * Constructor.
     *
     * @param session
     * @param internalSession
     */
    public SystemAuthenticationControlImpl(
            Session session,
            InternalSession internalSession) {
        // The superclass gets the update service definition, while this class fetches the read
        // service itself just below.
        super(session, internalSession, StandardServices.UPDATE_SYSTEM_AUTHENTICATION);
        this.getSystemAuthentication =
            internalSession.getServiceLocator().obtainService(StandardServices.GET_SYSTEM_AUTHENTICATION);
    }

    @Override
    public CompletableFuture<SystemAuthenticationConfiguration> getSystemAuthentication() {
        // The request type is Void, so null is the whole request; the returned future completes
        // with the configuration or exceptionally.
        return getSystemAuthentication.sendCommand(null);
    }

    @Override
    public void getSystemAuthentication(ConfigurationCallback callback) {
        // The null check runs here so a missing callback fails with a message naming it, before
        // the adapter uses it as the context.
        getSystemAuthentication(Objects.requireNonNull(callback, "callback is null"), GET_SYSTEM_AUTHENTICATION_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void getSystemAuthentication(final C context, final ConfigurationContextCallback<C> callback) {
        // Only the callback is checked; the context may be null and is handed back to the callback
        // untouched.
        Objects.requireNonNull(callback, "callback is null");
        internalSession()
            .getServiceLocator()
            .obtainService(StandardServices.GET_SYSTEM_AUTHENTICATION)
            .sendCommand(null, new ReferenceCallback<SystemAuthenticationConfiguration>() {
                        @Override
                        public void onResponse(SystemAuthenticationConfiguration response) {
                            callback.onReply(context, response);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // Any failure, local or remote, is converted into an ErrorReason
                            // before it reaches the caller.
                            callback.onError(context,
                                    ErrorReasonException.localExceptionToErrorReason(t));
                        }
                    });
    }

    @Override
    public ScriptBuilder scriptBuilder() {
        // Returning the shared EMPTY instance works because no builder method changes an existing
        // instance; each one returns a new builder.
        return ScriptBuilderImpl.EMPTY;
    }

    /**
     * Immutable implementation of {@link ScriptBuilder}.
     *
     */
    @Immutable
    private static final class ScriptBuilderImpl implements ScriptBuilder {

        private static final char SPACE = ' ';

        /**
         * The empty command string marks "no commands yet", which with() uses to avoid a leading
         * newline.
         */
        private static final ScriptBuilder EMPTY = new ScriptBuilderImpl("");

        private final String commands;

        /**
         * Constructor.
         *
         * @param commands
         */
        private ScriptBuilderImpl(String commands) {
            this.commands = commands;
        }

        /**
         * Return a new {@link ScriptBuilder} with the provided command
         * appended to the script.
         *
         * @param command
         * @return the new instance
         */
        private ScriptBuilder with(String command) {
            // For example, EMPTY.with("deny anonymous connections") gives that line alone, and a
            // second with("abstain anonymous connections") gives the two lines joined by "\n".
            if (commands.isEmpty()) {
                return new ScriptBuilderImpl(command);
            } else {
                return new ScriptBuilderImpl(commands + "\n" + command);
            }
        }

        @Override
        public ScriptBuilder addPrincipal(String name, String password, Set<String> roles) {
            // The roles part, with its separating space, is added only when the set is non-empty,
            // so a principal with no roles ends right after the quoted password.
            String command =
                "add principal "
                    + quoteAndEscape(Objects.requireNonNull(name, "name is null")) + SPACE
                    + quoteAndEscape(Objects.requireNonNull(password, "password is null"))
                    + (Objects.requireNonNull(roles, "roles is null").isEmpty() ? "" : SPACE + rolesToString(roles));

            return with(command);
        }

        @Override
        public ScriptBuilder setPassword(String name, String password) {
            String command =
                "set password "
                    + quoteAndEscape(Objects.requireNonNull(name, "principal is null")) + SPACE
                    + quoteAndEscape(Objects.requireNonNull(password, "password is null"));

            return with(command);
        }

        @Override
        public ScriptBuilder verifyPassword(String name, String password) {
            String command =
                "verify password "
                    + quoteAndEscape(Objects.requireNonNull(name, "principal is null")) + SPACE
                    + quoteAndEscape(Objects.requireNonNull(password, "password is null"));

            return with(command);
        }

        @Override
        public ScriptBuilder assignRoles(String principal, Set<String> roles) {
            // Unlike addPrincipal, the roles are always appended here, even when the set is empty.
            String command =
                "assign roles "
                    + quoteAndEscape(Objects.requireNonNull(principal, "principal is null"))
                    + SPACE + rolesToString(Objects.requireNonNull(roles, "roles is null"));

            return with(command);
        }

        @Override
        public ScriptBuilder removePrincipal(String name) {
            String command =
                "remove principal " + quoteAndEscape(Objects.requireNonNull(name, "principal is null"));

            return with(command);
        }

        @Override
        public ScriptBuilder allowAnonymousConnections(Set<String> roles) {
            String command =
                "allow anonymous connections "
                    + rolesToString(Objects.requireNonNull(roles, "roles"));

            return with(command);
        }

        @Override
        public ScriptBuilder denyAnonymousConnections() {
            return with("deny anonymous connections");
        }

        @Override
        public ScriptBuilder abstainAnonymousConnections() {
            return with("abstain anonymous connections");
        }

        @Override
        public String script() {
            return commands;
        }

        @Override
        public ScriptBuilder append(ScriptBuilder builder) {
            // If this script is empty, the argument builder itself is returned. If the argument's
            // script is empty, this builder is returned. Otherwise the argument's whole script is
            // added as one new element. For example, "a" appended with "b\nc" gives "a\nb\nc".
            if (script().isEmpty()) {
                return builder;
            } else if (builder.script().isEmpty()) {
                return this;
            } else {
                return with(builder.script());
            }
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + " [" + commands + "]";
        }
    }
}
