/*
 * Reads the server's security configuration and builds the text of scripts that change it. Reads
 * go through the GET_SECURITY service reference with a null request, in a future form or a
 * callback form. The plain-callback form passes the callback as the context through a shared
 * adapter. Applying updates is inherited from SecurityStoreFeatureImpl, which is given the
 * UPDATE_SECURITY service. Scripts are built by immutable ScriptBuilderImpl values, where each
 * call returns a new builder holding one more newline-separated command.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.control.clients.SecurityControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.types.GlobalPermission;
import com.dortaria.diffusion.client.types.TopicPermission;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;

import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

import net.jcip.annotations.Immutable;

/**
 * Security setup implementation.
 */
@Immutable
public final class SecurityControlImpl extends SecurityStoreFeatureImpl implements SecurityControl {

    /**
     * This adapter is stateless and shared; it unwraps the ConfigurationCallback passed as the
     * context and forwards the reply or error to it.
     */
    private static final ConfigurationContextCallback<ConfigurationCallback> GET_SECURITY_CALLBACK_ADAPTER =
        new ConfigurationContextCallback<ConfigurationCallback>() {

            @Override
            public void onReply(ConfigurationCallback context, SecurityConfiguration result) {
                context.onReply(result);
            }

            @Override
            public void onError(ConfigurationCallback context, ErrorReason errorReason) {
                context.onError(errorReason);
            }

        };

    private final ServiceReference<Void, SecurityConfiguration> getSecurity;

    /**
     * Constructor.
     * 
     * @param session the session.
     * @param internalSession the session dispatcher.
     */
    public SecurityControlImpl(Session session, InternalSession internalSession) {
        // The superclass is given the update service, so the code that applies scripts is not in
        // this class.
        super(session, internalSession, StandardServices.UPDATE_SECURITY);

        this.getSecurity = internalSession.getServiceLocator().obtainService(StandardServices.GET_SECURITY);
    }

    @Override
    public CompletableFuture<SecurityConfiguration> getSecurity() {
        // The get-security service takes no request body, so null is sent as the request.
        return getSecurity.sendCommand(null);
    }

    @Override
    public void getSecurity(ConfigurationCallback callback) throws SessionClosedException {
        // The callback is checked here, before being used as the context, because the adapter
        // passed as the callback is never null.
        getSecurity(Objects.requireNonNull(callback, "callback is null"), GET_SECURITY_CALLBACK_ADAPTER);
    }

    @Override
    public <C> void getSecurity(
        final C context,
        final ConfigurationContextCallback<C> callback) throws SessionClosedException {

        Objects.requireNonNull(callback, "callback is null");

        getSecurity.sendCommand(null, new ReferenceCallback<SecurityConfiguration>() {

            @Override
            public void onResponse(SecurityConfiguration response) {
                callback.onReply(context, response);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed request is converted to an ErrorReason, so callers see onError instead
                // of an exception.
                callback.onError(context, ErrorReasonException.localExceptionToErrorReason(throwable));
            }
        });
    }

    @Override
    public ScriptBuilder scriptBuilder() {
        // Sharing one empty builder is possible because builders never change. Every command
        // method returns a new instance and leaves this one untouched.
        return ScriptBuilderImpl.EMPTY;
    }

    /**
     * Builder implementation, captures script fragments in an immutable data
     * structure.
     */
    @Immutable
    private static final class ScriptBuilderImpl implements ScriptBuilder {

        /**
         * The empty command string marks a builder with no commands. Both with and append test for
         * it.
         */
        private static final ScriptBuilder EMPTY = new ScriptBuilderImpl("");

        private final String commands;

        private ScriptBuilderImpl(String commands) {
            this.commands = commands;
        }

        /**
         * No separator is placed before the first command. For example, the empty builder with "a"
         * gives "a", and then with "b" gives "a\nb".
         */
        private ScriptBuilder with(String script) {
            if (commands.isEmpty()) {
                return new ScriptBuilderImpl(script);
            }
            else {
                return new ScriptBuilderImpl(commands + '\n' + script);
            }
        }

        @Override
        public ScriptBuilder setRolesForAnonymousSessions(Set<String> roleSet) {
            // Each command method checks its arguments for null, builds one command line from
            // fixed keywords and the formatted arguments, and returns a new builder via with.
            return with("set roles for anonymous sessions "
                + rolesToString(Objects.requireNonNull(roleSet, "roles is null")));

        }

        @Override
        public ScriptBuilder setRolesForNamedSessions(Set<String> roleSet) {
            return with("set roles for named sessions "
                + rolesToString(Objects.requireNonNull(roleSet, "roles is null")));
        }

        @Override
        public ScriptBuilder setGlobalPermissions(String role, Set<GlobalPermission> permissions) {
            // The role name is passed through quoteAndEscape, so names containing spaces or quotes
            // stay one token, while the keywords stay literal.
            return with(
                "set "
                    + quoteAndEscape(Objects.requireNonNull(role, "role is null"))
                    + " permissions "
                    + permissionsToString(Objects.requireNonNull(permissions, "permissions is null")));
        }

        @Override
        public ScriptBuilder setDefaultTopicPermissions(String role, Set<TopicPermission> permissions) {
            return with(
                "set "
                    + quoteAndEscape(Objects.requireNonNull(role, "role is null"))
                    + " default path permissions "
                    + permissionsToString(Objects.requireNonNull(permissions, "permissions is null")));
        }

        @Override
        public ScriptBuilder setTopicPermissions(
            String role,
            String topicSelector,
            Set<TopicPermission> permissions) {

            // Both the role and the topic selector are quoted and escaped separately, giving a
            // command of the form set, role, path, selector, permissions, set.
            return with(
                "set "
                    + quoteAndEscape(Objects.requireNonNull(role, "role is null"))
                    + " path "
                    + quoteAndEscape(Objects.requireNonNull(topicSelector, "path is null"))
                    + " permissions "
                    + permissionsToString(Objects.requireNonNull(permissions, "permissions is null")));
        }

        @Override
        public ScriptBuilder removeTopicPermissions(String role, String topicSelector) {
            return with(
                "remove "
                    + quoteAndEscape(Objects.requireNonNull(role, "role is null"))
                    + " permissions for path "
                    + quoteAndEscape(Objects.requireNonNull(topicSelector, "path is null")));
        }

        @Override
        public ScriptBuilder setRoleIncludes(String role, Set<String> includedRoles) {
            return with(
                "set "
                    + quoteAndEscape(Objects.requireNonNull(role, "role is null"))
                    + " includes "
                    + rolesToString(Objects.requireNonNull(includedRoles, "includedRoles is null")));
        }

        @Override
        public String script() {
            return commands;
        }

        @Override
        public ScriptBuilder append(ScriptBuilder script) {
            // If this builder is empty, the argument is returned as it is. If the argument is
            // empty, this builder is returned. Otherwise the argument's whole script is added as
            // one block after a newline, so "a" appended with "b\nc" gives "a\nb\nc".
            if(script().isEmpty()) {
                return script;
            }
            else if(script.script().isEmpty()) {
                return this;
            }
            else {
                return with(script.script());
            }
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + " [" + commands + ']';
        }
    }
}
