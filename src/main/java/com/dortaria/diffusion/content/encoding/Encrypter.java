package com.dortaria.diffusion.content.encoding;

/**
 * Simple encrypter and decrypter of messages in byte form.
 *
 */
public interface Encrypter {

    /**
     * Encrypt content in byte form.
     *
     * @param message
     *            to encrypt
     * @return encrypted message in byte form
     */
    byte[] encrypt(byte[] message);

    /**
     * Decrypt content in byte form.
     *
     * @param message
     *            to decrypt
     * @return decrypted message in byte form
     */
    byte[] decrypt(byte[] message);

}
