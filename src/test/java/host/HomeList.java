/*
 * Lets tests reach HomeActivity's list as a user would; both helpers take the adapter from the
 * first fragment in the activity's fragment manager, cast to HomeFragment. await polls until a
 * position holds a given item type. card scans the adapter from position 0 for the first item of a
 * type whose data passes a test, scrolls to it and runs the main looper so its view holder is
 * bound.
 */
package host;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldazo.coco.fragment.HomeFragment;
import com.caldazo.rainy.HomeActivity;
import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.whitenoise.relax.night.sleep.R;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowLooper;

/** The home list as the tests tap it. */
public final class HomeList {
    private HomeList() {
    }

    /** The list's adapter, once Room has given the type to the position. */
    public static HeaderFooterChecker await(HomeActivity activity, int position, int type) throws InterruptedException {
        HeaderFooterChecker adapter = adapter(activity);
        HostRunner.await(() -> adapter.getItemCount() > position && adapter.getItem(position).type == type);
        return adapter;
    }

    /** The first card of the type whose data passes the test, scrolled into view. */
    public static View card(HomeActivity activity, int type, Predicate<Object> which) {
        HeaderFooterChecker adapter = adapter(activity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int position = 0;
        // The scan runs until it finds a match, so callers await the list before asking for a
        // card.
        while (adapter.getItem(position).type != type || !which.test(adapter.getItem(position).data)) {
            position++;
        }
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout; idling the main looper runs it, so the lookup
        // below finds a bound holder instead of null.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static HeaderFooterChecker adapter(HomeActivity activity) {
        return ((HomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getAdapter();
    }
}
