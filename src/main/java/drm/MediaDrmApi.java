/*
 * Abstracts the DRM engine a session talks to. It covers scheme support checks, building key and
 * provisioning requests and feeding their responses back, restoring or querying keys per session
 * id, and session and engine shutdown. Session ids and key set ids travel as byte arrays.
 */
package drm;

import analytics.PlayerHandle;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;


import crypto.CryptoConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmApi {

    boolean isSchemeSupported(String str, byte[] bArr);

    LeagueAdapter getKeyRequest(byte[] bArr, List list, int i, HashMap hashMap) throws NotProvisionedException;

    /**
     * ResponseHandler keeps a non-empty result as the offline key set id.
     */
    byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) throws DeniedByServerException, NotProvisionedException;

    void provideProvisionResponse(byte[] bArr) throws DeniedByServerException;

    void closeSession(byte[] bArr);

    CryptoConfig createCryptoConfig(byte[] bArr);

    byte[] getProvisionRequest() throws MediaDrmException;

    Map queryKeyStatus(byte[] bArr);

    int getMaxSessionCount();

    void restoreKeys(byte[] bArr, byte[] bArr2);

    BetStatusChecker createProvisionRequest();

    void setPlayerHandle(byte[] bArr, PlayerHandle playerHandle);

    void setEventListener(com.google.android.exoplayer2.drm.ExoMediaDrm.OnEventListener listener);

    void close();
}
