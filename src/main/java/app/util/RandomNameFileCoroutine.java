/*
 * Pauses the calling coroutine for 100 ms. invoke builds a fresh instance through create and runs
 * invokeSuspend on it. The first pass starts the delay and returns the suspended marker; once the
 * delay ends, invokeSuspend runs again with label 1 and returns Unit.
 */
package app.util;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The short pause before a file is named from the clock (as in createRandomTempFile), so
 * consecutive names differ: a coroutine block that delays 100 ms, run with runBlocking.
 */
public final class RandomNameFileCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Stays 0 until the delay has started, then becomes 1, so a resumed call skips straight to the
     * end.
     */
    public int label;

    public RandomNameFileCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RandomNameFileCoroutine(completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((RandomNameFileCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume carries a failure, such as a cancellation during the delay.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (DelayKt.delay(100L, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
