package we;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine made from a suspend function with a receiver, for a given context: its first step
 * calls the function with the receiver; the second step passes the function's result on.
 */
public final class BlockCoroutine extends ContinuationImpl {
    public final Function2<Object, Continuation<Object>, Object> block;
    public final Object receiver;
    private int label;

    public BlockCoroutine(Continuation<Object> completion, CoroutineContext context,
            Function2<Object, Continuation<Object>, Object> block, Object receiver) {
        super(completion, context);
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
