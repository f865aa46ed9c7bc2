/*
 * Handles taps on a saved mix. Playback switches only if the tapped mix is not already the one
 * playing, and the selection is cleared either way. It reads and writes the view model's
 * playingMixedId LiveData and passes the mix's file and volume lists to SoundManager.restoreState.
 */
package app.sound.ui;

import android.view.View;

import java.util.List;

import app.data.SoundMixed;
import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MixedFilesClickListener implements View.OnClickListener {
    public final MixedViewModel viewModel;
    public final SoundMixed soundMixed;
    public final List mixedFiles;
    public final List mixedVolumes;

    public MixedFilesClickListener(MixedViewModel mixedViewModel, SoundMixed soundMixed, List mixedFiles, List mixedVolumes) {
        this.viewModel = mixedViewModel;
        this.soundMixed = soundMixed;
        this.mixedFiles = mixedFiles;
        this.mixedVolumes = mixedVolumes;
    }

    @Override
    public final void onClick(View view) {
        MixedViewModel mixedViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(mixedViewModel, "$viewModel");
        SoundMixed soundMixed = this.soundMixed;
        Intrinsics.checkNotNullParameter(soundMixed, "$soundMixed");
        List list = this.mixedFiles;
        Intrinsics.checkNotNullParameter(list, "$mixedFiles");
        List list2 = this.mixedVolumes;
        Intrinsics.checkNotNullParameter(list2, "$mixedVolumes");
        Integer num = (Integer) mixedViewModel.getPlayingMixedId().getValue();
        int i = soundMixed.getId();
        // A null playing id, or a different one, switches to this mix. Tapping the mix already
        // playing, e.g. id 5 while playingMixedId holds 5, skips both the id update and
        // restoreState.
        if (num == null || num.intValue() != i) {
            // The id is updated before restoreState runs, so observers of playingMixedId see the
            // new mix first.
            mixedViewModel.getPlayingMixedId().setValue(soundMixed.getId());
            SoundManager.restoreState(list, list2);
        }
        // -1 is written on both paths, so the selection clears whether or not playback changed.
        mixedViewModel.getSelectedId().setValue(Integer.valueOf(-1));
    }
}
