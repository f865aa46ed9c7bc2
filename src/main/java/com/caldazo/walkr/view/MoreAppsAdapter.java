/*
 * HeaderFooterChecker subclass for the more-apps list. Spacer rows use the home spacer layout with
 * a ColorBinder; all other rows inflate the more-app card and bind it with AppBinder.
 */
package com.caldazo.walkr.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldazo.whitenoise.relax.night.sleep.R;

import java.util.List;

import app.binding.AdapterItem;
import app.binding.BaseBinder;
import app.common.AppUtil;
import app.home.ColorBinder;
import app.model.CardModel;

/**
 * The more-apps list: 666006 is a spacer of the given height, any other type an AppInfo row whose
 * tap opens the app's store page.
 */
public final class MoreAppsAdapter extends HeaderFooterChecker {

    /**
     * Adds one model at a time through addItem, so the list is notified once per element.
     */
    public void addItems(List<CardModel> list) {
        for (CardModel model : list) {
            addItem(model);
        }
    }

    @Override
    protected AdapterItem createItem(ViewGroup parent, int type) {
        if (type == 666006) {
            return item(parent, R.layout.item_home_space, new ColorBinder());
        }
        return item(parent, R.layout.item_more_app, new AppBinder());
    }

    static final class AppBinder extends BaseBinder {
        @Override
        protected void bind(CardModel model) {
            // Any type other than 666006 must carry an AppInfo in data, or this cast throws.
            AppInfo info = (AppInfo) model.data;
            ((ImageView) itemView.findViewById(R.id.more_app_icon)).setImageResource(info.iconRes);
            ((TextView) itemView.findViewById(R.id.more_app_name)).setText(info.nameRes);
            ((TextView) itemView.findViewById(R.id.more_app_content)).setText(info.contentRes);
            ((ImageView) itemView.findViewById(R.id.more_app_screenshot)).setImageResource(info.screenshotRes);
            // The listener captures info, so a tap opens the package of the model last bound to
            // this row.
            itemView.setOnClickListener(v -> AppUtil.openStore(v.getContext(), info.packageName));
        }
    }
}
