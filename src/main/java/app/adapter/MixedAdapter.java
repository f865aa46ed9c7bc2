/*
 * Maps the saved-mixes list's view types to a layout and a new binder. 9903 gets the mix detail
 * card with MixedSoundDetailHolder. Every other type, not only 666005, falls back to the spacer
 * layout with a ColorBinder.
 */
package app.adapter;

import android.view.ViewGroup;

import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.whitenoise.relax.night.sleep.R;

import app.binding.AdapterItem;
import app.home.ColorBinder;
import app.sound.ui.MixedSoundDetailHolder;

/**
 * The adapter of the saved-mixes screen: a card per mix (9903) and the spacer above (666005).
 */
public class MixedAdapter extends HeaderFooterChecker {
    @Override
    protected AdapterItem createItem(ViewGroup parent, int type) {
        if (type == 9903) {
            return item(parent, R.layout.item_mixed_detail, new MixedSoundDetailHolder());
        }
        return item(parent, R.layout.item_home_space, new ColorBinder());
    }
}
