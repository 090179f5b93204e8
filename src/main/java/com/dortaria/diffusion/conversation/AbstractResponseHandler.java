package com.dortaria.diffusion.conversation;

/**
 * Convenience base class for ResponseHandler that are associated with a single
 * type of response.
 *
 * This fixed type is supplied to the constructor.
 *
 */
public abstract class AbstractResponseHandler<P> implements ResponseHandler {

    /**
     * May be a supertype of P, so the cast in onResponse checks only against this class.
     */
    private final Class<? super P> responseType;

    /**
     * Constructor, sets the only response type that this handler is expecting.
     *
     * @param responseType
     */
    protected AbstractResponseHandler(Class<? super P> responseType) {
        this.responseType = responseType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onResponse(ConversationId cid, Object response) {
        // A response of the wrong type fails here with ClassCastException before reaching the
        // subclass.
        return onTypedResponse(cid, (P) responseType.cast(response));
    }

    /**
     * Implemented by the concrete class, the response is guaranteed to be a
     * single type corresponding to the response class supplied in the
     * constructor.
     *
     * @param cid
     * @param response
     * @return true iff no further response are expected on this cid.
     */
    protected abstract boolean onTypedResponse(ConversationId cid, P response);

}
