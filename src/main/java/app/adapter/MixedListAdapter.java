/*
 * Chooses a layout and a new binder for each row type of the lists it serves, through
 * HeaderFooterChecker's item helper. Each created row gets its own binder instance, so per-row
 * binder state is never shared between rows.
 */
package app.adapter;

import android.view.ViewGroup;

import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.whitenoise.relax.night.sleep.R;

import app.binding.AdapterItem;
import app.card.ColorCardHolder;
import app.card.MixedListHolder;
import app.card.RecommendMixedHolder;
import app.card.UpgradeCardHolder;
import app.home.ColorBinder;
import app.home.RecommendBinder;
import app.home.WidthBinder;
import app.sound.ui.SoundItemHolder;
import app.sound.ui.SoundTitleHolder;

/**
 * The list adapter of the home screen, of the mixes row inside it and of the settings: each
 * CardModel type gets its card layout and binder.
 */
public class MixedListAdapter extends HeaderFooterChecker {
    @Override
    protected AdapterItem createItem(ViewGroup parent, int type) {
        // Types come from CardModel.type. 9900 and 9905 use the same layouts and binders as
        // SoundAdapter. 9904 shares the item_home_mixed layout but binds it with ColorCardHolder
        // instead of SoundMixedItemHolder.
        switch (type) {
            case 100:
                return item(parent, R.layout.item_home_scene, new RecommendMixedHolder());
            case 101:
                return item(parent, R.layout.item_home_mixed_list, new MixedListHolder());
            case 9900:
                return item(parent, R.layout.item_home_sound, new SoundItemHolder());
            case 9904:
                return item(parent, R.layout.item_home_mixed, new ColorCardHolder());
            case 9905:
                return item(parent, R.layout.item_home_title, new SoundTitleHolder());
            // 1000 and 666001 inflate setting-card layouts. 666007 has a spacer layout of its own,
            // bound by WidthBinder.
            case 1000:
                return item(parent, R.layout.card_setting_pro, new UpgradeCardHolder());
            case 666001:
                return item(parent, R.layout.card_setting_recommend, new RecommendBinder());
            case 666007:
                return item(parent, R.layout.item_home_space_h, new WidthBinder());
            default:
                // 666004 and 666005: the spacers above and below the list.
                return item(parent, R.layout.item_home_space, new ColorBinder());
        }
    }
}
