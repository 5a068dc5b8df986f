/*
 * A two-argument suspend function taking a Throwable, used as an error handler that sets the view
 * model's loading value to false. create makes a new instance on the same view model that holds
 * the throwable, and invokeSuspend then does the work. invoke does the same work directly, without
 * making a new instance.
 */
package app.viewmodel3;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telmevel.androidvideoeditor.main_ui.viewmodels.MediaViewModel$getMusics$2", f = "MediaViewModel.kt", l = {}, m = "invokeSuspend")
public final class MusicsErrorLambda extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
    public Throwable error;

    public final MediaViewModel viewModel;

    public MusicsErrorLambda(MediaViewModel mediaViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mediaViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; otherwise it does nothing.
        ResultKt.throwOnFailure(obj);
        viewModel.loading.setValue(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        MusicsErrorLambda lambda = new MusicsErrorLambda(viewModel, completion);
        lambda.error = (Throwable) obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Throwable obj, Continuation<? super Unit> obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        continuation.getContext();
        Throwable throwable = (Throwable) obj;
        // Unit is never a failure, so this call never throws.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        viewModel.loading.setValue(false);
        return Unit.INSTANCE;
    }
}
