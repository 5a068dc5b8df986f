package app.alrolio;

import app.util.MediaType;

import com.telmevel.androidvideoeditor.main_ui.my_studio.AlroLioFragment;

import d0.q.b.g;

import java.util.List;

import z.q.s;

public final class Mp3ListObserver<T> implements s {
    public final AlroLioFragment fragment;

    public Mp3ListObserver(final AlroLioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void d(final Object value) {
        final List list = (List) value;
        final AlroLioFragment fragment = this.fragment;
        // Only FALSE counts here, not null. With an unset flag, neither this observer nor
        // VideoListObserver updates the empty state.
        if (g.b(AlroLioFragment.getViewModelOf(fragment).isEmpty.d(), Boolean.FALSE)) {
            final AlroLioFragment fragment2 = this.fragment;
            g.e(list, "it");
            AlroLioFragment.updateEmptyState(fragment2, list, MediaType.MP3);
        }
    }
}
