/*
 * Checks how HomeActivity lays out its home list: the order and counts of item types in the
 * adapter, how the four-column grid spans them, and the settings gear that hides on scroll. Each
 * test starts the activity and waits until position 1 holds type 9905, because Room fills the list
 * on a background thread. types() reads the adapter's item types in position order, and count()
 * tallies one type among them.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldazo.rainy.HomeActivity;
import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.whitenoise.relax.night.sleep.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import host.HomeList;
import host.HostRunner;

/** The home list as HomeActivity shows it: header, scenes and sounds in the grid. */
@RunWith(HostRunner.class)
public class HomeListTest {
    private HomeActivity activity;
    private HeaderFooterChecker adapter;
    private RecyclerView list;

    @Before
    public void start() throws InterruptedException {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        adapter = HomeList.await(activity, 1, 9905);
        list = activity.findViewById(R.id.recycler_view);
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItem(i).type);
        }
        return types;
    }

    private static int count(List<Integer> types, int type) {
        int n = 0;
        for (int t : types) {
            n += t == type ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listShowsScenesAndSoundsInFourColumnGrid() {
        List<Integer> types = types();
        // Types 666004 and 666005 frame the list, with 8 items of type 100 and 43 of type 9900
        // between them.
        assertEquals(666004, (int) types.get(0));
        assertEquals(9905, (int) types.get(1));
        assertEquals(8, count(types, 100));
        assertEquals(43, count(types, 9900));
        assertEquals(666005, (int) types.get(types.size() - 1));
        // The list keeps the adapter the base class set up, laid out by the home grid.
        assertSame(adapter, list.getAdapter());
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(4, grid.getSpanCount());
        GridLayoutManager.SpanSizeLookup spans = grid.getSpanSizeLookup();
        // Full-width items take all 4 spans; type 100 takes 1, four to a row, and type 9900 takes
        // 2, two to a row.
        assertEquals(4, spans.getSpanSize(0));
        assertEquals(4, spans.getSpanSize(1));
        assertEquals(1, spans.getSpanSize(types.indexOf(100)));
        assertEquals(2, spans.getSpanSize(types.indexOf(9900)));
        // The item at position 1 carries the scene section's title.
        TextView title = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_mixed_list_title);
        assertEquals(activity.getString(R.string.main_common_scene), title.getText().toString());
    }

    @Test
    public void settingsGearHidesOnceTheListScrolls() {
        View gear = activity.findViewById(R.id.settingMenu);
        assertEquals(View.VISIBLE, gear.getVisibility());
        // 3000 pixels scrolls well past the top, and the gear is then GONE rather than merely
        // INVISIBLE.
        list.scrollBy(0, 3000);
        assertEquals(View.GONE, gear.getVisibility());
    }
}
