/*
 * Listens to the time picker. onWidthChanged installs an adapter whose rows are sized to the
 * reported slot width and labelled from the activity's time options. onSelected stores the chosen
 * option's minutes back in the activity. The adapter reads the option list on every bind and every
 * count, so it sees the list as it stands at that moment.
 */
package com.caldazo.sound.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldazo.walkr.view.HScrollPickerView;
import com.caldazo.walkr.view.PickerListener;
import com.caldazo.whitenoise.relax.night.sleep.R;

/**
 * Fills the picker with the time options once its slot width is known, and keeps the picked
 * option's minutes as the selected time.
 */
public final class PickerScrollListener implements PickerListener {
    private final TimePickerActivity activity;

    public PickerScrollListener(TimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        // The position indexes the same option list the adapter shows, so it must lie within that
        // list's size.
        TimeOption option = (TimeOption) TimePickerActivity.getTimeOptions(activity).get(position);
        TimePickerActivity.setSelectedTime(activity, option.getMinutes());
    }

    @Override
    public void onWidthChanged(final int width) {
        HScrollPickerView picker = (HScrollPickerView) activity.findViewCached(R.id.time_picker);
        picker.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_option, parent, false);
                // Each row is exactly one slot wide, so with the picker's default five slots the
                // item in the middle slot lines up between the side paddings.
                view.getLayoutParams().width = width;
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TimeOption option = (TimeOption) TimePickerActivity.getTimeOptions(activity).get(position);
                ((TextView) holder.itemView).setText(option.getLabel());
            }

            @Override
            public int getItemCount() {
                return TimePickerActivity.getTimeOptions(activity).size();
            }
        });
    }
}
