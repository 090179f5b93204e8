package app.upload;

import app.client.ClientProperties;

/**
 * Holds the location, type, name and extra properties of an upload input.
 */
public abstract class UploadSource {
    public String location;
    public String mimeType;
    public String name;
    public ClientProperties payload;
}
