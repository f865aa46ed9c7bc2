/*
 * Applies a stored mix: each click passes the holder and the sound and volume lists captured at
 * construction to MixedSoundDetailHolder.applyMixed.
 */
package app.sound.ui;

import android.view.View;

import java.util.List;

public final class MixedApplyClickListener implements View.OnClickListener {
    public final MixedSoundDetailHolder controller;
    /**
     * Stored by reference, so later changes the creator makes to these lists reach the next click.
     */
    public final List soundList;
    public final List volumeList;

    public MixedApplyClickListener(MixedSoundDetailHolder mixedSoundDetailHolder, List soundList, List volumeList) {
        this.controller = mixedSoundDetailHolder;
        this.soundList = soundList;
        this.volumeList = volumeList;
    }

    @Override
    public final void onClick(View view) {
        MixedSoundDetailHolder.applyMixed(this.controller, this.soundList, this.volumeList);
    }
}
