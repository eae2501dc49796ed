package we;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/** Wraps a completion (empty context) so a suspend function can be called with it directly. */
public final class RestrictedCompletionWrapper extends RestrictedContinuationImpl {
    public RestrictedCompletionWrapper(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
