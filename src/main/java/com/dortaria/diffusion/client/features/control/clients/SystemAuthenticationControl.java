package com.dortaria.diffusion.client.features.control.clients;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;

import java.util.Collection;
import java.util.Set;

import java8.util.concurrent.CompletableFuture;

/**
 * Feature enabling privileged sessions to update security store configuration, for example to allow an administrator to
 * set or reset passwords and roles used for authentication and authorisation.
 * <p>
 * The operations are provided with a bulk delta input scripting language under {@link #scriptBuilder()} to allow updates
 * to be deployed at scale.
 */
public interface SystemAuthenticationControl extends SecurityStoreFeature {

  /**
   * Get the current system authentication configuration.
   *
   * @return a {@link CompletableFuture future} for the system authentication configuration
   */
  CompletableFuture<SystemAuthenticationConfiguration> getSystemAuthentication();

  /**
   * Get the current system authentication configuration.
   *
   * @param callback the {@link ConfigurationCallback callback}
   */
  void getSystemAuthentication(ConfigurationCallback callback);

  /**
   * Get the current system authentication configuration.
   *
   * @param context the application specific context
   * @param callback the {@link ConfigurationContextCallback callback} for receiving the configuration
   * @param <C> the type of the application context
   */
  <C> void getSystemAuthentication(C context, ConfigurationContextCallback<C> callback);

  /**
   * Create a new {@link ScriptBuilder script builder}, for composing a bulk delta input for use with
   * {@link #updateStore(String, SecurityStoreFeature.UpdateStoreCallback)}.
   *
   * @return a new {@link ScriptBuilder script builder}
   */
  ScriptBuilder scriptBuilder();

  /**
   * Denotes what action to take for anonymous connections.
   */
  @SuppressWarnings("PMD.FieldNamingConventions")
  enum AnonymousConnectionAction {
    /**
     * Allow anonymous connections for any user.
     */
    ALLOW,
    /**
     * Deny any anonymous connections.
     */
    DENY,
    /**
     * Abstain from allowing or denying anonymous connections.
     */
    ABSTAIN
  }

  /**
   * Provides access to the currently stored system authentication data.
   *
   * @see SystemAuthenticationControl See SystemAuthenticationControl for details on how to use this information.
   */
  @SuppressWarnings("PMD.ShortMethodName")
  interface SystemPrincipal {

    /**
     * The principal name.
     */
    String getName();

    /**
     * The roles assigned to the principal.
     */
    Set<String> getAssignedRoles();
  }

  /**
   * Configuration callback.
   */
  @SuppressWarnings("PMD.ShortMethodName")
  interface ConfigurationCallback extends Callback {

    /**
     * Result of the operation.
     *
     * @param configuration the fetched configuration
     */
    void onReply(SystemAuthenticationConfiguration configuration);
  }

  /**
   * Configuration context callback.
   *
   * @param <C> the type of the application context
   */
  @SuppressWarnings("PMD.ShortMethodName")
  interface ConfigurationContextCallback<C> extends ContextCallback<C> {

    /**
     * Result of the operation.
     *
     * @param context the application specific context
     * @param configuration the fetched configuration
     */
    void onReply(C context, SystemAuthenticationConfiguration configuration);
  }

  /**
   * Provides access to the currently stored system authentication data.
   *
   * @see SystemAuthenticationControl See SystemAuthenticationControl for details on how to use this information.
   */
  @SuppressWarnings("PMD.ShortMethodName")
  interface SystemAuthenticationConfiguration {

    /**
     * Returns the action to take for anonymous connections.
     *
     * @return the action
     */
    AnonymousConnectionAction getAnonymousAction();

    /**
     * Returns the user roles to assign when the {@link AnonymousConnectionAction action} is
     * {@link AnonymousConnectionAction#ALLOW allow}.
     *
     * @return the role names
     */
    Set<String> getRolesForAnonymousSessions();

    /**
     * Returns the currently defined system authentication principals in the authentication store.
     *
     * @return a collection of {@link SystemPrincipal system principals}
     */
    Collection<SystemPrincipal> getPrincipals();
  }

  /**
   * Builder for creating a system authentication store update script.
   */
  @SuppressWarnings("PMD.ShortMethodName")
  interface ScriptBuilder {

    /**
     * Allow anonymous connections.
     *
     * @param roleNames the roles to assign to anonymous sessions
     * @return the builder
     */
    ScriptBuilder allowAnonymousConnections(Set<String> roleNames);

    /**
     * Abstain from allowing or denying anonymous connections.
     *
     * @return the builder
     */
    ScriptBuilder abstainAnonymousConnections();

    /**
     * Deny anonymous connections.
     *
     * @return the builder
     */
    ScriptBuilder denyAnonymousConnections();

    /**
     * Add a new authentication principal.
     *
     * @param principalName the name of the principal
     * @param credential the credential of the principal
     * @param rolesToAssign the roles to assign to the principal
     * @return the builder
     */
    ScriptBuilder addPrincipal(String principalName, String credential, Set<String> rolesToAssign);

    /**
     * Remove an existing system authentication principal.
     *
     * @param principalName the name of the principal
     * @return the builder
     */
    ScriptBuilder removePrincipal(String principalName);

    /**
     * Update the password of an existing system authentication principal.
     *
     * @param principalName the name of the principal
     * @param credential the new credential for the principal
     * @return the builder
     */
    ScriptBuilder setPassword(String principalName, String credential);

    /**
     * Update the assigned roles of an existing system authentication principal.
     *
     * @param principalName the name of the principal
     * @param rolesToAssign the roles to assign to the principal
     * @return the builder
     */
    ScriptBuilder assignRoles(String principalName, Set<String> rolesToAssign);

    /**
     * Verify that the credential supplied matches the same for an existing authentication principal.
     *
     * @param principalName the name of the principal
     * @param credential the principal's credential to be verified
     * @return the builder
     */
    ScriptBuilder verifyPassword(String principalName, String credential);

    /**
     * Append a copy of an existing script builder to this script.
     *
     * @param other the existing script builder
     * @return the builder
     */
    ScriptBuilder append(ScriptBuilder other);

    /**
     * Convert this script builder to a script string.
     *
     * @return the script string
     */
    String script();
  }
}
