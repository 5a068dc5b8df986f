/*
 * Error callback for the studio media load. However it is run, it sets the view model's loading
 * LiveData to FALSE, so a progress indicator can stop, and returns Unit. It is a two-argument
 * suspend lambda taking the failure and a continuation.
 */
package app.studio.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.telmevel.androidvideoeditor.main_ui.my_studio.viewmodels.StudioViewModel$getStudioMedia$2", f = "StudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetStudioMediaErrorHandler extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object>
{
    public Throwable error;
    public final StudioViewModel viewModel;

    public GetStudioMediaErrorHandler(final StudioViewModel viewModel, final Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Each run gets a fresh instance bound to the caller's continuation, so one handler object
        // can serve many launches.
        final GetStudioMediaErrorHandler getStudioMediaErrorHandler = new GetStudioMediaErrorHandler(this.viewModel, completion);
        getStudioMediaErrorHandler.error = (Throwable)value;
        return (Continuation<Unit>)(Continuation)getStudioMediaErrorHandler;
    }

    @Override
    public final Object invoke(final Throwable value, final Continuation<? super Unit> completion) {
        final Continuation continuation = (Continuation)completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        final StudioViewModel viewModel = this.viewModel;
        continuation.getContext();
        // Unit is never a failure result, so this call never throws.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // If the resume result carries a failure, it is rethrown here and loading stays unchanged.
        ResultKt.throwOnFailure(result);
        this.viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
