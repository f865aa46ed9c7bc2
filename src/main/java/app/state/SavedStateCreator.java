/*
 * Parcel creator that rebuilds only AbsSavedState.EMPTY_STATE. It reads one nested parcelable,
 * requires it to be null and throws IllegalStateException otherwise.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // This overload reads with a null class loader. Both overloads return the shared instance
        // rather than a new object.
        if (in.readParcelable(null) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AbsSavedState[size]; }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }
}
