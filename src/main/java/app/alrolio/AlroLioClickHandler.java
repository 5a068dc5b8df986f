/*
 * Handles a click in the studio screen by picking which media kind to work on and starting
 * background work for it. The pick is read from the view model's isEmpty flag at click time and
 * handed to AlroLioInitCoroutine in a Ref holder, together with this handler.
 */
package app.alrolio;

import android.view.View;

import app.util.MediaType;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;



import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AlroLioClickHandler extends Lambda<Unit> implements Function1<View, Unit>
{
    public final AlroLioFragment fragment;
    
    public AlroLioClickHandler(final AlroLioFragment fragment) {
        // Arity 1: the lambda takes a single View argument.
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public Unit invoke(final View view) {
        Intrinsics.checkNotNullParameter((View)view, "it");
        final Ref.ObjectRef typeRef = new Ref.ObjectRef<>();
        // Only an exact Boolean.TRUE selects VIDEO; FALSE, or a flag that is still null, falls to
        // MP3.
        typeRef.element = Intrinsics.areEqual(AlroLioFragment.getViewModelOf(this.fragment).isEmpty.getValue(), Boolean.TRUE) ? MediaType.VIDEO : MediaType.MP3;
        // Launched in GlobalScope on the IO dispatcher, so the work is not bound to the fragment's
        // lifecycle and this method returns before it runs.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AlroLioInitCoroutine(this, typeRef, null));
        return Unit.INSTANCE;
    }
}
