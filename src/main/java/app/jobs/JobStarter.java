package app.jobs;

import androidx.lifecycle.r0_2;

import java.util.HashMap;

import kotlinx.coroutines.a1_2;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.s1_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

// Flow collector: for each non-empty value, cancels the job stored under the key and launches a new one.
public final class JobStarter implements kotlinx.coroutines.flow.e_2 {
    public final JobRegistry holder;
    public final String key;
    public final b0_2 scope;
    public final Function2 job;
    public final boolean retain;
    public final r0_2 liveData;
    public final Integer limit;

    public JobStarter(JobRegistry holder, String key, b0_2 scope, Function2 job, boolean z, r0_2 lifecycleAwareLiveData, Integer num) {
        this.holder = holder;
        this.key = key;
        this.scope = scope;
        this.job = job;
        this.retain = z;
        this.liveData = lifecycleAwareLiveData;
        this.limit = num;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String str = (String) obj;
        if (str.length() > 0) {
            JobRegistry registry = this.holder;
            ErrorMessageUpdater startSingleJob = new ErrorMessageUpdater(this.job, str, this.retain, this.liveData, this.limit, registry, null);
            HashMap map = registry.jobs;
            String str2 = this.key;
            a1_2 job = (a1_2) map.get(str2);
            // Cancels and removes the previous job first, so at most one job per key is ever
            // tracked in the map.
            if (job != null) {
                job.c(null);
                a1_2 previous = (a1_2) map.remove(str2);
            }
            // The new job is stored under the same key right away, replacing the entry removed
            // above.
            s1_2 newJob = com.bumptech.glide.e_2.I(this.scope, null, new ClearJobEntry(startSingleJob, registry, str2, null), 3);
            map.put(str2, newJob);

        }
        // Returns the unit value so the collector asks for the next emission.
        return Unit.INSTANCE;
    }
}
