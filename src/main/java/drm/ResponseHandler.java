/*
 * Applies results posted by KeyRequestHandler on the session's looper, where message.obj pairs the
 * original request with its response bytes or exception. A result is used only while its request
 * is still the session's current one, so stale answers are dropped. A key response goes to the DRM
 * engine and ends in a dispatched event or onKeysError. A successful provisioning response
 * restarts every session the provisioning manager had queued.
 */
package drm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import collect.ImmutableList;
import collect.UnmodifiableListIterator;

import events.TaggedEvent;

import java.util.Set;

import platform.DeviceInfo;

public final class ResponseHandler extends Handler {
    public final DrmSession session;

    public ResponseHandler(DrmSession drmSession, Looper looper) {
        super(looper);
        session = drmSession;
    }

    @Override
    public final void handleMessage(Message message) {
        Pair pair = (Pair) message.obj;
        Object request = pair.first;
        Object obj = pair.second;
        int what = message.what;
        DrmSession session = this.session;
        if (what != 0) {
            // Identity comparison: a response for a request that was replaced or cleared since it
            // was sent is ignored.
            if (what == 1 && request == session.currentKeyRequest && session.isOpen()) {
                session.currentKeyRequest = null;
                if (obj instanceof Exception) {
                    session.onKeysError((Exception) obj, false);
                } else {
                    try {
                        byte[] bArr = (byte[]) obj;
                        MediaDrmApi drm = session.drm;
                        int mode = session.mode;
                        TaggedEvent event;
                        // Mode 3 applies the response against the stored offline key set id
                        // instead of the session id, and leaves state unchanged.
                        if (mode == 3) {
                            byte[] bArr2 = session.offlineKeySetId;
                            int i2 = DeviceInfo.sdkInt;
                            drm.provideKeyResponse(bArr2, bArr);
                            event = new TaggedEvent(12);
                        } else {
                            byte[] keySetId = drm.provideKeyResponse(session.sessionId, bArr);
                            // A new key set id is kept in mode 2, or in mode 0 only when one was
                            // already held; mode 1 never stores it, and null or empty ids are
                            // skipped.
                            if ((mode == 2 || (mode == 0 && session.offlineKeySetId != null)) && keySetId != null && keySetId.length != 0) {
                                session.offlineKeySetId = keySetId;
                            }
                            session.state = 4;
                            event = new TaggedEvent(13);
                        }
                        session.dispatchEvent(event);
                        return;
                    } catch (Exception e) {
                        session.onKeysError(e, true);
                    }
                }
            }
        } else if (request == session.currentProvisionRequest && (session.state == 2 || session.isOpen())) {
            session.currentProvisionRequest = null;
            ProvisioningManager manager = session.provisioningManager;
            if (obj instanceof Exception) {
                manager.onError((Exception) obj, false);
            } else {
                try {
                    session.drm.provideProvisionResponse((byte[]) obj);
                } catch (Exception e) {
                    manager.onError(e, true);
                    return;
                }
                manager.state = null;
                // Pending sessions are copied and the set is cleared before iterating, so sessions
                // re-queued during tryOpen or requestLicense land in the emptied set.
                ImmutableList list = ImmutableList.copyOf((Set) manager.items);
                ((Set) manager.items).clear();
                UnmodifiableListIterator iterator = list.listIterator(0);
                while (iterator.hasNext()) {
                    DrmSession pending = (DrmSession) iterator.next();
                    if (pending.tryOpen()) {
                        pending.requestLicense(true);
                    }
                }
            }
        }
    }
}
