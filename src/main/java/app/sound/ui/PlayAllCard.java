/*
 * A play-all toggle card. A click calls togglePlayAll, which pauses or plays every sound depending
 * on the playing flag. The flag and icon change only in updateIcon: from SoundManager's state at
 * bind, and from SoundEvents afterwards. The card is registered on the EventBus only between bind
 * and unbind, so its flag follows events only while it is bound.
 */
package app.sound.ui;

import com.caldazo.sound.R;
import com.caldazo.walkr.theme.ThemeIcon;

import app.binding.BaseBinder;
import app.model.CardModel;
import app.model.SoundEvent;
import app.sound.SoundManager;
import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class PlayAllCard extends BaseBinder {
    private boolean playing;

    /**
     * Pauses everything if the card's flag says playing, otherwise plays all. The icon is not
     * changed here; it changes when a SoundEvent arrives.
     */
    public static void togglePlayAll(PlayAllCard card) {
        // Throws NullPointerException when card is null.
        Intrinsics.checkNotNullParameter(card, "this$0");
        if (card.playing) {
            SoundManager.pauseAll();
        } else {
            SoundManager.playAll();
        }
    }

    /**
     * Stores the state before the icon swaps, so the next toggle reads it. Playing picks the first
     * resource id, stopped picks the second.
     */
    private void updateIcon(boolean playing) {
        ThemeIcon themeIcon;
        int iconRes;
        this.playing = playing;
        if (this.playing) {
            themeIcon = this.itemView.findViewById(R.id.icon);
            iconRes = 2131165369;
        } else {
            themeIcon = this.itemView.findViewById(R.id.icon);
            iconRes = 2131165370;
        }
        themeIcon.setResId(iconRes);
    }

    @Override
    protected final void bind(CardModel cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "model");
        // A new listener on every bind replaces the previous one on the same view.
        this.itemView.setOnClickListener(new PlayAllClickListener(this));
        // Starts from SoundManager's current state, because events posted before registration
        // never reached this card.
        updateIcon(SoundManager.isAnyPlaying());
        // Registered on bind and unregistered in unbind; keep the two paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void unbind() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The greenrobot EventBus delivers onEventMainThread on the main thread, so updating the icon
     * here touches views on the right thread.
     */
    public final void onEventMainThread(SoundEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String key = event.key;
        boolean playing;
        // Only the two play-state event names change the icon; any other event name returns early.
        if (Intrinsics.areEqual(key, "event_play_active")) {
            playing = true;
        } else if (!Intrinsics.areEqual(key, "event_play_inactive")) {
            return;
        } else {
            playing = false;
        }
        updateIcon(playing);
    }
}
