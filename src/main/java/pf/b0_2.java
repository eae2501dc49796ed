package pf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import uf.d_2;

/** Coroutine scope factories. */
public final class b0_2 {
    private b0_2() {
    }

    /** A scope over the context, given a new Job when the context has none (so it can be cancelled). */
    public static d_2 b(CoroutineContext context) {
        return new d_2(context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
    }
}
