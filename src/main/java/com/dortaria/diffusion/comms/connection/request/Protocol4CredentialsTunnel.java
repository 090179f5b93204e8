package com.dortaria.diffusion.comms.connection.request;

import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.client.types.impl.CredentialsImpl;
import com.dortaria.diffusion.client.types.impl.CredentialsSerialiser;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;
import com.dortaria.diffusion.io.http.ParseHTTPException;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.utils.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * This class deals with encoding credentials within the protocol 4 session id.
 * The credentials are written to a stream, and then base 64 encoded to make
 * them safe in the session id. This is done as follows to allow for
 * backwards compatibility;
 *
 * <ol>
 * <li>For NT (both LDAP and local), the session id is of the form:
 * "&lt;DOMAIN&gt;+@+&lt;USER NAME&gt;:" followed by the base 64 encoded
 * credentials.
 *
 * <li>For non-NT (both LDAP and local), the session id is of the form:
 * "&lt;USER NAME&gt;:" followed
 * by the base 64 encoded credentials.
 *
 * <li>For anonymous, the session id has nothing following the user name or
 * domain and the colon.
 *
 * </ol>
 *
 *
 */
public final class Protocol4CredentialsTunnel {

    /**
     * Singleton instance.
     */
    public static final Protocol4CredentialsTunnel INSTANCE = new Protocol4CredentialsTunnel();

    /**
     * The serialiser for the credentials.
     */
    private final Serialiser<Credentials> serialiser;

    /**
     * The constructor.
     */
    private Protocol4CredentialsTunnel() {
        // The singleton always uses the standard credentials serialiser; the package-private
        // constructor allows a different one.
        this(new CredentialsSerialiser());
    }

    /**
     * The constructor.
     */
    Protocol4CredentialsTunnel(Serialiser<Credentials> serialiser) {
        this.serialiser = serialiser;
    }

    /**
     * Method that encoding credentials as a string.
     *
     * @param credentials
     * @return A string representing these credentials as a AUTHDATA field.
     */
    public String encodeAsString(Credentials credentials) {

        final IBytesOutputStream bytesOutputStream = new IBytesOutputStreamImpl();
        try {
            // An in-memory stream is written to here, so an IOException is treated as impossible
            // and escalated as an AssertionError.
            serialiser.write(bytesOutputStream, credentials);
        } catch (IOException e) {
            throw new AssertionError(e); // should never happen.
        }
        // Base64 keeps the serialised bytes within characters that are valid in the session id.
        return Base64.encode(bytesOutputStream.toByteArray());
    }

    /**
     * Method that decodes a string to credentials.
     *
     * @param credentialsString
     * @return A Credentials object.
     * @throws ParseHTTPException if the credentialsString did not represent credentials accurately.
     */
    public Credentials decodeFromString(String credentialsString) throws ParseHTTPException {
        // Null or empty input is read as anonymous, with no credentials, matching the session id
        // format with nothing after the colon.
        if (credentialsString == null || credentialsString.isEmpty()) {
            return CredentialsImpl.NO_CREDENTIALS;
        }
        final byte[] credentialBytes;
        try {
            credentialBytes = Base64.decode(credentialsString);
        } catch (IllegalArgumentException e) {
            // Invalid Base64 is reported with the same parse error as a bad payload, so callers
            // need to handle only one exception type.
            throw new ParseHTTPException("Corrupt credentials", e);
        }
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(credentialBytes);
        try {
            // Any bytes left after the serialised credentials are ignored.
            return serialiser.read(inputStream);
        } catch (IOException e) {
            throw new ParseHTTPException("Corrupt credentials", e);
        }
    }

}
