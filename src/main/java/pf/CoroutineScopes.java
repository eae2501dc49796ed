package pf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import uf.ContextScope;

/** Coroutine scope factories. */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** A scope over the context, given a new Job when the context has none (so it can be cancelled). */
    public static ContextScope b(CoroutineContext context) {
        return new ContextScope(context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
    }
}
