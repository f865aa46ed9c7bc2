/*
 * Sends each click to SoundItemHolder.onItemClick for the owning holder, without reading the
 * clicked view.
 */
package app.sound.ui;

import android.view.View;

public final class SoundClickListener implements View.OnClickListener {
    public final SoundItemHolder owner;

    public SoundClickListener(SoundItemHolder soundItemHolder) {
        this.owner = soundItemHolder;
    }

    @Override
    public final void onClick(View view) {
        SoundItemHolder.onItemClick(this.owner);
    }
}
