package app.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.c0_2;

import d9.FetchDialogTask;

import ed.BasketballEventViewHolder;
import ed.FavEventsRunnable;

import fd.DialogSaveTask;

import java.util.List;

import uc.FetchProductUrlContinuation;
import uc.LiveStreamBridge;

/**
 * SessionId class is used for per-session perf instrumentation monitoring.
 */
public final class PerfSession implements Parcelable {
    public final String sessionId;
    public boolean sampled = false;
    public final BasketballEventViewHolder details;

    public PerfSession(String sessionId, com.google.protobuf.h_2 sessionVerbosity) {
        this.sessionId = sessionId;
        this.details = new BasketballEventViewHolder();
    }

    public PerfSession(android.os.Parcel in) {
        this.sessionId = in.readString();
        // The flag is stored as one byte, and any nonzero value counts as sampled.
        this.sampled = in.readByte() != 0;
        this.details =
                (BasketballEventViewHolder) in.readParcelable(BasketballEventViewHolder.class.getClassLoader());
    }

    /** Note: The first element is guaranteed to be sampled (if any of other elements is sampled). */
    public static DialogSaveTask[] toProtoArray(List<PerfSession> sessions) {
        // An empty list returns null, not an empty array, so callers must check for null.
        if (sessions.isEmpty()) {
            return null;
        }

        // Slot 0 is left empty for now and filled later, by the first sampled session found after
        // index 0 or else by the first session itself.
        DialogSaveTask[] dialogSaveTasks = new DialogSaveTask[sessions.size()];
        DialogSaveTask first = sessions.get(0).toProto();
        boolean isFirstSampled = false;

        for (int i = 1; i < sessions.size(); i++) {
            DialogSaveTask proto = sessions.get(i).toProto();
            // Only the first sampled entry after index 0 swaps places with entry 0, so a
            // sampled entry ends up at index 0. For example, in [a, b(sampled), c(sampled)] only b
            // moves to the front, giving [b, a, c].
            if (!isFirstSampled && sessions.get(i).sampled) {
                dialogSaveTasks[0] = proto;
                dialogSaveTasks[i] = first;
                isFirstSampled = true;
            } else {
                dialogSaveTasks[i] = proto;
            }
        }

        // No later entry was sampled, so entry 0 keeps its place whether or not it is sampled.
        if (!isFirstSampled) {
            dialogSaveTasks[0] = first;
        }

        return dialogSaveTasks;
    }

    /**
     * Creates a {@link PerfSession} instance.
     *
     */
    public static PerfSession create(String uuid) {
        String id = uuid.replace("-", "");
        PerfSession session = new PerfSession(id, new com.google.protobuf.h_2(17));
        FetchProductUrlContinuation config = FetchProductUrlContinuation.getInstance();
        boolean isEnabled = config.isEnabled();
        boolean isSampled = false;

        // When config reports the feature disabled, the session is never sampled and the rate is
        // never looked up.
        if (isEnabled) {
            double probability = Math.random();
            double rate = getSessionsSamplingRate(config);
            // Math.random() returns a value in [0, 1), so a rate of 0 never samples and a rate of
            // 1 always samples.
            isSampled = probability < rate;
        }

        session.sampled = isSampled;

        return session;
    }

    /**
     * Resolves the session sampling rate: the remote rate first, then the locally fetched
     * rate, then the fallback sampling rate, and finally a default.
     *
     * @return the sampling rate used to decide whether a session is sampled.
     */
    private static double getSessionsSamplingRate(FetchProductUrlContinuation config) {
        LiveStreamBridge userAttr;
        // The shared instance is created lazily under the class lock, so concurrent callers see
        // only one instance.
        synchronized (LiveStreamBridge.class) {
            if (LiveStreamBridge.instance == null) {
                LiveStreamBridge.instance = new LiveStreamBridge();
            }
            userAttr = LiveStreamBridge.instance;
        }
        FavEventsRunnable optionalVcRate = config.getRemoteSamplingRate(userAttr);

        double vcRate;
        // The remote value is a percentage and is divided by 100 before it is checked, so 5
        // becomes 0.05. The other sources are used as they stand.
        if (optionalVcRate.isPresent() && FetchProductUrlContinuation.isValidRate((Double) optionalVcRate.get() / 100)) {
            vcRate = (Double) optionalVcRate.get() / 100;
        } else {
            FavEventsRunnable optionalLocalPVPercentage =
                    config.remoteConfig.getDouble("fpr_vc_session_sampling_rate");
            if (optionalLocalPVPercentage.isPresent()
                    && FetchProductUrlContinuation.isValidRate((Double) optionalLocalPVPercentage.get())) {
                // The local value is cached under the session sampling key before it is used, so
                // the cache only holds a rate that passed the validity check.
                config.cache.put(
                        "com.google.firebase.perf.SessionSamplingRate",
                        (Double) optionalLocalPVPercentage.get());
                vcRate = (Double) optionalLocalPVPercentage.get();
            } else {
                FavEventsRunnable optionalPerfSessionsSamplingTraceIds = config.getSamplingRate(userAttr);
                if (optionalPerfSessionsSamplingTraceIds.isPresent()
                        && FetchProductUrlContinuation.isValidRate((Double) optionalPerfSessionsSamplingTraceIds.get())) {
                    vcRate = (Double) optionalPerfSessionsSamplingTraceIds.get();
                } else if (config.remoteConfig.isLastFetchFailed()) {
                    // After a failed fetch the default is scaled down 1000 times, so 0.01 becomes
                    // 0.00001.
                    vcRate = Double.valueOf(0.01).doubleValue() / 1000;
                } else {
                    vcRate = 0.01;
                }
            }
        }

        return vcRate;
    }

    public final DialogSaveTask toProto() {
        c0_2 builder = DialogSaveTask.newBuilder();
        // This runs before every write through builder.b, both here and before setSampled.
        builder.j();
        DialogSaveTask.setSessionId((DialogSaveTask) builder.b, sessionId);

        if (sampled) {
            builder.j();
            DialogSaveTask.setSampled((DialogSaveTask) builder.b);
        }

        return (DialogSaveTask) builder.h();
    }

    public static final Parcelable.Creator<PerfSession> CREATOR = new FetchDialogTask(18);

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(android.os.Parcel dest, int flags) {
      // The write order here must match the read order in the Parcel constructor: string, then
      // byte, then parcelable.
      dest.writeString(sessionId);
      dest.writeByte((byte) (sampled ? 1 : 0));
      dest.writeParcelable(details, 0);
    }
}
