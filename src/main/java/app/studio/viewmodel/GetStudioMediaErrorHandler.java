package app.studio.viewmodel;

import d0.k;
import d0.n.j.a.i;
import d0.q.a.p;
import d0.q.b.g;

import f.j.b.c.e.d.y9;

@d0.n.j.a.e(c = "com.telmevel.androidvideoeditor.main_ui.my_studio.viewmodels.StudioViewModel$getStudioMedia$2", f = "StudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetStudioMediaErrorHandler extends i implements p<Throwable, d0.n.d<? super k>, Object>
{
    public Throwable error;
    public final StudioViewModel viewModel;

    public GetStudioMediaErrorHandler(final StudioViewModel viewModel, final d0.n.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final d0.n.d<k> a(final Object value, final d0.n.d<?> completion) {
        g.f(completion, "completion");
        final GetStudioMediaErrorHandler getStudioMediaErrorHandler = new GetStudioMediaErrorHandler(this.viewModel, completion);
        getStudioMediaErrorHandler.error = (Throwable)value;
        return (d0.n.d<k>)(d0.n.d)getStudioMediaErrorHandler;
    }

    @Override
    public final Object e(final Object value, final Object completion) {
        final d0.n.d continuation = (d0.n.d)completion;
        g.f(continuation, "completion");
        final StudioViewModel viewModel = this.viewModel;
        continuation.getContext();
        y9.f1(k.a);
        viewModel.loading.i(Boolean.FALSE);
        return k.a;
    }

    @Override
    public final Object i(final Object result) {
        y9.f1(result);
        // Both entry points finish by setting loading to FALSE and returning k.a.
        this.viewModel.loading.i(Boolean.FALSE);
        return k.a;
    }
}
