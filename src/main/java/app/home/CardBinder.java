/*
 * Binds a CardModel to the settings card. It hides the card when the model has no activity class,
 * dialog text or click listener. Otherwise it rebuilds the card with a single about row and gives
 * that row a click handler chosen from the model. The handler is picked in a fixed order: activity
 * class first, then dialog text, then the plain click listener.
 */
package app.home;

import app.util.DensityUtil;

import android.view.View;
import android.view.ViewGroup;

import com.caldazo.walkr.theme.ThemeIcon;
import com.caldazo.walkr.theme.ThemeIndexTextView;
import com.caldazo.walkr.theme.ThemeTextView;

import app.binding.BaseBinder;
import app.model.CardModel;

public final class CardBinder extends BaseBinder {

    @Override
    protected final void bind(CardModel model) {
        if (model.activityClass == null && model.dialogText == null && model.clickListener == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Shown again when a card hidden by an earlier bind is rebound with a target.
        itemView.setVisibility(View.VISIBLE);
        ViewGroup card = itemView.findViewById(R.id.recommend_layout);
        // Clearing first keeps a recycled view from showing two about rows after a rebind.
        card.removeAllViews();
        ((ThemeIndexTextView) itemView.findViewById(R.id.card_title)).setTextRes(R.string.title_settings_item);
        ViewGroup preferenceItem = (ViewGroup) DensityUtil.inflate(itemView.getContext(), R.layout.item_menu_settings);
        card.addView(preferenceItem);
        ((ThemeIcon) preferenceItem.findViewById(R.id.item_img)).setResId(R.drawable.more_about);
        ((ThemeTextView) preferenceItem.findViewById(R.id.item_title)).setText(R.string.menu_about);
        ((ThemeTextView) preferenceItem.findViewById(R.id.item_summary)).setText(R.string.menu_about_summary);
        // Priority example: a model with both activityClass and dialogText set opens the activity
        // and ignores the dialog text.
        if (model.activityClass != null) {
            preferenceItem.setOnClickListener(new ActivityClickListener(model));
        } else if (model.dialogText != null) {
            preferenceItem.setOnClickListener(new DialogClickListener(model));
        } else {
            preferenceItem.setOnClickListener((View.OnClickListener) model.clickListener);
        }
    }
}
