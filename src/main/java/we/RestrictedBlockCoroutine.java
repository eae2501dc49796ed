package we;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine made from a suspend function with a receiver, for an empty context: its first step
 * calls the function with the receiver; the second step passes the function's result on.
 */
public final class RestrictedBlockCoroutine extends RestrictedContinuationImpl {
    public final Function2<Object, Continuation<Object>, Object> block;
    public final Object receiver;
    private int label;

    @SuppressWarnings("unchecked")
    public RestrictedBlockCoroutine(Function2<Object, Continuation<Object>, Object> block, Continuation<Object> completion, Object receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                ResultKt.throwOnFailure(result);
                return block.invoke(receiver, this);
            case 1:
                label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
