/*
 * Sends security command scripts to a remote update-store service and turns the returned error
 * report list into a completed future, a ScriptException, or calls on a callback. The constructor
 * obtains the service reference once, from the service definition that a subclass passes in. The
 * future form always sends the script, even when it is empty. The context-callback form reports
 * success at once for an empty script and contacts no server. The plain-callback form reuses the
 * context-callback path through a static adapter. Static helpers quote and escape strings and
 * render role and permission sets as bracketed, space-separated lists for script text.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.ScriptException;
import com.dortaria.diffusion.client.features.control.clients.SecurityStoreFeature;
import com.dortaria.diffusion.client.features.impl.AbstractFeature;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.types.ErrorReport;
import com.dortaria.diffusion.client.types.Permission;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.commands.control.client.SecurityCommandScript;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.ServiceDefinition;
import com.dortaria.diffusion.types.ErrorReportList;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import java8.util.Objects;
import java8.util.concurrent.CompletableFuture;

/**
 * Abstract base class for common functionality of {@link SecurityStoreFeature} extensions.
 *
 */
abstract class SecurityStoreFeatureImpl extends AbstractFeature implements SecurityStoreFeature {

    private static final char SINGLE_QUOTE = '\'';
    private static final char BACKSLASH = '\\';
    private static final char SPACE = ' ';

    /**
     * Lets the plain UpdateStoreCallback overload reuse the context-callback path. The callback
     * itself is passed as the context, and each method forwards the outcome to it without the
     * context argument.
     */
    private static final UpdateStoreContextCallback<UpdateStoreCallback>
            UPDATE_STORE_CALLBACK_ADAPTER = new UpdateStoreContextCallback<UpdateStoreCallback>() {

                @Override
                public void onSuccess(UpdateStoreCallback context) {
                    context.onSuccess();
                }

                @Override
                public void onRejected(UpdateStoreCallback context, Collection<ErrorReport> errors) {
                    context.onRejected(errors);
                }

                @Override
                public void onError(UpdateStoreCallback context, ErrorReason errorReason) {
                    context.onError(errorReason);
                }
            };

    /**
     * Remote service for updating the security store.
     */
    private final ServiceReference<SecurityCommandScript, ErrorReportList> updateStore;

    /**
     * Constructor.
     *
     * @param session the client {@link Session}
     * @param internalSession the internal session service
     * @param updateStoreService service definition for the update store service
     */
    SecurityStoreFeatureImpl(
        Session session,
        InternalSession internalSession,
        ServiceDefinition<SecurityCommandScript, ErrorReportList> updateStoreService) {

        super(session, internalSession);

        // The reference is resolved once here, and every call that sends a command goes through
        // it.
        this.updateStore = internalSession.getServiceLocator().obtainService(
            updateStoreService);
    }

    @Override
    public CompletableFuture<?> updateStore(String script) {
        return updateStore
            .sendCommand(new SecurityCommandScript(Objects.requireNonNull(script, "commandScript is null")))
            .thenApply(errorReports -> {
                // An empty list means the server accepted the script. A non-empty list makes the
                // lambda throw ScriptException, so the returned future completes exceptionally
                // instead of with null.
                List<ErrorReport> errors = errorReports.getErrors();
                if (!errors.isEmpty()) {
                    throw new ScriptException("updateStore failed", errors);
                }
                return null;
            });
    }

    @Override
    public final void updateStore(String script, UpdateStoreCallback callback)
        throws IllegalArgumentException, SessionClosedException {
        // Checking here makes a null callback fail at the call rather than later, when the adapter
        // forwards to it as the context.
        updateStore(script, Objects.requireNonNull(callback, "callback is null"), UPDATE_STORE_CALLBACK_ADAPTER);
    }

    @Override
    public final <C> void updateStore(
        final String script,
        final C context,
        final UpdateStoreContextCallback<C> callback)
        throws IllegalArgumentException, SessionClosedException {
        // The callback is checked before the script, so a null callback is reported first even
        // when the script is also null.
        Objects.requireNonNull(callback, "callback is null");

        final String cmd = Objects.requireNonNull(script, "commandScript is null");
        // An empty script sends no command. Success is delivered on the calling thread before this
        // method returns.
        if (cmd.isEmpty()) {
            callback.onSuccess(context);
        } else {
            updateStore.sendCommand(
                new SecurityCommandScript(script),
                new ReferenceCallback<ErrorReportList>() {
                    @Override
                    public void onResponse(ErrorReportList errorReports) {
                        List<ErrorReport> errors = errorReports.getErrors();
                        if (errors.isEmpty()) {
                            callback.onSuccess(context);
                        } else {
                            callback.onRejected(context, errors);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // Local or transport failures become an ErrorReason through onError.
                        // onRejected is kept for error reports that the server returns.
                        callback.onError(
                            context, ErrorReasonException.localExceptionToErrorReason(error));
                    }
            });
        }
    }

    /**
     * Places the supplied {@link String} in quotes, escaping any special characters.
     *
     * @param value the {@link String} to quote and escape
     * @return the escaped quoted string
     */
    protected static String quoteAndEscape(String value) {
        // Allows about ten percent extra for the two quotes and any escapes. For example, length
        // 20 gives an initial capacity of 22, and the builder grows if more is needed.
        StringBuilder result = new StringBuilder((int) (value.length() * 1.1));
        result.append(SINGLE_QUOTE);
        // Fast path: with no quote or backslash, the value is copied whole. For example, abc
        // becomes 'abc'.
        if (value.indexOf(SINGLE_QUOTE) < 0 && value.indexOf(BACKSLASH) < 0) {
            result.append(value);
        } else {
            for (int i = 0; i < value.length(); ++i) {
                char c = value.charAt(i);
                // Backslash is escaped as well as the quote, so an escaping backslash stays
                // unambiguous. For example, it's becomes 'it\'s', and a\b becomes 'a\\b'.
                if (c == SINGLE_QUOTE || c == BACKSLASH) {
                    result.append(BACKSLASH);
                }
                result.append(c);
            }
        }
        result.append(SINGLE_QUOTE);
        return result.toString();
    }

    /**
     * Converts a set of roles into a text form for a script.
     *
     * @param roles the roles
     * @return a 'list' of quoted roles in the text form used in a security command script.
     */
    protected static String rolesToString(Set<String> roles) {
        // Roles are quoted and escaped one by one and joined by single spaces in the set's
        // iteration order. For example, roles admin and o'k give ['admin' 'o\'k'], and an empty
        // set gives [].
        StringBuilder result = new StringBuilder(roles.size() * 20);
        result.append('[');
        boolean first = true;
        for (String role: roles) {
            if (first) {
                first = false;
            } else {
                result.append(SPACE);
            }
            result.append(quoteAndEscape(role));
        }
        result.append(']');
        return result.toString();
    }

    /**
     * Converts a set of permissions into a text form for a script.
     *
     * @param permissions the permissions
     * @return a 'list' of unquoted permissions in the text form used in a security command script.
     */
    protected static String permissionsToString(Set<? extends Permission> permissions) {
        StringBuilder result = new StringBuilder(permissions.size() * 10);
        result.append('[');
        boolean first = true;
        for (Permission permission: permissions) {
            if (first) {
                first = false;
            } else {
                result.append(SPACE);
            }
            // Permissions are written unquoted as their toString text, so the output depends on
            // each Permission's toString. An empty set gives [].
            result.append(permission.toString());
        }
        result.append(']');
        return result.toString();
    }
}
