/*
 * Resumes a waiting coroutine continuation when a task completes, turning the task's outcome into
 * the coroutine's result.
 */
package executor;

import com.bumptech.glide.c_2;

import app.task.CancellableTask;
import app.task.OnCompleteListener;
import app.task.Task;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.l_2;

import kotlin.ResultKt;

public final class TaskContinuationListener implements OnCompleteListener {
    public final k_2 continuation;

    public TaskContinuationListener(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        // The exception is checked first, so a failed task resumes with a failure even if it was
        // also cancelled. A task without an exception must be a CancellableTask, or the cast below
        // throws.
        if (exception == null) {
            CancellableTask cancellableTask = (CancellableTask) task;
            if (cancellableTask.cancelled) {
                ((l_2) this.continuation).j(null);
                return;
            } else {
                l_2 kVar = (l_2) this.continuation;
                Object result = task.getResult();
                kVar.resumeWith(result);
                return;
            }
        }
        l_2 kVar2 = (l_2) this.continuation;
        Object th = ResultKt.createFailure(exception);
        kVar2.resumeWith(th);
    }
}
