package app.editvideo.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import d0.q.b.g;

public final class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EditVideoFragment host;

    public EditSeekBarListener(EditVideoFragment editVideoFragment) {
        this.host = editVideoFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        g.f(seekBar, "seekBar");
        // setProgress from the tick listener also lands here with fromUser false. Seeking only on
        // user input avoids seeking again.
        if (fromUser) {
            EditVideoFragment.access$seekEditor(this.host, (long) progress, true);
            TextView textView = EditVideoFragment.access$getBinding(this.host).txtStartEdit;
            g.e(textView, "binding.txtStartEdit");
            // The label updates at once rather than waiting for the next tick.
            textView.setText(y.a.a.a.a.C1((long) progress));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        g.f(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        g.f(seekBar, "seekBar");
    }
}
