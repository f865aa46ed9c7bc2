/*
 * Tells a tap from a drag on a sound's volume bar by counting progress callbacks between touch
 * start and touch stop. The first change after a touch is ignored, and later ones store the volume
 * in SoundPrefs and apply it through SoundManager. A touch with exactly one change is a tap: the
 * bar returns to its start and the sound is toggled. The exception is a stopped pro sound on a
 * selected holder, whose name is posted to lockedSound instead.
 */
package app.sound.ui;

import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;

import app.bean.SoundBean;
import app.prefs.SoundPrefs;
import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SoundSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SoundItemHolder owner;
    /**
     * Counts progress callbacks since the last touch start. fromUser is never checked, so changes
     * made in code are counted too.
     */
    private int changeCount;
    /**
     * Holds the bar position at touch start, restored when the touch turns out to be a tap.
     */
    private int startProgress;

    SoundSeekBarListener(SoundItemHolder soundItemHolder) {
        this.owner = soundItemHolder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        this.changeCount++;
        // Skips the first change, so a tap never alters the volume. A drag producing 3 changes
        // writes the volume on the 2nd and 3rd.
        if (this.changeCount > 1) {
            String str = "soundBean";
            SoundBean soundBean = SoundItemHolder.getSoundBean(this.owner);
            if (soundBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            SoundPrefs.setVolume(soundBean.getName(), progress);
            SoundBean soundBean2 = SoundItemHolder.getSoundBean(this.owner);
            if (soundBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            SoundManager.setVolume(soundBean2.getName(), progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        this.changeCount = 0;
        this.startProgress = seekBar.getProgress();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Zero changes does nothing, and two or more is a drag whose volume was already applied,
        // so only exactly one counts as a tap.
        if (this.changeCount == 1) {
            ProgressBar soundVolume = SoundItemHolder.getSoundVolume(this.owner);
            if (soundVolume == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundVolume");
                throw null;
            }
            // Undoes the jump the tap caused; its single change never wrote a volume.
            soundVolume.setProgress(this.startProgress);
            String str = "soundBean";
            SoundBean soundBean = SoundItemHolder.getSoundBean(this.owner);
            if (soundBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException(str);
                throw null;
            }
            if (!SoundPrefs.isPlaying(soundBean.getName())) {
                SoundBean soundBean2 = SoundItemHolder.getSoundBean(this.owner);
                if (soundBean2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
                if (soundBean2.isPro() && SoundItemHolder.isSelected(this.owner)) {
                    MixedViewModel mixedViewModel = SoundItemHolder.getViewModel(this.owner);
                    if (mixedViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    MutableLiveData lockedSound = mixedViewModel.getLockedSound();
                    SoundBean soundBean3 = SoundItemHolder.getSoundBean(this.owner);
                    if (soundBean3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    lockedSound.setValue(soundBean3.getName());
                    return;
                }
            }
            this.owner.toggleSound();
        }
    }
}
