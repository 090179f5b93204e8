package app.crypto;

/**
 * The key service's cipher factory (DbEncryptionService2.cipherWrapperFactory). Its create calls are
 * inlined where the ciphers are made (new CipherWrapper(transformation, mode, key[, iv])), so it holds nothing.
 */
public final class CipherWrapperFactory {
}
