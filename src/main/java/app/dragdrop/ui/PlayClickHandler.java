package app.dragdrop.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;


/**
 * Click handler for the Next button. Every click builds a new DragDropDurationCheck (the next-click job) holding this handler.
 */
public final class PlayClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoDragDropFragment owner;

    @Override
    public Unit invoke(View it) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragDropDurationCheck(this));
        return Unit.INSTANCE;
    }

    public PlayClickHandler(VideoDragDropFragment fragment) {
        super(1);
        this.owner = fragment;
    }
}
