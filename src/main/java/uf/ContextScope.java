package uf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope over a given context. */
public final class ContextScope implements CoroutineScope {
    public final CoroutineContext a;

    public ContextScope(CoroutineContext context) {
        this.a = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return a;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + a + ")";
    }
}
