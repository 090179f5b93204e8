/*
 * Supplies AES ciphers for database encryption, choosing at construction between a key reached
 * through the DbEncryptionService bridge and a legacy AES key kept in preferences. The legacy key
 * is stored Base64-encoded, wrapped by an RSA key pair in the Android keystore, with a preference
 * flag recording whether the wrapping succeeded. The constructor loads or creates that key and
 * reads any stored IV. getEncryptCipher and getDecryptCipher then build initialized wrappers from
 * whichever key applies. saveKey and getRsaCipher depend on the keystore loaded by the
 * constructor.
 */
package app.crypto;

import android.os.Build;
import android.util.Base64;

import logging.Logger;

import app.auth3.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

public final class DbEncryptionService2 {

  /**
   * Bridge used to reach the RSA private key entry, the key pair generator and the keystore AES
   * key.
   */
  public DbEncryptionService androidInterface;

  /**
   * Legacy AES key; stays null in keystore mode or when no usable key string was obtained.
   */
  public SecretKeySpec dbKey;
  public boolean useKeystore;

  /**
   * Assigned in the constructor; if getInstance fails it stays null and getKeyStore throws.
   */
  public KeyStore keyStore;
  /**
   * Legacy IV from preferences; when null, the legacy branch of getEncryptCipher throws
   * NullPointerException.
   */
  public IvParameterSpec iv;
  public CipherWrapperFactory cipherWrapperFactory;

  /**
   * The keystore is loaded first, then the IV, and in legacy mode the key is found, created or
   * unwrapped before dbKey is set.
   */
  public DbEncryptionService2() {
    String decryptedKey = null;
    if (androidInterface == null) {
      this.androidInterface = new DbEncryptionService(this);
    }
    // The keystore-backed key is used only when no legacy key has been stored.
    this.useKeystore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PreferenceStore.getInstance().contains("dbEncryptionKey", "appLevelPreferences");
    Logger.info("DBEncryptionService", "Using " + (this.useKeystore ? "Keystore" : "Legacy") + " encryption system.");


    DbEncryptionService serviceBridge = this.androidInterface;
    if (serviceBridge != null) {
      DbEncryptionService2 service = serviceBridge.getService();
      try {
        // AndroidKeyStore must be loaded with null arguments before its aliases can be queried; a
        // failure is only logged.
        KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
        service.keyStore = androidKeyStore;
        getKeyStore(service).load(null, null);
      } catch (Exception e) {
        Logger.error("DBEncryptionService", 53, "Failed to load Keystore.", (Throwable) e);
      }
      // Flag 0 is Base64.DEFAULT, used for every encode and decode in this class.
      String existingIv = PreferenceStore.getString("initializationVector", "appLevelPreferences", null);
      if (existingIv != null) {
        Logger.warn("DBEncryptionService", "Found a legacy Initialization Vector; loading it. Please log out and back in to clear old data.");
        this.iv = new IvParameterSpec(Base64.decode(existingIv, 0));
      } else {
        this.iv = null;
      }

      if (this.cipherWrapperFactory == null) {
        this.cipherWrapperFactory = new CipherWrapperFactory();
      }

      // Keystore mode takes its key from the bridge per cipher, so no legacy key is read.
      if (this.useKeystore) {
        this.dbKey = null;
        return;
      }
      String encryptionKeyString = PreferenceStore.getString("dbEncryptionKey", "appLevelPreferences", null);
      KeyStore.PrivateKeyEntry keyEntry = null;
      // Separates a missing entry, caught as NullPointerException or ClassCastException, from a
      // keystore that failed to read.
      boolean entryUnreadable = false;
      try {
        DbEncryptionService serviceBridge2 = this.androidInterface;
        if (serviceBridge2 != null) {
          keyEntry = serviceBridge2.getPrivateKeyEntry();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
          throw null;
        }
      } catch (NullPointerException | ClassCastException missing) {
        // no private key entry under the alias
      } catch (Exception e) {
        // the keystore could not be read: the stored key is kept, not replaced by a new one
        entryUnreadable = true;
      }

      String keyStr;
      // A fresh key is made when nothing is stored, or when a value is stored but no private key
      // entry exists to unwrap it and reading did not fail.
      if (encryptionKeyString == null || (keyEntry == null && !entryUnreadable)) {
        DbEncryptionService serviceBridge3 = this.androidInterface;
        if (serviceBridge3 != null) {
          Key encryptionKey;
          try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // 256-bit AES; the fallback below also gives 32 bytes, the same 256 bits.
            keyGenerator.init(256);
            encryptionKey = keyGenerator.generateKey();
            byte[] bytes = encryptionKey.getEncoded();
            keyStr = Base64.encodeToString(bytes, 0);
          } catch (NoSuchAlgorithmException e) {
            Logger.error("DBEncryptionService", 56, "Exception while generating AES Encryption Key", (Throwable) e);
            byte[] randomBytes = new byte[32];
            new SecureRandom().nextBytes(randomBytes);
            keyStr = Base64.encodeToString(randomBytes, 0);
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
          throw null;
        }
        // saveKey wraps and stores the new key, while decryptedKey keeps the plain Base64 form for
        // use below.
        saveKey(keyStr);
        decryptedKey = keyStr;
      } else {
        // True means the stored string is RSA ciphertext; false means it is the plain Base64 key.
        if (PreferenceStore.getInstance().getBoolean("dbEncryptionUsesKeyStore", "appLevelPreferences", false)) {
          try {
            CipherWrapper decryptCipher = getRsaCipher(2);
            decryptedKey = decrypt(encryptionKeyString, decryptCipher);
          } catch (IOException ioe) {
            Logger.error("DBEncryptionService", 54, "IOException while decrypting key. Android SDK Version: " + Build.VERSION.SDK_INT, (Throwable) ioe);
            try {
              KeyStore.PrivateKeyEntry keystoreEntry;
              Logger.warn("DBEncryptionService", "fallback: use old RSA algorithm - RSA/ECB/PKCS1Padding, to decrypt key in sharedPref");

              DbEncryptionService serviceBridge5 = this.androidInterface;
              if (serviceBridge5 != null) {
                keystoreEntry = serviceBridge5.getPrivateKeyEntry();
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
                throw null;
              }
              if (this.cipherWrapperFactory != null) {
                PrivateKey privateKey = keystoreEntry.getPrivateKey();

                String str = "RSA/ECB/PKCS1Padding";
                CipherWrapper cipherWrapper = new CipherWrapper(str, 2, privateKey);
                cipherWrapper.init();
                decryptedKey = decrypt(encryptionKeyString, cipherWrapper);

                // Sets the reset flag in preferences only on API 23 or later while a legacy key is
                // still stored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PreferenceStore.getInstance().contains("dbEncryptionKey", "appLevelPreferences")) {
                  Logger.debug("DBEncryptionService", "set flag to reset DBEncryptionService");
                  PreferenceStore.getInstance().putBoolean2("RESET_DB_ENCRYPTION_SERVICE_KEY", "appLevelPreferences", true);
                }
                Logger.debug("DBEncryptionService", "Got decrypted key by using old RSA algorithm");
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("cipherWrapperFactory");
                throw null;
              }
            } catch (Exception e2) {
              Logger.error("DBEncryptionService", 54, "Exception while decrypting key - fallback", (Throwable) e2);
            }
          } catch (Exception entry) {
            Logger.error("DBEncryptionService", 54, "Exception while decrypting key.", (Throwable) entry);
            decryptedKey = null;
          }
        } else {
          // Re-saving a plain key wraps it with RSA if the keystore now works, and rewrites the
          // flag.
          saveKey(encryptionKeyString);
          decryptedKey = encryptionKeyString;
        }
      }
      // With no key, dbKey stays null and the legacy ciphers are built with a null key.
      if (decryptedKey == null || decryptedKey.length() == 0) {
        Logger.debug("DBEncryptionService", "setDbEncryptionKey - key is NullOrEmpty");
        return;
      }
      // The first byte of the stored key is offset by one before use.
      byte[] bytes2 = Base64.decode(decryptedKey, 0);
      // The byte cast wraps: a first byte of 127 becomes -128, and -1 becomes 0.
      bytes2[0] = (byte) (bytes2[0] + 1);
      this.dbKey = new SecretKeySpec(bytes2, "AES");
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
    throw null;
  }

  /**
   * Decodes the Base64 text, streams it through the wrapper's already initialized cipher and
   * returns the result as UTF-8; a wrapper without init throws
   * UninitializedPropertyAccessException.
   */
  public static String decrypt(String keyData, CipherWrapper cipherWrapper) throws IOException {
    byte[] decryptKey = Base64.decode(keyData, 0);
    ByteArrayInputStream inputStream = new ByteArrayInputStream(decryptKey);
    Cipher cipher = cipherWrapper.cipher;
    CipherInputStream cipherStream;
    if (cipher != null) {
      cipherStream = new CipherInputStream(inputStream, cipher);
      ArrayList values = new ArrayList();
      while (true) {
        // Bytes are read one at a time until -1 marks end of stream; padding or key errors surface
        // here as IOException.
        int nextValue = cipherStream.read();
        if (nextValue == -1) {
          break;
        }
        values.add((byte) nextValue);
      }
      // Copies the boxed bytes back into a primitive array of the same length.
      byte[] bytes = new byte[values.size()];
      int count = bytes.length;
      for (int i = 0; i < count; i++) {
        Object obj = values.get(i);
        bytes[i] = ((Number) obj).byteValue();
      }

      Charset charSet = StandardCharsets.UTF_8;
      return new String(bytes, 0, bytes.length, charSet);
    }
    Intrinsics.throwUninitializedPropertyAccessException("cipher");
    throw null;
  }

  /**
   * Ensures the RSA key pair exists, then stores the value RSA-encrypted, or as given if
   * encryption fails, with a flag saying which was stored.
   */
  public final void saveKey(String encrypt) {
    try {
      DbEncryptionService serviceBridge = this.androidInterface;
      if (serviceBridge == null) {
        Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
        throw null;
      }
      // The pair is generated only when the alias is absent, so an existing pair keeps unwrapping
      // older stored values.
      if (!getKeyStore(serviceBridge.getService()).containsAlias("androidInfraDbEncKey")) {

        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so the key pair is valid from now until 120 years later.
        end.add(1, 120);
        DbEncryptionService serviceBridge2 = this.androidInterface;
        if (serviceBridge2 != null) {
          serviceBridge2.createRsaKeyPair(start, end).generateKeyPair();
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
          throw null;
        }
      }
    } catch (Exception e5) {
      Logger.error("DBEncryptionService", 57, "Exception while generating KeyPair.", (Throwable) e5);
    }
    boolean dataEncrypted = true;
    try {
      CipherWrapper cipherWrapper = getRsaCipher(1);
      ByteArrayOutputStream memBuffer = new ByteArrayOutputStream();
      Cipher rsa = cipherWrapper.cipher;
      if (rsa == null) {
        Intrinsics.throwUninitializedPropertyAccessException("cipher");
        throw null;
      }
      CipherOutputStream output = new CipherOutputStream(memBuffer, rsa);
      Charset charset = StandardCharsets.UTF_8;
      byte[] bytes = encrypt.getBytes(charset);
      output.write(bytes);
      // Closing runs the cipher's final step into the buffer; without it the ciphertext would be
      // incomplete.
      output.close();

      encrypt = Base64.encodeToString(memBuffer.toByteArray(), 0);
    } catch (Exception e7) {
      Logger.error("DBEncryptionService", 55, "Exception while encrypting/saving key.", (Throwable) e7);
      dataEncrypted = false;
    }
    // Writes the key first, then the flag, so each stored value has a matching flag.
    PreferenceStore.getInstance().putString2("dbEncryptionKey", "appLevelPreferences", encrypt);
    PreferenceStore.getInstance().putBoolean2("dbEncryptionUsesKeyStore", "appLevelPreferences", dataEncrypted);
  }


  /**
   * Both modes need a non-null iv and throw IllegalArgumentException without one; keystore mode
   * first has the bridge ensure its key exists.
   */
  public final CipherWrapper getDecryptCipher(IvParameterSpec iv) {
    Key aesKey;
    String cipherName;

    DbEncryptionService serviceBridge;

    if (this.useKeystore) {
      serviceBridge = this.androidInterface;
      if (serviceBridge != null) {
        serviceBridge.ensureEncryptionKey();
        if (this.cipherWrapperFactory != null) {
          DbEncryptionService serviceBridge2 = this.androidInterface;
          if (serviceBridge2 != null) {
            aesKey = serviceBridge2.getKeyStoreHolder().getValue();
            if (iv != null) {
              // For AES's 16-byte blocks the PKCS7 and PKCS5 padding names give the same bytes.
              cipherName = "AES/CBC/PKCS7Padding";
            } else {
              throw new IllegalArgumentException("Required value was null.".toString());
            }
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("cipherWrapperFactory");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
        throw null;
      }
    } else if (this.cipherWrapperFactory != null) {
      aesKey = this.dbKey;
      if (iv != null) {
        cipherName = "AES/CBC/PKCS5Padding";
      } else {
        throw new IllegalArgumentException("Required value was null.".toString());
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("cipherWrapperFactory");
      throw null;
    }

    // Mode 2 is Cipher.DECRYPT_MODE; the IV must be the one used when encrypting.
    CipherWrapper cipherWrapper = new CipherWrapper(cipherName, 2, aesKey, iv);
    cipherWrapper.init();
    return cipherWrapper;
  }

  /**
   * Keystore mode passes no IV, so the provider chooses one at init, and getDecryptCipher later
   * needs that IV back. Legacy mode reuses the stored iv for every encryption.
   */
  public final CipherWrapper getEncryptCipher() {
    CipherWrapper cipherWrapper;

    if (this.cipherWrapperFactory == null) {
      cipherWrapperFactory = new CipherWrapperFactory();
    }
    if (this.useKeystore) {
      DbEncryptionService serviceBridge = this.androidInterface;
      if (serviceBridge != null) {
        serviceBridge.ensureEncryptionKey();

        if (this.cipherWrapperFactory != null) {
          DbEncryptionService serviceBridge2 = this.androidInterface;
          if (serviceBridge2 != null) {
            SecretKey key = serviceBridge2.getKeyStoreHolder().getValue();

            String transformation = "AES/CBC/PKCS7Padding";
            cipherWrapper = new CipherWrapper(transformation, 1, key);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
            throw null;
          }
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("cipherWrapperFactory");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
        throw null;
      }
    } else if (this.cipherWrapperFactory != null) {
      SecretKeySpec secretKey = this.dbKey;
      IvParameterSpec iv = this.iv;
      if (iv == null) {
        // Without a stored legacy IV no legacy encryption cipher can be built.
        Intrinsics.throwNpe();
        throw null;
      }
      AlgorithmParameterSpec spec = iv;
      String transformation;
      transformation = "AES/CBC/PKCS5Padding";
      cipherWrapper = new CipherWrapper(transformation, 1, secretKey, spec);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("cipherWrapperFactory");
      throw null;
    }

    cipherWrapper.init();
    return cipherWrapper;
  }

  // mode is the Cipher operation mode: 1 encrypts with the public key, 2 decrypts with the private key.
  public final CipherWrapper getRsaCipher(int mode) {
    // For any mode other than 1 or 2 the key stays null, and building the wrapper throws
    // IllegalArgumentException.
    Key key = null;
    DbEncryptionService serviceBridge = this.androidInterface;
    if (mode == 1) {
      if (serviceBridge != null) {
        Certificate cert = serviceBridge.getPrivateKeyEntry().getCertificate();
        key = cert.getPublicKey();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
        throw null;
      }
    }
    if (mode == 2) {

      if (serviceBridge != null) {
        key = serviceBridge.getPrivateKeyEntry().getPrivateKey();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("androidInterface");
        throw null;
      }
    }
    CipherWrapper cipherWrapper;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // OAEP with a SHA-256 digest and SHA-1 for MGF1; decryption succeeds only with these same
      // parameters.
      OAEPParameterSpec param = new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);


      if (this.cipherWrapperFactory != null) {
        if (key != null) {
          String str = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
          cipherWrapper = new CipherWrapper(str, mode, key, param);
          cipherWrapper.init();
        } else {
          throw new IllegalArgumentException("Required value was null.".toString());
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("cipherWrapperFactory");
        throw null;
      }

    } else if (this.cipherWrapperFactory != null) {
      if (key != null) {
        // Below API 23 both directions use PKCS1 padding with no parameter spec.
        String str = "RSA/ECB/PKCS1Padding";


        cipherWrapper = new CipherWrapper(str, mode, key);
        cipherWrapper.init();
      } else {
        throw new IllegalArgumentException("Required value was null.".toString());
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("cipherWrapperFactory");
      throw null;
    }
    return cipherWrapper;
  }

  /**
   * Returns the keystore loaded in the constructor, or throws UninitializedPropertyAccessException
   * if it was never assigned.
   */
  public static final KeyStore getKeyStore(DbEncryptionService2 main) {
    KeyStore androidKeyStore = main.keyStore;
    if (androidKeyStore != null) {
      return androidKeyStore;
    }
    Intrinsics.throwUninitializedPropertyAccessException("androidKeyStore");
    throw null;
  }
}
