package app.sound.ui;

import android.view.View;

import java.util.List;

import app.data.SoundMixed;
import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import w2.b_2;

public final class MixedFilesClickListener implements View.OnClickListener {
    public final MixedViewModel viewModel;
    public final SoundMixed soundMixed;
    public final List mixedFiles;
    public final List mixedVolumes;

    public MixedFilesClickListener(MixedViewModel mixedViewModel, SoundMixed soundMixed, List list, List list2) {
        this.viewModel = mixedViewModel;
        this.soundMixed = soundMixed;
        this.mixedFiles = list;
        this.mixedVolumes = list2;
    }

    @Override
    public final void onClick(View view) {
        MixedViewModel mixedViewModel = this.viewModel;
        b_2.f(mixedViewModel, "$viewModel");
        SoundMixed soundMixed = this.soundMixed;
        b_2.f(soundMixed, "$soundMixed");
        List list = this.mixedFiles;
        b_2.f(list, "$mixedFiles");
        List list2 = this.mixedVolumes;
        b_2.f(list2, "$mixedVolumes");
        Integer num = (Integer) mixedViewModel.getPlayingMixedId().d();
        int i = soundMixed.getId();
        // Restores the mix only when it is not already the playing one. A null playing id counts
        // as different, so clicking the active mix again leaves playback untouched.
        if (num == null || num.intValue() != i) {
            mixedViewModel.getPlayingMixedId().k(soundMixed.getId());
            SoundManager.restoreState(list, list2);
        }
        // Selection is always cleared to -1, whether or not playback changed.
        mixedViewModel.getSelectedId().k(Integer.valueOf(-1));
    }
}
