package host;

import static org.junit.Assert.assertEquals;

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

    /** The list's adapter, once Room (on a background thread) has given the type to the position. */
    public static HeaderFooterChecker await(HomeActivity activity, int position, int type) throws InterruptedException {
        HeaderFooterChecker adapter = ((HomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getAdapter();
        for (int i = 0; i < 200 && (adapter.getItemCount() <= position || adapter.getItem(position).type != type); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(type, adapter.getItem(position).type);
        return adapter;
    }

    /** The first card of the type whose data passes the test, scrolled into view. */
    public static View card(HomeActivity activity, int type, Predicate<Object> which) {
        HeaderFooterChecker adapter = ((HomeFragment) activity.getSupportFragmentManager().getFragments().get(0)).getAdapter();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int position = 0;
        while (adapter.getItem(position).type != type || !which.test(adapter.getItem(position).data)) {
            position++;
        }
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
