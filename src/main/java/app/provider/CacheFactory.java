/*
 * Builds a CacheResult from a context, an id and a PendingAdUnit.
 */
package app.provider;

import android.content.Context;

public interface CacheFactory {
    CacheResult create(Context context, String id, PendingAdUnit pendingAdUnit);
}
