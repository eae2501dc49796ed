package we;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Wraps a completion (given context) so a suspend function can be called with it directly. */
public final class CompletionWrapper extends ContinuationImpl {
    public CompletionWrapper(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
