package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.GlobalPermission;
import com.dortaria.diffusion.client.types.TopicPermission;

import java.util.Set;

import java8.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides security-related statuses from the server, such as permissions.
 *
 */
public interface Security extends Feature {

    /**
     * Change the security principal associated with this session using
     * {@link Callback}s to indicate success or failure.
     *
     * @param principal the new security principal.
     * @param credentials the credentials associated with principal.
     * @param callback the callbacks for progress of the change principal
     *        operation.
     */
    void changePrincipal(String principal, Credentials credentials,
            ChangePrincipalCallback callback);

    /**
     * Change the security principal associated with this session using
     * {@link ContextCallback}s to indicate success or failure. This accepts a
     * context for the callback implementation.
     *
     * @param principal the new security principal.
     * @param credentials the credentials associated with principal.
     * @param callback the context callbacks for progress of the change
     *        principal operation.
     * @param context the context for this change principal operation.
     * @param <C> the type of the context parameter.
     */
    <C> void changePrincipal(String principal, Credentials credentials,
            C context, ChangePrincipalContextCallback<C> callback);


    /**
     * The asynchronous {@link CompletableFuture} to change the security
     * principal associated with this session.
     *
     * @param principal the new security principal.
     * @param credentials the credentials associated with principal.
     *
     * @return progress on the change principal operation as {@link CompletableFuture}.
     */
    CompletableFuture<Boolean> changePrincipal(
            String principal,
            Credentials credentials);

    /**
     * Asynchronous retrieval of the global permissions associated with the
     * session's principal. Only permissions granted to the session's principal
     * will be returned.
     *
     * @return progress of the get global permission.
     */
    CompletableFuture<Set<GlobalPermission>> getGlobalPermissions();

    /**
     * Asynchronous retrieval of the topic permissions associated with the
     * session's principal for a topic and its ancestors.
     *
     * @param topicPath the topic path to return permissions for.
     * @return progress on the get path permissions operation.
     */
    CompletableFuture<Set<TopicPermission>> getPathPermissions(String topicPath);

    /**
     * {@link Callback} used to notify progress of a change principal operation.
     *
     */
    interface ChangePrincipalCallback extends Callback {

        /**
         * Indicates that the session has been authenticated as a new security
         * principal. Before this notification is passed to user code the
         * {@link Security} feature has been updated with the new security
         * principal and is in the same state as a freshly authenticated session
         * and can be used again.
         */
        void onPrincipalChanged();

        /**
         * Indicates the session reverted to the old (previous)
         * {@link Security}. In this scenario, the old Credentials can be
         * used in further
         * {@link Security#changePrincipal(String, Credentials, ChangePrincipalCallback)}
         * calls.
         */
        void onAuthenticationFailure();

        /**
         * Default implementation. This can be extended and overridden to
         * produce more specific behaviour.
         */
        class Default extends Callback.Default implements ChangePrincipalCallback {

            /**
             * The logger is named after ChangePrincipalCallback.Default.
             */
            private static final Logger LOG = LoggerFactory
                .getLogger(ChangePrincipalCallback.Default.class);

            /**
             * A successful change is routine, so it is logged at debug level.
             */
            @Override
            public void onPrincipalChanged() {

                // Only this callback's identity is logged; the principal and credentials are not
                // written to the log.
                LOG.debug("{} - Principal changed", this);
            }

            /**
             * A failed authentication is logged at warn level. After it the session keeps its
             * previous principal.
             */
            @Override
            public void onAuthenticationFailure() {

                // The credentials are deliberately absent from the message.
                LOG.warn("{} - Principal authentication failed", this);
            }

        }
    }

    /**
     * {@link ContextCallback} used to notify progress of a change principal
     * operation, and enforce the producer of the callback to supply a context.
     *
     * @param <C> ContextCallback type to be used in the constructor.
     */
    interface ChangePrincipalContextCallback<C> extends ContextCallback<C> {

        /**
         * Indicates that the session has been authenticated as a new security
         * principal. Before this notification is passed to user code the
         * {@link Security} feature has been updated with the new security
         * principal and is in the same state as a freshly authenticated session
         * and can be used again.
         *
         * @param context A context object.
         */
        void onPrincipalChanged(C context);

        /**
         * Indicates the session reverted to the old (previous)
         * {@link Security}. In this scenario, the old Credentials can be
         * used in further
         * {@link Security#changePrincipal(String, Credentials, Object, ChangePrincipalContextCallback)}
         * calls.
         *
         * @param context A context object.
         */
        void onAuthenticationFailure(C context);

        /**
         * Default implementations of {@code ChangePrincipalContextCallback}.
         * This can be extended and overridden to produce more specific
         * behaviour.
         *
         * @param <C> ContextCallback type.
         */
        class Default<C> extends ContextCallback.Default<C> implements
            ChangePrincipalContextCallback<C> {

            /**
             * The logger is named after ChangePrincipalContextCallback.Default.
             */
            private static final Logger LOG =
                LoggerFactory.getLogger(ChangePrincipalContextCallback.Default.class);

            /**
             * A successful change is logged at debug level together with the caller's context.
             */
            @Override
            public void onPrincipalChanged(C context) {
                // Only this callback and the context appear; the principal and credentials do not.
                LOG.debug("{} - Principal changed, context={}", this, context);
            }

            /**
             * A failure is logged at warn level. The session keeps its old principal.
             */
            @Override
            public void onAuthenticationFailure(C context) {
                // The context is included so the failed change request can be identified.
                LOG.warn("{} - Principal authentication failed, context={}",
                    this, context);
            }
        }
    }
}
