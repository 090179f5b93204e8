/*
 * Plain holder for the two one-time keys that GenerateUploadTokenResponse fills.
 */
package app.request;

public final class UploadToken {
    public String readOtk;
    public String writeOtk;
}
