/*
 * Base for saved view state that wraps the parent's saved state, with EMPTY_STATE as the marker
 * for having no parent state. In memory, passing EMPTY_STATE stores null. After unparceling, a
 * null read becomes EMPTY_STATE. writeToParcel writes the stored value unchanged.
 */
package app.state;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public abstract class AbsSavedState implements Parcelable {
    public static final AbsSavedState EMPTY_STATE = new EmptyState();
    /**
     * SavedStateCreator can rebuild only EMPTY_STATE.
     */
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    private final Parcelable superState;

    AbsSavedState() {
        this.superState = null;
    }

    protected AbsSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    public final Parcelable getSuperState() {
        return this.superState;
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
}
