/*
 * A tag chip that holds an object id, a name and a selected flag. updateView redraws its text,
 * selected state and remove icon whenever the name or the selection changes. A tap does not toggle
 * the chip's own state: both the chip and its remove icon ask the listener to select or unselect
 * it, and the state changes only when setTagSelected is called. It also measures its own width,
 * fades in and out, and resets its translation for a containing layout that animates it.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;

/**
 * A selectable tag (chip) of a CustomTagCloudView: tapping an unselected tag reports it selected, tapping a
 * selected one (or its remove icon) reports it unselected.
 */
public class CustomTagView extends LinearLayout {

    public interface IOnTagSelectionChanged {
        void onTagSelected(CustomTagView tag, String tagObjectId);

        void onTagUnselected(CustomTagView tag, String tagObjectId);
    }

    private static final long FADE_DURATION_MS = 200;

    private final CustomTextView tagText;
    private final View tagRemove;
    /**
     * Passed back to the listener on each tap; setting it does not redraw the tag.
     */
    private String tagObjectId;
    private String tagName;
    private boolean tagSelected;
    private boolean extraTag;
    private IOnTagSelectionChanged onTagSelectionChanged;

    public CustomTagView(Context context) {
        this(context, null);
    }

    public CustomTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_tag_view, this);
        tagText = findViewById(R.id.tag_text);
        tagRemove = findViewById(R.id.tag_remove);
        OnClickListener toggle = v -> {
            if (onTagSelectionChanged == null) {
                return;
            }
            // Reports the opposite of the current state, so a selected tag asks to be unselected;
            // the flag itself is changed only through setTagSelected.
            if (tagSelected) {
                onTagSelectionChanged.onTagUnselected(this, tagObjectId);
            } else {
                onTagSelectionChanged.onTagSelected(this, tagObjectId);
            }
        };
        setOnClickListener(toggle);
        tagRemove.setOnClickListener(toggle);
        // Draws the initial state, a null name and unselected, so the remove icon starts hidden.
        updateView();
    }

    public void updateView() {
        tagText.setText(tagName);
        setSelected(tagSelected);
        tagRemove.setVisibility(tagSelected ? VISIBLE : GONE);
    }

    public String getTagObjectId() {
        return tagObjectId;
    }

    public void setTagObjectId(String tagObjectId) {
        this.tagObjectId = tagObjectId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
        updateView();
    }

    public void setTagSelected(boolean tagSelected) {
        this.tagSelected = tagSelected;
        updateView();
    }

    public boolean isExtraTag() {
        return extraTag;
    }

    public void setExtraTag(boolean extraTag) {
        this.extraTag = extraTag;
    }

    /** Marks the tag (the "other" entry) with the bold font. */
    public void highlightTag() {
        tagText.setFontName("PT_SANS_BOLD");
    }

    /** The width the tag takes in a row, measured when it has not been laid out yet. */
    public float getTagWidth() {
        // A width of 0 means no layout pass has sized the tag yet, so it is measured with
        // unconstrained specs to get its natural width.
        if (getWidth() == 0) {
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            return getMeasuredWidth();
        }
        return getWidth();
    }

    public void fadeIn() {
        // Only the alpha animates, over 200 ms, so a faded-out tag still takes up its space in the
        // layout.
        animate().alpha(1f).setDuration(FADE_DURATION_MS);
    }

    public void fadeOut() {
        animate().alpha(0f).setDuration(FADE_DURATION_MS);
    }

    public void restorePosition() {
        // Clears translations left by move animations so the tag returns to its laid-out position.
        setTranslationX(0);
        setTranslationY(0);
    }

    public void setOnTagSelectionChanged(IOnTagSelectionChanged onTagSelectionChanged) {
        this.onTagSelectionChanged = onTagSelectionChanged;
    }
}
