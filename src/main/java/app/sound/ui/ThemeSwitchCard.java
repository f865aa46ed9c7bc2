package app.sound.ui;

import com.caldazo.sound.R;
import com.caldazo.walkr.theme.ThemeIcon;

import app.binding.BaseBinder;
import app.model.CardModel;
import app.model.SoundEvent;
import app.sound.SoundManager;
import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeSwitchCard extends BaseBinder {
    private boolean playing;

    /**
     * Pauses everything if the card's flag says playing, otherwise plays all. The icon is not
     * changed here; it changes when a SoundEvent arrives.
     */
    public static void toggleTheme(ThemeSwitchCard card) {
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
    private void updateIcon(boolean z) {
        ThemeIcon themeIcon;
        int i;
        this.playing = z;
        if (this.playing) {
            themeIcon = (ThemeIcon) this.itemView.findViewById(R.id.icon);
            i = 2131165369;
        } else {
            themeIcon = (ThemeIcon) this.itemView.findViewById(R.id.icon);
            i = 2131165370;
        }
        themeIcon.setResId(i);
    }

    @Override
    protected final void bind(CardModel cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "model");
        this.itemView.setOnClickListener(new ThemeSwitchClickListener(this));
        updateIcon(SoundManager.isAnyPlaying());
        // Registered on bind and unregistered in unbind; keep the two paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void unbind() {
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(SoundEvent e) {
        Intrinsics.checkNotNullParameter(e, "event");
        String str = e.key;
        boolean z;
        // Only the two play-state event names change the icon; any other event name returns early.
        if (Intrinsics.areEqual(str, "event_play_active")) {
            z = true;
        } else if (!Intrinsics.areEqual(str, "event_play_inactive")) {
            return;
        } else {
            z = false;
        }
        updateIcon(z);
    }
}
