/*
 * Defines reason codes 9000 to 9013 for topic, time series and update failures, an unchecked
 * exception that carries an ErrorReason, and translation in both directions between reasons and
 * API exceptions. A static table keyed by the integer reason code holds constructor references
 * that take a message; the static block fills it during class initialisation, and both
 * toApiException overloads look codes up there, wrapping unmapped reasons in a SessionException.
 * The reverse direction tests a fixed sequence of exception types and falls back to
 * COMMUNICATION_FAILURE, with the service variant giving closed sessions a different reason than
 * the local one.
 */
package com.dortaria.diffusion.command;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.client.features.ClusterRepartitionException;
import com.dortaria.diffusion.client.features.ExclusiveUpdaterConflictException;
import com.dortaria.diffusion.client.features.HandlerConflictException;
import com.dortaria.diffusion.client.features.IncompatibleDatatypeException;
import com.dortaria.diffusion.client.features.IncompatibleTopicException;
import com.dortaria.diffusion.client.features.IncompatibleTopicStateException;
import com.dortaria.diffusion.client.features.InvalidUpdateStreamException;
import com.dortaria.diffusion.client.features.NoSuchSessionException;
import com.dortaria.diffusion.client.features.NoSuchTopicException;
import com.dortaria.diffusion.client.features.RejectedRequestException;
import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.features.UnhandledMessageException;
import com.dortaria.diffusion.client.features.UnsatisfiedConstraintException;
import com.dortaria.diffusion.client.features.UpdateFailedException;
import com.dortaria.diffusion.client.features.control.topics.TopicControl;
import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.internal.services.RegisteredHandlerException;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.client.session.SessionException;
import com.dortaria.diffusion.client.session.SessionSecurityException;
import com.dortaria.diffusion.command.sender.UnsupportedServiceRequestException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import java8.util.function.Function;

import net.jcip.annotations.Immutable;

/**
 * An exception carrying an {@link ErrorReason}.
 */
@Immutable
public final class ErrorReasonException extends com.dortaria.diffusion.exceptions.Error {
    private static final long serialVersionUID = 6640373042710647540L;

    /**
     * Each constant pairs a numeric code with a description; the code is what the lookup table and
     * the toApiException methods key on.
     */
    public static final ErrorReason NO_SUCH_TOPIC = new ErrorReason(
        9000,
        "No topic was found"
        );

    public static final ErrorReason NOT_A_TIMESERIES_TOPIC = new ErrorReason(
        9001,
        "Topic is not a time series topic"
        );

    public static final ErrorReason NO_SUCH_EVENT = new ErrorReason(
        9002,
        "No time series event was found"
        );
    
    public static final ErrorReason REJECTED_REQUEST = new ErrorReason(
        9003,
        "A request has been rejected by the recipient session"
        );

    public static final ErrorReason TOPIC_EXISTS_MISMATCH = new ErrorReason(
        9004,
        "A topic could not be added because one already exists with a different specification"
        );

    public static final ErrorReason TOPIC_PATH_INVALID = new ErrorReason(
        9005,
        "A topic could not be added because an invalid path was specified"
        );

    public static final ErrorReason TOPIC_SPECIFICATION_INVALID = new ErrorReason(
        9006,
        "A topic could not be added because an invalid specification was supplied"
        );

    public static final ErrorReason TOPIC_LICENSE_LIMIT = new ErrorReason(
        9007,
        "A topic could not be added because the topic would breach a licensing limit"
        );

    public static final ErrorReason INCOMPATIBLE_PARENT_TOPIC = new ErrorReason(
        9008,
        "A topic could not be added because a topic at a parent path is incompatible"
        );

    public static final ErrorReason INCOMPATIBLE_MASTER_TOPIC = new ErrorReason(
        9009,
        "A slave topic could not be added because the topic at the master path is incompatible"
        );

    public static final ErrorReason INCOMPATIBLE_TOPIC_EXISTS = new ErrorReason(
        9010,
        "A topic could not be added because an incompatible topic already exists at the specified path"
        );

    public static final ErrorReason UNEXPECTED_TOPIC_ADD_FAILURE = new ErrorReason(
        9011,
        "An unexpected error occurred when creating a topic"
        );

    public static final ErrorReason UNSATISFIED_CONSTRAINT = new ErrorReason(
        9012,
        "The topic update failed because the constraint was not satisfied"
        );

    public static final ErrorReason INVALID_UPDATE_STREAM = new ErrorReason(
        9013,
        "The topic update failed because the update stream is no longer valid"
        );

    /**
     * Written only through mapException inside the static block and read afterwards; class
     * initialisation completes before any thread can call the static methods, so later readers see
     * the filled table.
     */
    private static final Map<Integer, Function<String,Exception>> CODE_TO_EXCEPTION = new HashMap<>();
    private static void mapException(ErrorReason key, Function<String,Exception> fn) {
        // Keying by code rather than by ErrorReason object means any reason carrying the same code
        // maps to the same exception; a second put for an existing code replaces the earlier
        // constructor.
        CODE_TO_EXCEPTION.put(new Integer(key.getReasonCode()), fn);
    }
    static {
        mapException(ErrorReason.ACCESS_DENIED, SessionSecurityException::new);
        mapException(NO_SUCH_TOPIC, NoSuchTopicException::new);
        // Two distinct reasons, a missing topic during update and a failed topic lookup, both
        // surface to callers as NoSuchTopicException.
        mapException(TopicUpdateControl.MISSING_TOPIC, NoSuchTopicException::new);
        mapException(NOT_A_TIMESERIES_TOPIC, IncompatibleTopicException::new);
        mapException(ErrorReason.HANDLER_CONFLICT, HandlerConflictException::new);
        mapException(TopicUpdateControl.INCOMPATIBLE_UPDATE, IncompatibleTopicException::new);
        mapException(TopicUpdateControl.UPDATE_FAILED, UpdateFailedException::new);
        mapException(NO_SUCH_EVENT, TimeSeries.NoSuchEventException::new);
        mapException(ErrorReason.NO_SUCH_SESSION, NoSuchSessionException::new);
        mapException(ErrorReason.UNHANDLED_MESSAGE, UnhandledMessageException::new);
        mapException(ErrorReason.INCOMPATIBLE_DATATYPE, IncompatibleDatatypeException::new);
        mapException(REJECTED_REQUEST, RejectedRequestException::new);
        // A timed-out request is surfaced as the standard CancellationException, which
        // localExceptionToErrorReason maps back to REQUEST_TIME_OUT.
        mapException(ErrorReason.REQUEST_TIME_OUT, CancellationException::new);
        mapException(ErrorReason.CLUSTER_REPARTITION, ClusterRepartitionException::new);
        mapException(TOPIC_EXISTS_MISMATCH, TopicControl.ExistingTopicException::new);
        mapException(TOPIC_PATH_INVALID, TopicControl.InvalidTopicPathException::new);
        mapException(TOPIC_SPECIFICATION_INVALID, TopicControl.InvalidTopicSpecificationException::new);
        mapException(TOPIC_LICENSE_LIMIT, TopicControl.TopicLicenseLimitException::new);
        mapException(INCOMPATIBLE_PARENT_TOPIC, TopicControl.IncompatibleParentTopicException::new);
        mapException(INCOMPATIBLE_MASTER_TOPIC, TopicControl.IncompatibleMasterTopicException::new);
        mapException(INCOMPATIBLE_TOPIC_EXISTS, TopicControl.IncompatibleExistingTopicException::new);
        mapException(UNEXPECTED_TOPIC_ADD_FAILURE, TopicControl.AddTopicException::new);
        mapException(UNSATISFIED_CONSTRAINT, UnsatisfiedConstraintException::new);
        mapException(TopicUpdateControl.EXCLUSIVE_UPDATER_CONFLICT, ExclusiveUpdaterConflictException::new);
        mapException(ErrorReason.INCOMPATIBLE_STATE, IncompatibleTopicStateException::new);
        mapException(INVALID_UPDATE_STREAM, InvalidUpdateStreamException::new);
    }
    
    private final ErrorReason reason;
    
    /**
     * The reason's own toString becomes the exception message.
     */
    public ErrorReasonException(ErrorReason reason) {
        this(reason, reason.toString());
    }
    
    /**
     * Lets toApiException(ErrorReason, String) attach a caller-supplied message instead of the
     * reason's text.
     */
    private ErrorReasonException(ErrorReason reason, String msg) {
        super(msg);
        this.reason = reason;
    }
    
    public ErrorReason getErrorReason() {
        return reason;
    }
    
    /**
     * Attempts to unwrap / map the ErrorReason code into a checked exception for the API.
     * 
     * @param cause the cause
     * @return a checked exception for the API if the supplied cause is an ErrorReasonException 
     * otherwise simply cause.
     */
    public static Throwable toApiException(Throwable cause) {
        if(cause instanceof ErrorReasonException) {
            final ErrorReasonException ere = (ErrorReasonException)cause;
            // The mapped exception is built from the reason's description, not from this
            // exception's message.
            Function<String,Exception> fn = CODE_TO_EXCEPTION.get(new Integer(ere.reason.getReasonCode()));
            if(fn != null) {                
                return fn.apply(ere.reason.getDescription());
            }
            // A reason with no table entry is still turned into an API exception by wrapping the
            // original ErrorReasonException.
            return new SessionException(ere);
        } 
        // Any other throwable, including null, is handed back unchanged.
        return cause;
    }
    
    /**
     * Attempts to map the supplied ErrorReason code and msg into a checked exception for the API.
     * 
     * @param reason the ErrorReason code
     * @param msg the cause message
     * @return a checked exception for the API
     */
    public static Exception toApiException(ErrorReason reason, String msg) {
        Function<String,Exception> fn = CODE_TO_EXCEPTION.get(new Integer(reason.getReasonCode()));
        if(fn != null) {                
            // Unlike the Throwable overload, the caller's message is used rather than the reason's
            // description.
            return fn.apply(msg);
        }
        // The wrapped exception keeps the original reason and carries the supplied message.
        return new SessionException(new ErrorReasonException(reason, msg));
    }
    
    /**
     * Converts the supplied {@link Throwable} representing an exception 
     * from a remote service to an {@link ErrorReason}.
     * 
     * @param cause the cause exception
     * @return  an {@link ErrorReason} code.
     */
    public static ErrorReason serviceExceptionToErrorReason(Throwable cause) {
        // Checked before delegating so that a closed session seen at the remote end reports
        // NO_SUCH_SESSION, where the local mapping would give SESSION_CLOSED.
        if(cause instanceof SessionClosedException) {
            return ErrorReason.NO_SUCH_SESSION;
        }
        return localExceptionToErrorReason(cause);
    }
    /**
     * Converts the supplied {@link Throwable} representing an exception
     * thrown on the local client to an {@link ErrorReason}.
     * 
     * @param cause the cause exception
     * @return  an {@link ErrorReason} code.
     */
    public static ErrorReason localExceptionToErrorReason(Throwable cause) {
        // The first matching instanceof wins, so if any listed type extends another, the earlier
        // branch decides the reason.
        if(cause instanceof ErrorReasonException) {
            return ((ErrorReasonException)cause).getErrorReason();
        } else if(cause instanceof SessionClosedException) {
            return ErrorReason.SESSION_CLOSED;
        } else if(cause instanceof CancellationException) {
            return ErrorReason.REQUEST_TIME_OUT;
        } else if(cause instanceof UnsupportedServiceRequestException) {
            return ErrorReason.UNSUPPORTED;
        } else if(cause instanceof RegisteredHandlerException) {
            return ErrorReason.CALLBACK_EXCEPTION;
        } else if(cause instanceof SessionSecurityException) {
            return ErrorReason.ACCESS_DENIED;
        } else if(cause instanceof ClusterRepartitionException) {
            return ErrorReason.CLUSTER_REPARTITION;
        }
        // Reached for every other type and for null, since instanceof is false for null.
        return ErrorReason.COMMUNICATION_FAILURE;
    }
}
