package app.sound.ui;

import android.view.View;

import java.util.List;

/**
 * Hands the captured sound and volume lists to MixedSoundDetailHolder.applyMixed on every click,
 * as held.
 */
public final class MixedApplyClickListener implements View.OnClickListener {
    public final MixedSoundDetailHolder controller;
    public final List soundList;
    public final List volumeList;

    public MixedApplyClickListener(MixedSoundDetailHolder mixedSoundDetailHolder, List list, List list2) {
        this.controller = mixedSoundDetailHolder;
        this.soundList = list;
        this.volumeList = list2;
    }

    @Override
    public final void onClick(View view) {
        List list2 = this.volumeList;
        MixedSoundDetailHolder.applyMixed(this.controller, this.soundList, list2);
    }
}
