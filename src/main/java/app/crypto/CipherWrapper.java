/*
 * Wraps a JCE Cipher with a fixed transformation, operation mode, key and optional parameters,
 * creating the Cipher on first init and re-initializing it on every later init. Callers must call
 * init before doFinal, and any checked exception from either method reaches the caller unchecked
 * through sneakyThrow.
 */
package app.crypto;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

import kotlin.jvm.internal.Intrinsics;

public final class CipherWrapper {

  public final int opMode;
  public final Key key;
  /**
   * Optional; when null, init uses the two-argument Cipher.init, so the provider picks any needed
   * parameters.
   */
  public AlgorithmParameterSpec params;

  public Cipher cipher;
  public final String transformation;

  public CipherWrapper(String transformation, int opMode, Key key) {
    this.transformation = transformation;
    this.opMode = opMode;
    this.key = key;
  }

  public CipherWrapper(String transformation, int opMode, Key key, AlgorithmParameterSpec params) {
    this(transformation, opMode, key);
    this.params = params;
  }

  /**
   * Runs the whole input through the cipher in one step; before init the cipher is unset and this
   * throws UninitializedPropertyAccessException.
   */
  public final byte[] doFinal(byte[] data) {
    try {
      Cipher cipher = this.cipher;
      if (cipher == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cipher");
        throw null;
      }
      return cipher.doFinal(data);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The Cipher instance is kept across calls, so calling init again resets it to the same mode and
   * key.
   */
  public final void init() {
    try {
      if (this.cipher == null) {
        Cipher instance = Cipher.getInstance(this.transformation);
        this.cipher = instance;
      }
      Key key = this.key;
      int mode = this.opMode;
      AlgorithmParameterSpec algorithmParameterSpec = this.params;
      if (algorithmParameterSpec != null) {
        Cipher cipher = this.cipher;
        if (cipher != null) {
          cipher.init(mode, key, algorithmParameterSpec);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("cipher");
          throw null;
        }
      }
      Cipher cipher2 = this.cipher;
      if (cipher2 != null) {
        cipher2.init(mode, key);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("cipher");
        throw null;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
