/*
 * Builds the recommend card. Each bind clears the layout, sets the card title and then adds up to
 * three app rows in a fixed order. Each row gets its own listener class, which calls back into one
 * of the static open methods here. Those methods read host.getActivity() only when a row is
 * tapped, and they pass the same resources and package used to build that row to
 * AppLauncher.showAppDialog.
 */
package app.home;

import app.util.DensityUtil;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BaseBinder;
import app.model.CardModel;
import launch.AppLauncher;
import com.caldazo.walkr.theme.ThemeIndexTextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the recommend card with one row per listed package, each row gated by
 * Intrinsics.areEqual against the host package.
 */
public final class RecommendBinder extends BaseBinder {

    @Override
    protected final void bind(CardModel model) {
        ViewGroup recommendLayout = (ViewGroup) itemView.findViewById(R.id.recommend_layout);
        // Clearing first keeps a rebind of a recycled view from stacking a second set of rows.
        recommendLayout.removeAllViews();
        ((ThemeIndexTextView) itemView.findViewById(R.id.card_title)).setTextRes(R.string.title_import_recommended);

        // Example: if the running app's package is the first listed one, areEqual returns true,
        // that block is skipped, and the card shows only the last two rows.
        String str = host.getViewContext().getPackageName();
        // The row is added only when Intrinsics.areEqual returns false for this pair.
        if (!Intrinsics.areEqual(str, "com.example.money.manager.bookkeeping.meow")) {
            ViewGroup app = (ViewGroup) DensityUtil.inflate(itemView.getContext(), R.layout.item_menu_recommend);
            ((ImageView) app.findViewById(R.id.item_img)).setImageResource(R.drawable.icon_meow);
            ((TextView) app.findViewById(R.id.item_title)).setText(R.string.money_manager_name);
            ((TextView) app.findViewById(R.id.item_summary)).setText(R.string.dialog_money_manager_desc);
            recommendLayout.addView(app);
            // The listener keeps a reference to this binder so that its static open method can
            // reach host at click time.
            app.setOnClickListener(new MeowClickListener(this));
        }
        // The order of these three blocks fixes the order of the rows in the card.
        if (!Intrinsics.areEqual(str, "com.example.marvel")) {
            ViewGroup marvel = (ViewGroup) DensityUtil.inflate(itemView.getContext(), R.layout.item_menu_recommend);
            ((ImageView) marvel.findViewById(R.id.item_img)).setImageResource(R.drawable.icon_marvel);
            ((TextView) marvel.findViewById(R.id.item_title)).setText(R.string.marvel_name);
            ((TextView) marvel.findViewById(R.id.item_summary)).setText(R.string.dialog_marvel_desc);
            recommendLayout.addView(marvel);
            marvel.setOnClickListener(new MarvelClickListener(this));
        }
        if (!Intrinsics.areEqual(str, "com.example.only.flip.clock.pro")) {
            ViewGroup flip = (ViewGroup) DensityUtil.inflate(itemView.getContext(), R.layout.item_menu_recommend);
            ((ImageView) flip.findViewById(R.id.item_img)).setImageResource(R.drawable.icon_flip_clock);
            ((TextView) flip.findViewById(R.id.item_title)).setText(R.string.flip_clock_name);
            ((TextView) flip.findViewById(R.id.item_summary)).setText(R.string.dialog_flip_clock_desc);
            recommendLayout.addView(flip);
            flip.setOnClickListener(new FlipClockClickListener(this));
        }
    }

    /**
     * The icon, name, description and package must match the row built in bind, or the dialog
     * describes a different app from the row.
     */
    public static void openMoneyManager(RecommendBinder binder) {
        // The arguments run in this order: host activity, the row's icon, a second drawable, name,
        // description, then the package that bind tests.
        AppLauncher.showAppDialog(binder.host.getActivity(), R.drawable.icon_meow, R.drawable.about_meow, R.string.money_manager_name, R.string.dialog_money_manager_desc, "com.example.money.manager.bookkeeping.meow");
    }

    public static void openMarvel(RecommendBinder binder) {
        // Same call as openMoneyManager, made for the second row.
        AppLauncher.showAppDialog(binder.host.getActivity(), R.drawable.icon_marvel, R.drawable.about_marvel, R.string.marvel_name, R.string.dialog_marvel_desc, "com.example.marvel");
    }

    public static void openFlipClock(RecommendBinder binder) {
        AppLauncher.showAppDialog(binder.host.getActivity(), R.drawable.icon_flip_clock, R.drawable.about_flip_clock, R.string.flip_clock_name, R.string.dialog_flip_clock_desc, "com.example.only.flip.clock.pro");
    }
}
