package app.dragdrop.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;

import f.j.b.c.e.d.y9;

/**
 * Click handler for the Next button. Every click builds a new DragDropDurationCheck (the next-click job) holding this handler.
 */
public final class PlayClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final VideoDragDropFragment owner;

    @Override
    public Unit invoke(View it) {
        y9.A0(GlobalScope.INSTANCE, null, null, new DragDropDurationCheck(this), 3, null);
        return Unit.INSTANCE;
    }

    public PlayClickHandler(VideoDragDropFragment fragment) {
        super(1);
        this.owner = fragment;
    }
}
