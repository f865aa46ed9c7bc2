/*
 * Drives the settings screen and the more-apps screen under Robolectric and checks what each one
 * shows and what its clicks do: stored preferences, theme colours, dialogs opened and closed, and
 * intents started. Every test builds a fresh activity through start, which runs the full lifecycle
 * and then drains the main looper. Dialog fragments are shown and dismissed through posted
 * transactions, so the tests idle the looper again after such clicks before reading the fragment
 * manager. Started intents are never launched; the activity's shadow records them, and nextIntent
 * takes them in order.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldazo.coco.activity.SettingActivity;
import com.caldazo.walkr.theme.ThemeIndexTextView;
import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.walkr.view.MoreAppsActivity;
import com.caldazo.walkr.view.RadioView;
import com.caldazo.whitenoise.relax.night.sleep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.binding.AdapterItem;
import app.home.AboutBinder;
import app.model.CardModel;
import app.util.PreferenceUtil;

/** The settings screen as the gear opens it, and the more-apps screen as launched. */
@RunWith(HostRunner.class)
public class SettingsTest {
    /**
     * Preference keys written by the night-mode controls, read back here to see what a click
     * stored.
     */
    private static final String NIGHT = "KEY_NIGHT_MODE";
    private static final String BY_SYSTEM = "KEY_NIGHT_MODE_BY_SYSTEM";

    /**
     * setup() takes the activity through create, start, resume and visible; idling the main looper
     * afterwards runs whatever those steps posted, so assertions see the settled screen.
     */
    private static <T extends FragmentActivity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Fails with ClassCastException when the view is not a TextView and with NullPointerException
     * when root holds no view with that id, so a wrong layout stops the test at the lookup.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The shadow removes each intent it returns, so consecutive calls step through the started
     * activities and give null once none is left.
     */
    private static Intent nextIntent(FragmentActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The adapter holds four items; only the types at positions 1 and 2 are asserted, and those
     * two cards are the ones whose contents are checked below.
     */
    @Test
    public void settingsShowsTitleAndItsTwoCards() {
        SettingActivity activity = start(SettingActivity.class);
        assertEquals("Settings", text(activity.findViewById(R.id.toolbar), R.id.toolbar_title));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(1000, list.getAdapter().getItemViewType(1));
        assertEquals(666001, list.getAdapter().getItemViewType(2));
        // 1000 holds the night-mode row, 666001 the recommended apps.
        ViewGroup rows = activity.findViewById(R.id.upgrade_card_layout);
        assertEquals(1, rows.getChildCount());
        assertEquals("Night mode", text(rows, R.id.title));
        // The title is built from two child texts, so the expected string is their two texts
        // joined with nothing between them.
        assertEquals("Pro features", indexText(activity.findViewById(R.id.pro_title)));
        assertEquals("Recommended apps", indexText(activity.findViewById(R.id.card_title)));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.recommend_layout)).getChildCount());
    }

    /**
     * getText() returns a CharSequence, and Java has no + for two CharSequences; the empty string
     * in the middle turns the expression into String concatenation.
     */
    private static String indexText(ViewGroup view) {
        return ((TextView) view.getChildAt(0)).getText() + "" + ((TextView) view.getChildAt(1)).getText();
    }

    /**
     * Walks the three-way dialog from light to night to follow-the-system, checking after each
     * click the stored keys, the radio group, the theme and the colours already on screen.
     */
    @Test
    public void nightModeDialogStoresChoiceAndRecoloursTheScreen() {
        SettingActivity activity = start(SettingActivity.class);
        // Read before any change, so the steps below can check that the bar moves away from this
        // exact colour and later returns to it.
        int lightBar = activity.getWindow().getStatusBarColor();
        ((ViewGroup) activity.findViewById(R.id.upgrade_card_layout)).getChildAt(0).performClick();
        // No looper idle comes before this, so the row click must show the dialog directly rather
        // than through a posted task.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioView light = dialog.findViewById(R.id.radio_light);
        RadioView night = dialog.findViewById(R.id.radio_night);
        RadioView system = dialog.findViewById(R.id.radio_system);
        // A fresh run has no night preference stored, so the light option starts checked.
        assertTrue(light.isChecked());

        // The theme switch happens within the click: every check below runs without idling the
        // looper.
        night.performClick();
        assertTrue(PreferenceUtil.getBooleanPref(NIGHT));
        assertFalse(PreferenceUtil.getBooleanPref(BY_SYSTEM));
        assertTrue(ThemeManager.getInstance().isNightMode());
        // The radios act as one group: checking night also clears light.
        assertTrue(night.isChecked() && !light.isChecked());
        // The reveal overlay covers the window while the open screen takes the night colours.
        assertTrue(lastChild(activity) instanceof app.dialog.input.CircularRevealView);
        // In night mode the bar takes the theme's icon colour, which ThemeStartTest expects to be
        // theme_icon_night.
        assertNotEquals(lightBar, activity.getWindow().getStatusBarColor());
        assertEquals(ThemeManager.getInstance().getIconColor(), activity.getWindow().getStatusBarColor());
        // The open page and the dialog turn dark at once, their texts light.
        int dark = activity.getColor(R.color.theme_bg_night);
        // The same check on the activity and on the dialog shows that a theme switch recolours
        // both windows, not only the activity.
        assertEquals(dark, background(activity.findViewById(android.R.id.content)));
        assertEquals(dark, background(dialog.findViewById(android.R.id.content)));
        // The radio text takes the night toolbar colour, the value ThemeColorsTest expects from
        // colorForType(5, 0) at night.
        assertEquals(activity.getColor(R.color.theme_toolbar_night), night.getCurrentTextColor());

        // Following the system stores both keys as true; the theme then comes from the device
        // configuration instead of the stored choice.
        system.performClick();
        assertTrue(PreferenceUtil.getBooleanPref(NIGHT) && PreferenceUtil.getBooleanPref(BY_SYSTEM));
        assertTrue(system.isChecked() && !night.isChecked());
        // Robolectric's configuration is not night, so following the system turns night mode off.
        assertFalse(ThemeManager.getInstance().isNightMode());
        // An equality with the saved value shows the switch back restores the exact light colour,
        // not just some other colour.
        assertEquals(lightBar, activity.getWindow().getStatusBarColor());
        assertEquals(activity.getColor(R.color.theme_bg), background(activity.findViewById(android.R.id.content)));
    }

    /**
     * Reads the first child of a content frame, the root of the layout placed in it; the cast
     * fails on any background that is not a plain colour.
     */
    private static int background(ViewGroup content) {
        return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
    }

    /**
     * Decor children are kept in drawing order, so the last one draws on top; with no children
     * getChildAt(-1) gives null and the instanceof check then fails.
     */
    private static View lastChild(FragmentActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * With SDK_INT forced to 28 the screen offers a switch_view toggle; each click flips the
     * stored choice and the theme, and BY_SYSTEM stays false.
     */
    @Test
    public void nightModeSwitchBeforeApi29() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, which ReflectionHelpers writes anyway; it must be set before
        // start so the activity reads 28 while building its views.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            SettingActivity activity = start(SettingActivity.class);
            View toggle = activity.findViewById(R.id.switch_view);
            toggle.performClick();
            assertTrue(PreferenceUtil.getBooleanPref(NIGHT));
            assertFalse(PreferenceUtil.getBooleanPref(BY_SYSTEM));
            assertTrue(ThemeManager.getInstance().isNightMode());
            toggle.performClick();
            assertFalse(PreferenceUtil.getBooleanPref(NIGHT));
            assertFalse(ThemeManager.getInstance().isNightMode());
        } finally {
            // Restored in finally, so a failed assertion cannot leave SDK_INT at 28 for code run
            // afterwards.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Child 1 of the recommend row is the Marvel entry and child 0 Money Manager, as the dialog
     * titles below show.
     */
    @Test
    public void recommendedAppOpensItsDialogAndSharesIt() {
        SettingActivity activity = start(SettingActivity.class);
        ViewGroup apps = activity.findViewById(R.id.recommend_layout);
        apps.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // get(0) assumes the opened dialog is the only fragment on the activity; the emptiness
        // checks below rely on the same.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View root = dialog.requireView();
        assertEquals("Marvel", text(root, R.id.about_title));
        assertEquals(activity.getString(R.string.dialog_marvel_desc), text(root, R.id.about_desc));
        // Sharing both starts a chooser and dismisses the dialog; the idle applies the dismissal
        // before the fragment list is read.
        root.findViewById(R.id.share_button).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = nextIntent(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent as its EXTRA_INTENT, and its text names
        // the app's package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.example.marvel"));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        apps.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Money Manager", text(dialog.requireView(), R.id.about_title));
        // The chooser intent was already taken by the earlier nextIntent call, so the null below
        // means this button closed the dialog and started nothing.
        dialog.requireView().findViewById(R.id.final_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(null, nextIntent(activity));
    }

    @Test
    public void aboutCardOpensTheAboutDialogAndRatesThisApp() {
        SettingActivity activity = start(SettingActivity.class);
        // No card of the program carries the about card's data: bind it by hand.
        LinearLayout card = new LinearLayout(activity);
        ThemeIndexTextView title = new ThemeIndexTextView(activity, null);
        title.setId(R.id.card_title);
        card.addView(title);
        LinearLayout rows = new LinearLayout(activity);
        rows.setId(R.id.card_parent);
        card.addView(rows);
        // setItem binds at once, so the rows exist on the next line: row 0 opens the about dialog,
        // row 1 the model's link, row 2 shows the version.
        new AdapterItem(card).addBinder(0, new AboutBinder())
                .setItem(new CardModel(0, "https://example.com/donate", R.drawable.ic_icon, "Relax Sounds"));
        assertEquals("Version 1.0", text(rows.getChildAt(2), R.id.summary));
        rows.getChildAt(1).performClick();
        assertEquals("https://example.com/donate", nextIntent(activity).getDataString());

        // The about dialog is a fragment, so the looper must run before it appears in the fragment
        // manager.
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        View root = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).requireView();
        assertEquals("Relax Sounds", text(root, R.id.about_version_text));
        assertEquals("Version 1.0", text(root, R.id.about_version_name));
        // Rating opens the store page for this app's own package and also dismisses the dialog.
        root.findViewById(R.id.about_rate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + activity.getPackageName(), nextIntent(activity).getDataString());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheirStorePage() {
        MoreAppsActivity activity = start(MoreAppsActivity.class);
        // The title is the first child of the toolbar's second child, a layout without an id.
        assertEquals("More apps", ((TextView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.toolbar))
                .getChildAt(1)).getChildAt(0)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(666006, list.getAdapter().getItemViewType(0));
        // findViewHolderForAdapterPosition gives null for items not laid out; setup and the idle
        // in start have laid out the list, so position 1 has a view.
        View marvel = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Marvel", text(marvel, R.id.more_app_name));
        marvel.performClick();
        assertEquals("market://details?id=com.example.marvel", nextIntent(activity).getDataString());
    }
}
