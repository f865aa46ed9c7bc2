/*
 * Handles confirm and cancel for the dialog that names a new mix. An empty name only shakes the
 * input field and leaves the dialog open. Otherwise it collects every sound SoundPrefs reports as
 * playing, with its volume, into two comma-separated strings. It puts them and the name into a
 * SoundMixed, inserts that through the holder's MixedViewModel and closes the dialog.
 */
package app.sound.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.caldazo.sound.R;

import app.bean.SoundBean;
import app.data.SoundMixed;
import app.dialog.DialogCallback;
import app.dialog.input.InputDialog;
import app.prefs.SoundPrefs;
import app.regex.StringUtils;
import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class MixedSaveCallback implements DialogCallback {
    final InputDialog dialog;
    final SaveMixedHolder holder;

    MixedSaveCallback(InputDialog inputDialog, SaveMixedHolder holder) {
        this.dialog = inputDialog;
        this.holder = holder;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        InputDialog inputDialog = this.dialog;
        SoundBean[] sounds;
        String soundsString;
        String volumesString;
        
        String input = inputDialog.getInput();
        Intrinsics.checkNotNullExpressionValue(input, "getInput(...)");
        boolean isEmpty = input.length() == 0;
        
        // No dismiss on this branch, so the user can correct the name. Only a string of length
        // zero is rejected, so a name made of spaces is accepted.
        if (isEmpty) {
            View inputView = inputDialog.getInputView();
            Animation shakeAnim = AnimationUtils.loadAnimation(inputView.getContext(), R.anim.anim_shake);
            inputView.startAnimation(shakeAnim);
        } else {
            sounds = SoundManager.getSounds();
            soundsString = "";
            volumesString = "";
            // Names and volumes are appended in the same pass, so position i in both strings is
            // the same sound. For example, rain at 40 and wind at 70 give "rain,wind," and
            // "40,70,".
            for (SoundBean soundBean : sounds) {
                if (SoundPrefs.isPlaying(soundBean.getName())) {
                    soundsString = (new StringBuilder()).append(soundsString).append(soundBean.getName()).append(",").toString();
                    volumesString = (new StringBuilder()).append(volumesString).append(SoundPrefs.getVolume(soundBean.getName())).append(",").toString();
                }
            }

            // Removes the comma the loop leaves after the last entry.
            String stringsSounds = StringUtils.removeTrailingSeparator(soundsString);
            String stringsVolumes = StringUtils.removeTrailingSeparator(volumesString);
            String text = inputDialog.getInput();
            Intrinsics.checkNotNullExpressionValue(text, "getInput(...)");
            SoundMixed soundMixed = new SoundMixed(text, stringsSounds, stringsVolumes);
            
            MixedViewModel viewModel = (MixedViewModel) SaveMixedHolder.getHost(holder).getValue();
            viewModel.insertMixed(soundMixed);
            inputDialog.dismiss();
        }
    }
}
