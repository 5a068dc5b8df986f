/*
 * Handles three editor controls on an EditVideoFragment, chosen by mode: mode 0 toggles playback
 * and the play/pause icon, mode 1 switches the screen to trim mode and mode 2 to cutout mode. Each
 * click casts the stored object to EditVideoFragment and re-reads its binding and player fields
 * before every step, skipping any step whose binding or view is null. Both mode switches first
 * reset the same shared state (start and end labels, startReset, playback position, both sliders),
 * then differ only in which slider and underline are shown and in the value written to trimmed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.EditVideoBindingBase;
import app.editor.playback.EditVideoFragment;
import app.util.NavUtils;

import com.telmevel.androidvideoeditor.R;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.CutoutRangeSlider;
import com.telmevel.androidvideoeditor.third_party.third_party_videorangeslider.RangeSlider;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class EditorClickListener implements View.OnClickListener
{

	/**
	 * Selects the branch in onClick: 0 play/pause, 1 trim, 2 cutout; other values throw.
	 */
	public final int mode;
	/**
	 * Held as Object and cast to EditVideoFragment on every use, so passing any other type fails
	 * with ClassCastException only when a click arrives.
	 */
	public final Object editor;

	@Override
	public final void onClick(final View view)
	{
		switch(mode)
		{

			// Toggle play / pause
			case 0:
				// The player is null-checked here; when it is null the else branch runs, which
				// makes no player call but still starts progress updates and shows the pause icon.
				final SimpleExoPlayer mediaPlayer = ((EditVideoFragment)editor).player;

				if(mediaPlayer != null && mediaPlayer.getPlayWhenReady())
				{
					// The player field is read again rather than reusing mediaPlayer, so the null
					// check is repeated.
					SimpleExoPlayer currentPlayer = ((EditVideoFragment)this.editor).player;
					if(currentPlayer != null)
					{
						currentPlayer.setPlayWhenReady(false);
					}
					EditVideoBindingBase localEditVideoBinding = ((EditVideoFragment)editor).binding;

					// Returning early ends onClick; nothing follows the icon update, so only the
					// icon change is skipped.
					if(localEditVideoBinding == null)
					{
						return;
					}

					AppCompatImageView imageView = localEditVideoBinding.playTrimCutButton;

					if(imageView == null)
					{
						return;
					}

					// Playback is now paused, so the button shows the play icon.
					imageView.setImageResource(R.drawable.vc_ic_play_edit);

				}
				else
				{
					// Resumes playback, then starts the fragment's progress updates before
					// swapping the icon to pause; the progress start does not depend on the
					// binding being present.
					SimpleExoPlayer currentPlayer = ((EditVideoFragment)this.editor).player;
					if(currentPlayer != null)
					{
						currentPlayer.setPlayWhenReady(true);
					}
					((EditVideoFragment)this.editor).startProgressUpdate();
					EditVideoBindingBase localEditVideoBinding = ((EditVideoFragment)editor).binding;

					if(localEditVideoBinding == null)
					{
						return;
					}

					AppCompatImageView imageView = localEditVideoBinding.playTrimCutButton;

					if(imageView == null)
					{
						return;
					}

					imageView.setImageResource(R.drawable.vc_ic_pause_edit);
				}

				break;
			// Switch to trim mode, unless it is already shown
			case 1:
				EditVideoBindingBase localEditVideoBinding1 = ((EditVideoFragment)editor).binding;
				if(localEditVideoBinding1 != null)
				{
					View linearLayout8 = localEditVideoBinding1.trimUnderline;

					if(linearLayout8 != null)
					{
						// The trim underline doubles as the current-mode marker: it is GONE only
						// while another mode is shown, so a click while trim is already active
						// does nothing.
						if(linearLayout8.getVisibility() == View.GONE)
						{
							EditVideoFragment editor1 = (EditVideoFragment)editor;
							TextView textView5;

							EditVideoBindingBase localEditVideoBinding2 = editor1.binding;

							if(localEditVideoBinding2 != null)
							{
								textView5 = localEditVideoBinding2.timeOneText;

								if(textView5 != null)
								{
									// The start label resets to zero, and the end label in the
									// next step to the full duration formatted by
									// NavUtils.formatMillis.
									textView5.setText("Start\n00:00");
								}
							}

							EditVideoBindingBase localEditVideoBinding3 = ((EditVideoFragment)this.editor).binding;

							if(localEditVideoBinding3 != null)
							{
								textView5 = localEditVideoBinding3.timeTwoText;

								if(textView5 != null)
								{
									textView5.setText("End\n" + NavUtils.formatMillis(((EditVideoFragment)this.editor).duration));
								}
							}

							((EditVideoFragment)this.editor).startReset = true;

							// startReset is raised just above; hiding the done image is part of
							// the same reset.
							EditVideoBindingBase localEditVideoBinding4 = ((EditVideoFragment)this.editor).binding;
							if((localEditVideoBinding4 != null) && (localEditVideoBinding4.doneImage != null))
							{
								localEditVideoBinding4.doneImage.setVisibility(View.GONE);
							}

							EditVideoBindingBase localEditVideoBinding5 = ((EditVideoFragment)this.editor).binding;

							if(localEditVideoBinding5 != null)
							{
								textView5 = localEditVideoBinding5.timeCutText;

								if(textView5 != null)
								{
									// The cut-length label shows the whole duration, since the
									// reset selection covers the full clip.
									textView5.setText(NavUtils.formatMillis(((EditVideoFragment)this.editor).duration));
								}
							}

							BasePlayer basePlayer = ((EditVideoFragment)this.editor).player;
							if(basePlayer != null)
							{
								// Playback returns to position 0 so it matches the reset thumbs.
								basePlayer.seekTo(0L);
							}

							EditVideoBindingBase localEditVideoBinding6 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding6 != null)
							{
								RangeSlider poscope = localEditVideoBinding6.rangeSlider;
								if(poscope != null)
								{
									// The trim slider's thumbs span the full clip, 0 to duration.
									poscope.setThumbPositions(0, ((EditVideoFragment)this.editor).duration);
								}
							}

							EditVideoBindingBase localEditVideoBinding7 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding7 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding7.rangeSlider;

								if(linearLayout20 != null)
								{
									// setLeft and setRight move the slider view's layout bounds;
									// the right edge takes the duration value cast to int.
									linearLayout20.setLeft(0);
								}
							}

							EditVideoBindingBase localEditVideoBinding8 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding8 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding8.rangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setRight((int)((EditVideoFragment)this.editor).duration);
								}
							}

							EditVideoBindingBase localEditVideoBinding9 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding9 != null)
							{
								CutoutRangeSlider cutoutRangeSlider = localEditVideoBinding9.cutoutRangeSlider;
								if(cutoutRangeSlider != null)
								{
									// The int cast applies to duration before dividing, so integer
									// division drops the remainder: duration 10001 gives j1 =
									// 5000, and with halfRange 1000 the cutout thumbs go to 4000
									// and 6000. The cutout slider is centred here even though it
									// is hidden below.
									long j1 = (int)((EditVideoFragment)this.editor).duration / 2;
									cutoutRangeSlider.setThumbPositions(j1 - ((EditVideoFragment)this.editor).halfRange, j1 + ((EditVideoFragment)this.editor).halfRange);
								}
							}

							((EditVideoFragment)editor).isPlaying = false;

							// isPlaying was cleared just above; the trim slider is then shown and
							// the cutout slider hidden.
							EditVideoBindingBase localEditVideoBinding10 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding10 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding10.rangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setVisibility(View.VISIBLE);
								}
							}
							EditVideoBindingBase localEditVideoBinding11 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding11 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding11.cutoutRangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setVisibility(View.GONE);
								}

							}
							// Underlines swap last: cutout hidden, trim shown, which makes a
							// repeat click on trim a no-op through the check above.
							EditVideoBindingBase localEditVideoBinding12 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding12 != null)
							{
								View linearLayout81 = localEditVideoBinding12.cutoutUnderline;

								if(linearLayout81 != null)
								{
									linearLayout81.setVisibility(View.GONE);
								}

							}
							EditVideoBindingBase localEditVideoBinding13 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding13 != null)
							{
								View linearLayout83 = localEditVideoBinding13.trimUnderline;

								if(linearLayout83 != null)
								{
									linearLayout83.setVisibility(View.VISIBLE);
								}
							}

							((EditVideoFragment)editor).trimmed = false;
						}
					}
				}
				// Mode 1 ends with trimmed false and mode 2 with trimmed true; these are the only
				// two values this listener writes to it.
				break;

			// Switch to cutout mode, unless it is already shown
			case 2:
				EditVideoBindingBase localEditVideoBinding20 = ((EditVideoFragment)editor).binding;
				if(localEditVideoBinding20 != null)
				{
					View linearLayout8 = localEditVideoBinding20.cutoutUnderline;

					if(linearLayout8 != null)
					{
						// Mirror of the trim check: acts only while the cutout underline is GONE,
						// so a click on the already active cutout mode does nothing.
						if(linearLayout8.getVisibility() == View.GONE)
						{
							EditVideoFragment editor1 = (EditVideoFragment)editor;
							TextView textView5;

							// Unlike mode 1, isPlaying is cleared first, before any view changes.
							editor1.isPlaying = false;
							EditVideoBindingBase localEditVideoBinding2 = editor1.binding;
							if((localEditVideoBinding2 != null) && (localEditVideoBinding2.doneImage != null))
							{
								localEditVideoBinding2.doneImage.setVisibility(View.GONE);
							}

							EditVideoBindingBase localEditVideoBinding3 = ((EditVideoFragment)editor).binding;

							if(localEditVideoBinding3 != null)
							{
								textView5 = localEditVideoBinding3.timeOneText;

								if(textView5 != null)
								{
									textView5.setText("Start\n00:00");
								}
							}

							EditVideoBindingBase localEditVideoBinding4 = ((EditVideoFragment)this.editor).binding;

							if(localEditVideoBinding4 != null)
							{
								textView5 = localEditVideoBinding4.timeTwoText;

								if(textView5 != null)
								{
									textView5.setText("End\n" + NavUtils.formatMillis(((EditVideoFragment)this.editor).duration));
								}
							}

							((EditVideoFragment)this.editor).startReset = true;

							EditVideoBindingBase localEditVideoBinding5 = ((EditVideoFragment)this.editor).binding;

							if(localEditVideoBinding5 != null)
							{
								textView5 = localEditVideoBinding5.timeCutText;

								if(textView5 != null)
								{
									textView5.setText(NavUtils.formatMillis(((EditVideoFragment)this.editor).duration));
								}
							}

							// Same reset as trim mode: labels, startReset, cut label, then a seek
							// to position 0.
							BasePlayer basePlayer = ((EditVideoFragment)this.editor).player;
							if(basePlayer != null)
							{
								basePlayer.seekTo(0L);
							}

							EditVideoBindingBase localEditVideoBinding6 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding6 != null)
							{
								CutoutRangeSlider cutoutRangeSlider = localEditVideoBinding6.cutoutRangeSlider;
								if(cutoutRangeSlider != null)
								{
									// Centring uses the same integer arithmetic as trim mode, e.g.
									// duration 9000 and halfRange 1500 give thumbs at 3000 and
									// 6000.
									long j1 = (int)((EditVideoFragment)this.editor).duration / 2;
									cutoutRangeSlider.setThumbPositions(j1 - ((EditVideoFragment)this.editor).halfRange, j1 + ((EditVideoFragment)this.editor).halfRange);
								}
							}

							EditVideoBindingBase localEditVideoBinding7 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding7 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding7.cutoutRangeSlider;

								if(linearLayout20 != null)
								{
									// The cutout view's left and right bounds are set to the same
									// centred window, duration / 2 minus and plus halfRange, cast
									// to int.
									linearLayout20.setLeft((int)(((EditVideoFragment)this.editor).duration / 2 - ((EditVideoFragment)this.editor).halfRange));
								}
							}

							EditVideoBindingBase localEditVideoBinding8 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding8 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding8.cutoutRangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setRight((int)(((EditVideoFragment)this.editor).duration / 2 + ((EditVideoFragment)this.editor).halfRange));
								}
							}

							EditVideoBindingBase localEditVideoBinding9 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding9 != null)
							{
								RangeSlider poscope = localEditVideoBinding9.rangeSlider;
								if(poscope != null)
								{
									// The trim slider is reset to the full range and bounds even
									// though it is hidden in the next steps.
									poscope.setThumbPositions(0, ((EditVideoFragment)this.editor).duration);
								}
							}

							EditVideoBindingBase localEditVideoBinding10 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding10 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding10.rangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setLeft(0);
								}
							}

							EditVideoBindingBase localEditVideoBinding11 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding11 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding11.rangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setRight((int)((EditVideoFragment)this.editor).duration);
								}
							}

							// Visibility swaps: trim slider hidden, cutout slider and underline
							// shown, trim underline hidden.
							EditVideoBindingBase localEditVideoBinding12 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding12 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding12.rangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setVisibility(View.GONE);
								}
							}
							EditVideoBindingBase localEditVideoBinding13 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding13 != null)
							{
								ViewGroup linearLayout20 = localEditVideoBinding13.cutoutRangeSlider;

								if(linearLayout20 != null)
								{
									linearLayout20.setVisibility(View.VISIBLE);
								}

							}
							EditVideoBindingBase localEditVideoBinding14 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding14 != null)
							{
								View linearLayout81 = localEditVideoBinding14.cutoutUnderline;

								if(linearLayout81 != null)
								{
									linearLayout81.setVisibility(View.VISIBLE);
								}

							}
							EditVideoBindingBase localEditVideoBinding15 = ((EditVideoFragment)editor).binding;
							if(localEditVideoBinding15 != null)
							{
								View linearLayout83 = localEditVideoBinding15.trimUnderline;

								if(linearLayout83 != null)
								{
									linearLayout83.setVisibility(View.GONE);
								}
							}

							((EditVideoFragment)editor).trimmed = true;
						}
					}
				}
				break;
			default:
				// Any mode other than 0, 1 or 2 throws NullPointerException, since throw null
				// raises one.
				throw null;
		}
	}

	/**
	 * Nothing is validated here; mode and editor are only used when a click arrives.
	 */
	public EditorClickListener(final int mode, final Object editor)
	{
		this.mode = mode;
		this.editor = editor;
	}
}
