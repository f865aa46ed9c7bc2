/*
 * Tests the saved-mixes screen MixedActivity, the dialogs for each mix, SoundFragment hosted in a
 * bare FragmentActivity, and the UltimateActivity promo screen opened from it. Mixes are inserted
 * through a MixedViewModel before the screen opens. openMixes then waits until Room has delivered
 * them and the list has laid out as many children as items, because the tests tap children by
 * index. Child 0 of the mixes list is the type 666005 item, so the first mix is child 1. tearDown
 * stops every sound because SoundManager's state is static.
 */
package mixes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SoundBean;
import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import com.caldazo.sound.activity.MixedActivity;
import com.caldazo.sound.database.SoundMixed;
import com.caldazo.sound.fragment.SoundFragment;
import com.caldazo.walkr.view.HeaderFooterChecker;
import com.caldazo.walkr.view.UltimateActivity;
import com.caldazo.whitenoise.relax.night.sleep.R;
import host.HostRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The saved-mixes screen, its mix dialog, SoundFragment and the pro promo screen. */
@RunWith(HostRunner.class)
public class MixedScreensTest {
    @After
    public void tearDown() {
        SoundManager.stopAll();
    }

    private static MixedActivity openMixes(int expectedItems) throws InterruptedException {
        MixedActivity activity = Robolectric.buildActivity(MixedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Both counts must match: the adapter's count shows Room has delivered, and the child
        // count shows layout has bound every item, so getChildAt(i) lines up with adapter position
        // i.
        HostRunner.await(() -> list.getAdapter().getItemCount() == expectedItems && list.getChildCount() == expectedItems);
        return activity;
    }

    @Test
    public void mixesScreenShowsTitleAndSavedMixesInTwoColumns() throws Exception {
        MixedViewModel store = new MixedViewModel();
        store.addMixed("Evening", "rain_heavy,water_stream", "40,70");
        store.addMixed("Beach", "sea_mew", "50");
        // Two mixes plus the item at position 0 make 3.
        MixedActivity activity = openMixes(3);

        // ThemeTabToolbar: the right (buttons) container, then the left one holding the title.
        ViewGroup titleBox = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.toolbar)).getChildAt(1);
        assertEquals(activity.getString(R.string.mixed_list_title), ((TextView) titleBox.getChildAt(0)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        HeaderFooterChecker adapter = (HeaderFooterChecker) list.getAdapter();
        assertEquals(666005, adapter.getItem(0).type);
        // The item at 0 spans both columns, and each mix, of type 9903, takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(0));
        assertEquals(9903, adapter.getItem(1).type);
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals("Evening", ((TextView) list.getChildAt(1).findViewById(R.id.item_sound_name)).getText().toString());
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.item_sound_icon)).getDrawable());
        // With mixes present the empty view stays INVISIBLE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void mixesScreenWithoutMixesShowsTheEmptyView() throws Exception {
        // With no mixes only the position-0 item is listed, so the count is 1.
        MixedActivity activity = openMixes(1);
        // Shown once Room reports the empty table.
        HostRunner.await(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingAMixListsItsSoundsAndApplyPlaysIt() throws Exception {
        new MixedViewModel().addMixed("Evening", "rain_heavy,water_stream", "40,70");
        MixedActivity activity = openMixes(2);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Tapping the mix opens its details dialog; idling the main looper lets the dialog's sound
        // list lay out before its children are read.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();

        assertEquals("Evening", ((TextView) dialog.findViewById(R.id.item_mixed_list_title)).getText().toString());
        RecyclerView sounds = dialog.findViewById(R.id.sound_mixed_detail_list);
        // Two sounds in the mix give two rows, and row 1 is water_stream, the second id.
        assertEquals(2, sounds.getChildCount());
        View row = sounds.getChildAt(1);
        SoundBean stream = SoundManager.findSound("water_stream");
        assertEquals(stream.getName(), ((TextView) row.findViewById(R.id.item_mixed_list_title)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.item_sound_icon_icon)).getDrawable());
        // The row's extra carries that sound's volume as a long: 70, the second entry of "40,70".
        assertEquals(70L, ((HeaderFooterChecker) sounds.getAdapter()).getItem(1).extra);
        assertTrue(row.findViewById(R.id.item_sound_icon_progress).isShown());

        TextView apply = dialog.findViewById(R.id.dialog_apply_text);
        assertEquals(activity.getString(R.string.sound_mixed_apply), apply.getText().toString());
        apply.performClick();
        assertFalse(dialog.isShowing());
        // Apply closes the dialog and starts the sounds, and the activity-scoped MixedViewModel
        // then reports this mix's id as active.
        assertTrue(SoundManager.isAnyPlaying());
        int mixId = ((SoundMixed) ((HeaderFooterChecker) list.getAdapter()).getItem(1).data).getId();
        assertEquals(Integer.valueOf(mixId), new ViewModelProvider(activity).get(MixedViewModel.class).getActiveLive().getValue());
    }

    @Test
    public void removeAsksFirstThenDeletesTheMixAndTheListUpdates() throws Exception {
        new MixedViewModel().addMixed("Evening", "rain_heavy", "40");
        MixedActivity activity = openMixes(2);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(1).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        TextView remove = details.findViewById(R.id.dialog_cancel_text);
        // The dialog's cancel-side button is the remove action, labelled with the
        // sound_mixed_detail_apply string.
        assertEquals(activity.getString(R.string.sound_mixed_detail_apply), remove.getText().toString());
        remove.performClick();

        Dialog confirm = ShadowDialog.getLatestDialog();
        // Remove closes the details dialog before the confirmation opens.
        assertFalse(details.isShowing());
        assertEquals(activity.getString(R.string.sound_mixed_apply_remove),
                ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        // Cancelling the confirmation keeps the mix.
        confirm.findViewById(R.id.dialog_cancel_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());

        // Second round: remove, then confirm with the apply button; the delete goes through Room,
        // so the test waits until only the position-0 item is left and the empty view shows.
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_apply_text).performClick();
        HostRunner.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    /**
     * A null needVip leaves the fragment with no arguments, while true or false puts
     * intent_need_vip; commitNow adds the fragment at once, so its views exist on return.
     */
    private static FragmentActivity hostSoundFragment(Boolean needVip) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SoundFragment fragment = new SoundFragment();
        if (needVip != null) {
            Bundle args = new Bundle();
            args.putBoolean("intent_need_vip", needVip);
            fragment.setArguments(args);
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void soundFragmentShowsHeaderSelectedMixesAndAllSounds() throws Exception {
        new MixedViewModel().addMixed("Evening", "rain_heavy", "40");
        FragmentActivity host = hostSoundFragment(true);
        RecyclerView list = host.findViewById(R.id.recycler_view);
        HeaderFooterChecker adapter = (HeaderFooterChecker) list.getAdapter();
        // 1 + 1 + 1 + 43 + 1 counts the selected title, one item of type 9904, the sounds title,
        // 43 sounds of type 9900 and the type 666005 item at position 46.
        HostRunner.await(() -> adapter.getItemCount() == 1 + 1 + 1 + 43 + 1);

        assertEquals(host.getString(R.string.sound_selected_title), adapter.getItem(0).data);
        assertEquals(9904, adapter.getItem(1).type);
        assertEquals(host.getString(R.string.main_common_sounds), adapter.getItem(2).data);
        assertEquals(9900, adapter.getItem(3).type);
        assertEquals(666005, adapter.getItem(46).type);
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        // Titles span both columns, and each sound takes one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(3));

        // No sound is selected, so save only toasts; needVip true shows the promo row, and the
        // mixes button starts MixedActivity.
        host.findViewById(R.id.header_save).performClick();
        assertEquals(host.getString(R.string.sound_select_sounds), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, host.findViewById(R.id.header_pro).getVisibility());
        host.findViewById(R.id.header_mixed).performClick();
        assertEquals(MixedActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundFragmentWithoutTheVipArgumentHidesThePromoRow() {
        FragmentActivity host = hostSoundFragment(null);
        // Without the argument the promo row is GONE rather than merely hidden.
        assertEquals(View.GONE, host.findViewById(R.id.header_pro).getVisibility());
    }

    @Test
    public void promoRowOpensUltimateWhoseButtonOpensTheStoreAndFinishes() {
        FragmentActivity host = hostSoundFragment(true);
        host.findViewById(R.id.header_pro).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UltimateActivity.class.getName(), intent.getComponent().getClassName());

        // The promo screen is built from the intent the promo row sent, so extras such as
        // package_name come through.
        UltimateActivity promo = Robolectric.buildActivity(UltimateActivity.class, intent).setup().get();
        assertEquals(promo.getString(R.string.app_version_pro), ((TextView) promo.findViewById(R.id.ultimate_title)).getText().toString());
        assertEquals(promo.getString(R.string.sound_pro_all_unlocked), ((TextView) promo.findViewById(R.id.ultimate_subtitle)).getText().toString());
        assertEquals(promo.getString(R.string.sound_pro_promote_text), ((TextView) promo.findViewById(R.id.ultimate_content)).getText().toString());
        assertNotNull(((ImageView) promo.findViewById(R.id.ultimate_cover)).getDrawable());
        assertNotNull(((ImageView) promo.findViewById(R.id.ultimate_icon)).getDrawable());

        promo.findViewById(R.id.ultimate_button).performClick();
        Intent store = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent's id query parameter must equal the package_name extra, and the button
        // also finishes the promo screen.
        assertEquals(intent.getStringExtra("package_name"), store.getData().getQueryParameter("id"));
        assertTrue(promo.isFinishing());
    }
}
