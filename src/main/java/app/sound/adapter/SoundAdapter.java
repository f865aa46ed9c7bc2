/*
 * Maps the sound list's view types to layouts and new binders. Any unmatched type, not only
 * 666005, becomes a spacer with ColorBinder. Saved-mix rows (9904) use the same layout as in
 * MixedListAdapter but bind it with SoundMixedItemHolder.
 */
package app.sound.adapter;

import android.view.ViewGroup;

import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.whitenoise.relax.night.sleep.R;

import app.binding.AdapterItem;
import app.home.ColorBinder;
import app.sound.ui.SoundItemHolder;
import app.sound.ui.SoundMixedItemHolder;
import app.sound.ui.SoundTitleHolder;

/**
 * The adapter of SoundFragment: section titles (9905), saved mixes (9904), sounds (9900) and the
 * spacer below (666005).
 */
public class SoundAdapter extends HeaderFooterChecker {
    @Override
    protected AdapterItem createItem(ViewGroup parent, int type) {
        switch (type) {
            case 9900:
                return item(parent, R.layout.item_home_sound, new SoundItemHolder());
            case 9904:
                return item(parent, R.layout.item_home_mixed, new SoundMixedItemHolder());
            case 9905:
                return item(parent, R.layout.item_home_title, new SoundTitleHolder());
            default:
                return item(parent, R.layout.item_home_space, new ColorBinder());
        }
    }
}
