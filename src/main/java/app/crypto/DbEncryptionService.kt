/*
 * Keeps the database encryption key in the Android keystore under one fixed alias, with keystore
 * access going through DbEncryptionService2.getKeyStore. ensureEncryptionKey creates an
 * AES/CBC/PKCS7 key only when the alias is absent. It logs failures instead of throwing them.
 * keyStoreHolder lazily reads that alias back as a secret key, getPrivateKeyEntry reads the same
 * alias as a private key entry, and createRsaKeyPair only prepares a generator for that alias.
 */
package app.crypto

import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import infra.AppSingleton
import logging.Logger
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.util.Calendar
import javax.crypto.KeyGenerator
import javax.security.auth.x500.X500Principal

class DbEncryptionService(val service: DbEncryptionService2) {

    /**
     * load(null) initialises the Android keystore, which takes no stream. The lookup and cast
     * happen on first access, and later accesses reuse the result. If the alias does not exist
     * yet, getEntry gives null and that first access throws, so ensureEncryptionKey has to run
     * first.
     */
    val keyStoreHolder = lazy { (KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getEntry("androidInfraDbEncKey", null) as KeyStore.SecretKeyEntry).secretKey }

    /**
     * Creates the AES key in the Android keystore if it is not there yet.
     */
    fun ensureEncryptionKey() {
        try {
            val keyStore = DbEncryptionService2.getKeyStore(service)
            // Generating only when the alias is missing means repeated calls keep the existing
            // key.
            if (!keyStore.containsAlias(ENCRYPTION_KEY_ALIAS)) {
                val keyGenerator: KeyGenerator
                try {
                    keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        AndroidKeyStore
                    )
                    val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                        ENCRYPTION_KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build()
                    keyGenerator.init(keyGenParameterSpec)
                    keyGenerator.generateKey()
                } catch (e: Exception) {
                    // Generation failures are logged with code 332 and swallowed, so the method
                    // returns normally and the caller cannot tell that no key was made.
                    Logger.error(
                        TAG,
                        TAG_ERROR_KEY_GENERATION,
                        "Fatal exception while generating new AES key: ",
                        e,
                    )
                }
            }
        } catch (e: KeyStoreException) {
            // Only a KeyStoreException is caught here; it is logged with code 331.
            Logger.error(
                TAG,
                TAG_ERROR_KEY_STORE,
                "Fatal exception while accessing keystore: ",
                e,
            )
        }
    }

    fun getPrivateKeyEntry(): KeyStore.PrivateKeyEntry = DbEncryptionService2.getKeyStore(service).getEntry(ENCRYPTION_KEY_ALIAS, null) as KeyStore.PrivateKeyEntry

    /**
     * Only initialises the generator. The caller still has to call generateKeyPair. The
     * certificate has serial 1, is valid from startDate to endDate, and is built with the
     * application context from AppSingleton.
     */
    fun createRsaKeyPair(startDate: Calendar, endDate: Calendar): KeyPairGenerator {
        val keyPairGenerator = KeyPairGenerator.getInstance(TYPE_RSA, AndroidKeyStore)
        keyPairGenerator.initialize(
            KeyPairGeneratorSpec.Builder(AppSingleton.instance.context)
                .setAlias(ENCRYPTION_KEY_ALIAS)
                .setSubject(X500Principal("CN=DBKeyEncryptor, O=Evdedex"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(startDate.time)
                .setEndDate(endDate.time)
                .build(),
        )
        return keyPairGenerator
    }

    companion object {
        private const val TYPE_RSA = "RSA"
        private const val AndroidKeyStore = "AndroidKeyStore"
        private const val ENCRYPTION_KEY_ALIAS = "androidInfraDbEncKey"
        private const val TAG = "DBEncryptionService"
        private const val TAG_ERROR_KEY_STORE = 331
        private const val TAG_ERROR_KEY_GENERATION = 332
    }
}
