/*
 * Turns each observed list of SoundMixed entries into CardModel cards for the adapter, then shows
 * the activity's empty_view only when the list yields no cards, so the screen follows every
 * update.
 */
package app.list;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import app.adapter.MixedAdapter;
import com.caldazo.sound.database.SoundMixed;
import app.model.CardModel;

import com.caldazo.sound.R;
import com.caldazo.sound.activity.MixedActivity;
import com.caldazo.walkr.view.HeaderFooterChecker;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewObserver implements Observer {

    public final MixedAdapter adapter;

    public final MixedActivity activity;

    public EmptyViewObserver(MixedAdapter adapter, MixedActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Assumes the observed value is a non-null List of SoundMixed; any other type fails the
        // cast or the loop's element cast.
        List list = (List) obj;
        HeaderFooterChecker headerFooterChecker = this.adapter;
        Intrinsics.checkNotNullParameter(headerFooterChecker, "$adapter");
        Activity mixedActivity = this.activity;
        Intrinsics.checkNotNullParameter(mixedActivity, "this$0");
        ArrayList arrayList = new ArrayList<>();
        int index = 0;
        for (SoundMixed mixed : (List<SoundMixed>) list) {
            // Each card carries code 9903, the mix and its zero-based position, so three mixes get
            // positions 0, 1 and 2.
            arrayList.add(new CardModel(9903, mixed, Integer.valueOf(index), null));
            index++;
        }
        headerFooterChecker.setItems(arrayList);
        // Show the empty view only when there is nothing to list
        if (arrayList.isEmpty()) {
            mixedActivity.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the view but keeps its layout space.
            mixedActivity.findViewById(R.id.empty_view).setVisibility(View.INVISIBLE);
        }
    }
}
