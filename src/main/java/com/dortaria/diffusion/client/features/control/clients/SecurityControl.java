package com.dortaria.diffusion.client.features.control.clients;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;
import com.dortaria.diffusion.client.types.GlobalPermission;
import com.dortaria.diffusion.client.types.TopicPermission;

import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.concurrent.CompletableFuture;

/**
 * The control feature for security.
 *
 */
public interface SecurityControl extends SecurityStoreFeature {

    /**
     * A builder for security configuration scripts.
     *
     * <p>Scripts can be combined with {@link #append(ScriptBuilder)}.
     */
    interface ScriptBuilder {

        /**
         * @param id the id of the role using these permissions.
         * @param permissionsToInclude the set of global permissions to apply.
         * @return a script to set the {@link GlobalPermission global permissions} for a role.
         */
        ScriptBuilder setGlobalPermissions(String id, Set<GlobalPermission> permissionsToInclude);

        /**
         * @param id the id of the role using these permissions.
         * @param topicSelectorExpression a topic selector expression
         * @param includedPermissions the set of topic permissions to apply
         * @return a script to set the {@link TopicPermission topic permissions} for a role.
         */
        ScriptBuilder setTopicPermissions(String id, String topicSelectorExpression,
                                          Set<TopicPermission> includedPermissions);

        /**
         * @param id the id of the role using these permissions.
         * @param includedPermissions the set of topic permissions to apply.
         * @return a script to set the default {@link TopicPermission topic permissions} for a role.
         */
        ScriptBuilder setDefaultTopicPermissions(String id, Set<TopicPermission> includedPermissions);

        /**
         * @param id the id of the role whose permissions are removed.
         * @param topicSelectorExpression a topic selector expression
         * @return a script to remove the {@link TopicPermission topic permissions} for a role.
         */
        ScriptBuilder removeTopicPermissions(String id, String topicSelectorExpression);

        /**
         * @param id the id of the role which will inherit these roles.
         * @param roles the set of roles to include.
         * @return a script to set the roles included by a role.
         */
        ScriptBuilder setRoleIncludes(String id, Set<String> roles);

        /**
         * @param script the script to append.
         * @return a script combining both scripts.
         */
        ScriptBuilder append(ScriptBuilder script);

        /**
         * @param roles the set of roles that will apply to anonymous sessions.
         * @return a script to set the roles of anonymous sessions.
         */
        ScriptBuilder setRolesForAnonymousSessions(Set<String> roles);

        /**
         * @param roles the set of roles that will apply to named sessions.
         * @return a script to set the roles of named sessions.
         */
        ScriptBuilder setRolesForNamedSessions(Set<String> roles);

        /**
         * @return A security configuration script containing all the instructions assembled in the builder.
         */
        String script();
    }

    /**
     * @return A script builder for new security configuration data
     */
    ScriptBuilder scriptBuilder();

    /**
     * Get the current security configuration.
     * @return The current security configuration
     */
    CompletableFuture<SecurityConfiguration> getSecurity();

    /**
     * Callback for get security operation.
     */
    interface ConfigurationCallback extends Callback {

        /**
         * Called when there has been a reply to the get security operation.
         *
         * @param config a snapshot of the current security settings
         */
        void onReply(SecurityConfiguration config);
    }

    /**
     * Context Callback for get security operation.
     *
     * @param <C> the context type
     */
    interface ConfigurationContextCallback<C> extends ContextCallback<C> {

        /**
         * Called when there has been a reply to the get security operation.
         *
         * @param context the context for the call
         * @param config a snapshot of the current security settings
         */
        void onReply(C context, SecurityConfiguration config);
    }

    /**
     * Get the current security configuration.
     *
     * @param callback the callback to be notified of the result of the query
     */
    void getSecurity(ConfigurationCallback callback);


    /**
     * Get the current SecurityConfiguration.
     *
     * @param <C> the context type
     * @param context the context for the call
     * @param callback the context callback to be notified of the result of the query
     */
    <C> void getSecurity(C context, ConfigurationContextCallback<C> callback);

    /**
     * Used to inspect what roles and permissions are returned when querying the current configuration.
     */
    interface SecurityConfiguration {
        /**
         * A collection of roles and their permissions.
         *
         * @return a collection of roles.
         */
        List<Role> getRoles();

        /**
         * @return the set of default role ids applied to all anonymous sessions.
         */
        Set<String> getRolesForAnonymousSessions();

        /**
         * @return the set of default role ids applied to all named sessions.
         */
        Set<String> getRolesForNamedSessions();
    }

    /**
     * A role with its permissions and included roles.
     */
    interface Role {

        /**
         * @return the role identifier.
         */
        String getName();

        /**
         * @return the set of included roles.
         */
        Set<String> getIncludedRoles();

        /**
         * @return the set of global permissions.
         */
        Set<GlobalPermission> getGlobalPermissions();

        /**
         * @return the set of default topic permissions.
         */
        Set<TopicPermission> getDefaultTopicPermissions();

        /**
         * @return the set of scoped topic permissions.
         */
        Map<String, Set<TopicPermission>> getTopicPermissions();
    }
}
