/*
 * Inflates every row of a mix's sound list as item_mixed_sound with a new SoundIconHolder. The
 * row's view type is never read.
 */
package app.adapter;

import android.view.ViewGroup;

import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.whitenoise.relax.night.sleep.R;

import app.binding.AdapterItem;
import app.sound.ui.SoundIconHolder;

/**
 * The adapter of a mix's sound list in the mix dialog (9906: a sound with its volume).
 */
public class MixedFilesAdapter extends HeaderFooterChecker {
    @Override
    protected AdapterItem createItem(ViewGroup parent, int type) {
        return item(parent, R.layout.item_mixed_sound, new SoundIconHolder());
    }
}
