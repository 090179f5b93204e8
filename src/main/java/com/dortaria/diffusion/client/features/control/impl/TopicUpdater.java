/*
 * Sends topic updates to the server, either as a full value or as a delta, through two service
 * references that the constructor obtains from the session's service locator. createValueUpdater
 * wraps a data type in a UniversalValueUpdater, which marshals each value and passes the bytes
 * back to updateBytes here. Both send methods turn the asynchronous reply into a call on the
 * caller's context callback. An error response or a local failure goes to onError, and any other
 * response goes to onSuccess. The only state is the two service references, set once and then only
 * read.
 */
package com.dortaria.diffusion.client.features.control.impl;

import com.dortaria.diffusion.client.features.control.topics.TopicUpdateControl;
import com.dortaria.diffusion.client.internal.session.InternalSession;
import com.dortaria.diffusion.client.session.SessionClosedException;
import com.dortaria.diffusion.command.ErrorReasonException;
import com.dortaria.diffusion.command.sender.ReferenceCallback;
import com.dortaria.diffusion.command.sender.ServiceReference;
import com.dortaria.diffusion.command.services.definition.StandardServices;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.topics.selectors.TopicSelectorParser;
import com.dortaria.diffusion.topics.update.UpdateTopicDeltaRequest;
import com.dortaria.diffusion.topics.update.UpdateTopicResponse;
import com.dortaria.diffusion.topics.update.UpdateTopicSetRequest;

/**
 * Topic updater implementation.
 */
final class TopicUpdater extends AbstractUpdater {

    /**
     * Carries full-value updates; it is used only by updateBytes.
     */
    private final ServiceReference<UpdateTopicSetRequest, UpdateTopicResponse> theSetService;

    /**
     * Carries delta updates; it is used only by applyDelta.
     */
    private final ServiceReference<UpdateTopicDeltaRequest, UpdateTopicResponse> theDeltaService;

    TopicUpdater(InternalSession session, DataTypes dataTypes,
            TopicSelectorParser parser) {
        super(dataTypes, parser);

        theSetService =
                session.getServiceLocator().obtainService(
                        StandardServices.UPDATE_TOPIC_SET);

        theDeltaService =
                session.getServiceLocator().obtainService(
                        StandardServices.UPDATE_TOPIC_DELTA);
    }

    /**
     * The parser argument is not used, and the returned updater always sends full values through
     * updateBytes and never caches, so delta sending is not available from this path.
     */
    @Override
    protected <V> TopicUpdateControl.ValueUpdater<V> createValueUpdater(
            DataType<V> dataType,
            TopicSelectorParser parser) {

        return new UniversalValueUpdater<V>(dataType, this);
    }

    @Override
    public <C> void updateBytes(
            final String path,
            IBytes value,
            final C context,
            final TopicUpdateControl.Updater.UpdateContextCallback<C> callback)
            throws IllegalArgumentException, SessionClosedException {

        // The command is sent asynchronously and this method returns at once; the outcome reaches
        // the caller only through the callback passed in.
        theSetService.sendCommand(
                new UpdateTopicSetRequest(path, value),
                new ReferenceCallback<UpdateTopicResponse>() {

                    @Override
                    public void onResponse(UpdateTopicResponse response) {
                        // A server-side rejection still arrives as a response, so it must be told
                        // apart here and reported with the error carried in that response.
                        if (response.getResponse().isError()) {
                            callback.onError(context, response.getError());
                        } else {
                            callback.onSuccess(context);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A Throwable raised locally is converted to an error reason, so the
                        // callback sees the same kind of error whether the failure was local or
                        // came from the server.
                        callback.onError(context, ErrorReasonException.localExceptionToErrorReason(throwable));
                    }
                });

    }

    @Override
    public <C> void applyDelta(
            final String path,
            IBytes delta,
            final C context,
            final TopicUpdateControl.Updater.UpdateContextCallback<C> callback) throws IllegalArgumentException {

        // This follows the same pattern as updateBytes but sends a delta request, which the server
        // applies to the topic's current value.
        theDeltaService.sendCommand(
                new UpdateTopicDeltaRequest(path, delta),
                new ReferenceCallback<UpdateTopicResponse>() {

                    @Override
                    public void onResponse(UpdateTopicResponse response) {
                        if (response.getResponse().isError()) {
                            callback.onError(context, response.getError());
                        } else {
                            callback.onSuccess(context);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        callback.onError(context, ErrorReasonException.localExceptionToErrorReason(throwable));
                    }
                });
    }
}
