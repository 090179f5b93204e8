/*
 * Replaces the job stored under its key in a JobRegistry each time the collected flow emits a
 * non-empty string.
 */
package app.jobs;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.HashMap;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

// Flow collector: for each non-empty value, cancels the job stored under the key and launches a new one.
public final class JobStarter implements kotlinx.coroutines.flow.FlowCollector {
    public final JobRegistry holder;
    public final String key;
    public final CoroutineScope scope;
    public final Function2 job;
    public final boolean retain;
    public final MutableLiveData liveData;
    public final Integer limit;

    public JobStarter(JobRegistry holder, String key, CoroutineScope scope, Function2 job, boolean z, MutableLiveData lifecycleAwareLiveData, Integer num) {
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
        // Empty strings are skipped, leaving any running job alone. A null value fails here with a
        // NullPointerException.
        if (str.length() > 0) {
            JobRegistry registry = this.holder;
            ErrorMessageUpdater startSingleJob = new ErrorMessageUpdater(this.job, str, this.retain, this.liveData, this.limit, registry);
            HashMap map = registry.getJobs();
            String str2 = this.key;
            // The lookup uses this collector's fixed key, not the emitted string. Emitting "a"
            // then "b" cancels the job started for "a" and stores the one for "b" in its place.
            Job job = (Job) map.get(str2);
            if (job != null) {
                // The old job is cancelled and removed before the new one launches, so the two
                // never share the entry.
                job.cancel(null);
                Job previous = (Job) map.remove(str2);
            }
            ClearJobEntry clearJobEntry = new ClearJobEntry(continuation2 -> startSingleJob.run(continuation2), registry, str2);
            Job newJob = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope2, continuation2) -> clearJobEntry.run(continuation2));
            map.put(str2, newJob);

        }
        return Unit.INSTANCE;
    }
}
