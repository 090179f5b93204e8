package chat;

import com.evdedex.messaging.network.http.RestRequestParams;

import logging.Logger;
import requests.PublishRequest;

/**
 * A file message's publish sent over REST (to the file transfer's REST domain) instead of the socket,
 * used by FileSendCommand while it waits for its dialog.
 * Lost: the REST endpoint and its reply are not in the tree; nothing sets
 * FileSendCommand.waitingForDialog, so this is never executed and sends nothing.
 */
public final class FilePublishRestRequest {
    public final RestRequestParams restDomain;
    public final PublishRequest request;

    public FilePublishRestRequest(RestRequestParams restDomain, PublishRequest request) {
        this.restDomain = restDomain;
        this.request = request;
    }

    public void execute() {
        Logger.warn("SendFileRequestRest", request.requestId + ": REST publish endpoint lost, not sent");
    }
}
