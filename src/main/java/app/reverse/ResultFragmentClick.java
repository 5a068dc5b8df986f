/*
 * Click handler for the result screen that calls ResultReverseFragment.navigateToHome with its
 * fragment. It returns Unit, as Kotlin's Function1 contract requires.
 */
package app.reverse;

import android.view.View;

import com.telmevel.androidvideoeditor.videoreverse.ResultReverseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultFragmentClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ResultReverseFragment fragment;

    public ResultFragmentClick(ResultReverseFragment resultReverseFragment) {
        super(1);
        fragment = resultReverseFragment;
    }

    @Override
    public Unit invoke(View it) {
        ResultReverseFragment.navigateToHome(fragment);
        return Unit.INSTANCE;
    }
}
