package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenmetra.jobs.common.model.CloudTagCustom;
import com.zenmetra.jobs.common.model.KeyValuePair;
import com.zenmetra.jobs.databinding.ViewCloudTagsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice cloud of tags laid out in rows as wide as the screen. Tapping a tag selects it (and unselects
 * the others); tapping the selected one unselects it. Each tap is reported with whether a tag is now selected.
 */
public class CustomCloudTags extends FrameLayout {

    public interface OnClickedCustomTagCallBack {
        void onClickedCustomTag(boolean clickedWithValue);
    }

    private final ViewCloudTagsBinding binding;
    private final List<CustomTagView> tags = new ArrayList<>();
    private OnClickedCustomTagCallBack onClickedCustomTagCallBack;

    public CustomCloudTags(Context context) {
        this(context, null);
    }

    public CustomCloudTags(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewCloudTagsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows one tag per pair; the values are CloudTagCustom. */
    public void addCustomCloudTags(List<KeyValuePair> customCloudTags) {
        int rowWidth = getResources().getDisplayMetrics().widthPixels;
        LinearLayout row = null;
        float usedWidth = 0;
        for (KeyValuePair pair : customCloudTags) {
            CloudTagCustom cloudTag = (CloudTagCustom) pair.getValue();
            CustomTagView tag = new CustomTagView(getContext());
            tag.setTagObjectId(cloudTag.getId());
            tag.setTagName(cloudTag.getText());
            tag.setTagSelected(cloudTag.isActivated());
            tag.setOnTagSelectionChanged(new CustomTagView.IOnTagSelectionChanged() {
                @Override
                public void onTagSelected(CustomTagView tag, String tagObjectId) {
                    changeTagState(tagObjectId, true);
                    reportClick(true);
                }

                @Override
                public void onTagUnselected(CustomTagView tag, String tagObjectId) {
                    changeTagState(tagObjectId, false);
                    reportClick(false);
                }
            });
            float tagWidth = tag.getTagWidth();
            if (row == null || usedWidth + tagWidth > rowWidth) {
                row = new LinearLayout(getContext());
                binding.llCloudTagsContainer.addView(row);
                usedWidth = 0;
            }
            row.addView(tag);
            usedWidth += tagWidth;
            tags.add(tag);
        }
    }

    public void setOnClickedCustomTagCallBack(OnClickedCustomTagCallBack onClickedCustomTagCallBack) {
        this.onClickedCustomTagCallBack = onClickedCustomTagCallBack;
    }

    /** The id of the selected tag, or null when none is. */
    public String getTagIdSelected() {
        for (CustomTagView tag : tags) {
            if (tag.isSelected()) {
                return tag.getTagObjectId();
            }
        }
        return null;
    }

    /**
     * Selects (unselecting the others) or unselects the tag with the given id.
     *
     * @return whether a tag has that id
     */
    public boolean changeTagState(String tagId, boolean selected) {
        boolean found = false;
        for (CustomTagView tag : tags) {
            boolean isTag = tag.getTagObjectId() != null && tag.getTagObjectId().equals(tagId);
            found |= isTag;
            if (isTag) {
                tag.setTagSelected(selected);
            } else if (selected) {
                tag.setTagSelected(false);
            }
        }
        return found;
    }

    private void reportClick(boolean clickedWithValue) {
        if (onClickedCustomTagCallBack != null) {
            onClickedCustomTagCallBack.onClickedCustomTag(clickedWithValue);
        }
    }
}
