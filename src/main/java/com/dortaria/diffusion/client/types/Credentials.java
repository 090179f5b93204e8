package com.dortaria.diffusion.client.types;

/**
 * Credentials that a session presents to the server.
 */
public interface Credentials {

    /**
     * The kind of credentials.
     */
    enum Type {
        /** No credentials. */
        NONE,
        /** A plain password. */
        PLAIN_PASSWORD,
        /** Application-defined bytes. */
        CUSTOM
    }

    /**
     * @return the kind of credentials
     */
    Type getType();

    /**
     * @return the credentials as bytes
     */
    byte[] toBytes();

    /**
     * Makes credentials.
     */
    interface Factory {
        /**
         * @return empty credentials
         */
        Credentials noCredentials();

        /**
         * @param password the password
         * @return password credentials
         */
        Credentials password(String password);

        /**
         * @param credentials the bytes
         * @return custom credentials
         */
        Credentials custom(byte[] credentials);
    }
}
