/*
 * Single-method interface that turns a Context and a stable index into an int slot.
 */
package app.availability;

import android.content.Context;

public interface SlotProvider {
    int createSlot(Context context, int stableIndex);
}
