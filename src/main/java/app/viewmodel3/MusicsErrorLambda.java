package app.viewmodel3;

import d0.k;
import d0.n.j.a.i;
import d0.q.a.p;

import f.j.b.c.e.d.y9;

@d0.n.j.a.e(c = "com.telmevel.androidvideoeditor.main_ui.viewmodels.MediaViewModel$getMusics$2", f = "MediaViewModel.kt", l = {}, m = "invokeSuspend")
public final class MusicsErrorLambda extends i implements p<Throwable, d0.n.d<? super k>, Object> {
    public Throwable error;

    public final MediaViewModel viewModel;

    public MusicsErrorLambda(MediaViewModel mediaViewModel, d0.n.d continuation) {
        super(2, continuation);
        this.viewModel = mediaViewModel;
    }

    // Resume step: clears the loading flag and returns k.a.
    @Override
    public final Object i(Object obj) {
        y9.f1(obj);
        viewModel.loading.i(false);
        return k.a;
    }

    @Override
    public final d0.n.d<k> a(Object obj, d0.n.d<?> completion) {
        d0.q.b.g.f(completion, "completion");
        MusicsErrorLambda lambda = new MusicsErrorLambda(viewModel, completion);
        // The incoming Throwable is stored only on the new copy returned here, not on this
        // instance.
        lambda.error = (Throwable) obj;
        return (d0.n.d<k>) (d0.n.d) lambda;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        d0.n.d continuation = (d0.n.d) obj2;
        d0.q.b.g.f(continuation, "completion");
        continuation.getContext();
        Throwable throwable = (Throwable) obj;
        y9.f1(k.a);
        // On any failure the loading flag is cleared; the throwable is not inspected.
        viewModel.loading.i(false);
        return k.a;
    }
}
