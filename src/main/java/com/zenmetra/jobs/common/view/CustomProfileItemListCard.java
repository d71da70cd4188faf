/*
 * Renders a profile card whose body is a vertical list of rows built from a
 * BaseProfileItemAdapter. initContainer binds the list container, and setAdapter rebuilds each row
 * from the adapter's icon, title, subtitle, description and editable flag. Each row's edit icon
 * calls back into the adapter with that row's index. An adapter with no items leaves no rows and
 * shows the empty text instead.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.candidate.profile.candidate.adapter.BaseProfileItemAdapter;
import com.zenmetra.jobs.databinding.CustomCellCardProfileItemBinding;
import com.zenmetra.jobs.databinding.IncludeCustomProfileListCardBinding;

/**
 * A profile card listing items (languages, studies), one row per item of its adapter.
 */
public class CustomProfileItemListCard extends CustomGenericCard {

    /**
     * Bound in initContainer; setAdapter needs it to be set before it runs.
     */
    private IncludeCustomProfileListCardBinding list;

    public CustomProfileItemListCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initContainer() {
        list = IncludeCustomProfileListCardBinding.bind(
                inflateChild(R.layout.include_custom_profile_list_card).findViewById(R.id.ll_list_card_container));
    }

    public void setAdapter(BaseProfileItemAdapter<?> adapter) {
        // Clears the rows of any earlier adapter, so calling setAdapter again replaces the list
        // instead of adding to it.
        list.llListItems.removeAllViews();
        for (int position = 0; position < adapter.getCount(); position++) {
            CustomCellCardProfileItemBinding row = CustomCellCardProfileItemBinding.inflate(
                    LayoutInflater.from(getContext()), list.llListItems, true);
            row.ivCellCardItemIcon.setImageResource(adapter.getIcon(position));
            row.tvCellCardItemTitle.setText(adapter.getTitle(position));
            row.tvCellCardItemSubtitle.setText(adapter.getSubtitle(position));
            row.tvCellCardItemComment.setText(adapter.getDescription(position));
            row.ivCellCardItemEditIcon.setVisibility(adapter.isEditable(position) ? VISIBLE : GONE);
            row.ivCellCardItemEditIcon.setColorFilter(ContextCompat.getColor(getContext(), adapter.getEditIconTint()));
            // Copied into an effectively final local so the lambda captures this row's index, for
            // example 2 for the third row, rather than the loop counter.
            int itemPosition = position;
            row.ivCellCardItemEditIcon.setOnClickListener(v -> adapter.onEditIconClicked(itemPosition));
        }
        list.tvEmptyText.setVisibility(adapter.getCount() == 0 ? VISIBLE : GONE);
    }
}
