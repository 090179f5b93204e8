/*
 * Fields shared by all upload sources; UploadCallback reads the name and the payload's
 * certificates from them.
 */
package app.upload;

import com.evdedex.messaging.network.http.RestRequestParams;

public abstract class UploadSource {
    public String location;
    public String mimeType;
    public String name;
    public RestRequestParams payload;
}
