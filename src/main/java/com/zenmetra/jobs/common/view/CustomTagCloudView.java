/*
 * Lays out tags in wrapped horizontal rows and switches between two states: the full cloud with a
 * continuous line, or a single selected tag shown alone with a dashed line. It listens to its own
 * tags and to the selected-tag view, so selecting a cloud tag fades all tags out and shows the
 * selected copy, while unselecting restores the cloud; both then forward to an optional outer
 * listener. Row width is measured against the screen width minus 20dp of padding, with 11dp
 * between tags.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.DeviceUtils;

import java.util.ArrayList;

public class CustomTagCloudView extends RelativeLayout implements CustomTagView.IOnTagSelectionChanged {

   /**
    * A separate view from the layout that mirrors the chosen tag; values are copied into it rather
    * than the tag itself moving.
    */
   private CustomTagView selectedTag;
   private LinearLayout tagCloudContainer;
   private View dashedLine;
   private View continuousLine;
   private float tagSeparationPx;
   private float availableWidthForTags;
   private float paddingSum;
   /**
    * Created on the first valid addTag, so it stays null until then, and getTags may return null.
    */
   private ArrayList<CustomTagView> tags;
   private CustomTagView.IOnTagSelectionChanged onTagSelectionChanged;
   private boolean animationInProgress;

   public CustomTagCloudView(Context context) {
      super(context);
      // Measured once at construction from the full screen width, not from this view's own width.
      tagSeparationPx = DeviceUtils.dpToPx(getContext(), 11);
      paddingSum = DeviceUtils.dpToPx(getContext(), 20);
      availableWidthForTags = DeviceUtils.getScreenWidthPx(getContext()) - paddingSum;
      animationInProgress = false;
      setUp(null);
      init();
   }

   public CustomTagCloudView(Context context, AttributeSet attrs) {
      super(context, attrs);
      tagSeparationPx = DeviceUtils.dpToPx(getContext(), 11);
      paddingSum = DeviceUtils.dpToPx(getContext(), 20);
      availableWidthForTags = DeviceUtils.getScreenWidthPx(getContext()) - paddingSum;
      animationInProgress = false;
      setUp(attrs);
      init();
   }

   public CustomTagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      tagSeparationPx = DeviceUtils.dpToPx(getContext(), 11);
      paddingSum = DeviceUtils.dpToPx(getContext(), 20);
      availableWidthForTags = DeviceUtils.getScreenWidthPx(getContext()) - paddingSum;
      animationInProgress = false;
      setUp(attrs);
      init();
   }

   private void setUp(AttributeSet attrs) {
      TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTagView, 0, 0);
      try {
      } finally {
         typedArray.recycle();
      }
   }

   private void init() {
      inflate(getContext(), R.layout.custom_tag_cloud_view, this);
      selectedTag = findViewById(R.id.tag_cloud_selected_tag);
      tagCloudContainer = findViewById(R.id.tag_cloud_container);
      dashedLine = findViewById(R.id.dashed_line);
      continuousLine = findViewById(R.id.continuous_line);
      // Selection changes on the selected copy are routed to this view's callbacks.
      selectedTag.setOnTagSelectionChanged(this);
      dashedLine.setVisibility(GONE);
      continuousLine.setVisibility(VISIBLE);
      updateView();
   }

   private void updateView() {
   }

   public CustomTagView addTag(String tagObjectId, String tagName) {
      CustomTagView tag = new CustomTagView(getContext());
      // An empty id or name returns an unconfigured tag that is neither stored nor laid out.
      if (!TextUtils.isEmpty(tagObjectId) && !TextUtils.isEmpty(tagName)) {
         tag.setTagObjectId(tagObjectId);
         tag.setTagName(tagName);
         tag.setTagSelected(false);
         tag.setOnTagSelectionChanged(this);
         if (tags == null) {
            tags = new ArrayList<>();
         }
         tags.add(tag);

         int childs = tagCloudContainer.getChildCount();
         if (childs == 0) {
            addRowLinearLayoutWithTag(tag);
         } else {
            LinearLayout linearLayout = (LinearLayout) tagCloudContainer.getChildAt(childs - 1);
            float tagsWidth = 0;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
               CustomTagView tagAtPosition = (CustomTagView) linearLayout.getChildAt(i);
               if (tagAtPosition != null) {
                  float tagWidth = tagAtPosition.getTagWidth();
                  // Sums the last row's tag widths plus one gap between each pair: with widths 100
                  // and 80 and an 11px gap, tagsWidth is 191.
                  tagsWidth += tagWidth + ((i == linearLayout.getChildCount() - 1) ? 0 : tagSeparationPx);
               }
            }

            // The check counts the new tag's own width and its gap, so a row only accepts it when
            // it fits.
            if (availableWidthForTags - tagsWidth - tagSeparationPx - tag.getTagWidth() > 0) {
               // Example: available 1060, row 191, gap 11, new tag 120 leaves 738, so the tag
               // joins the row; a result of 0 or less starts a new row.
               linearLayout.addView(tag);
               // Margins are set after addView so the tag already has LinearLayout.LayoutParams to
               // cast and modify.
               addLeftMarginForTag(tag);
            } else {
               addRowLinearLayoutWithTag(tag);
            }
         }

         // "-1" is also the placeholder id the unselect and restore paths give the selected copy;
         // a tag added with it is highlighted.
         if (tagObjectId.equals("-1")){
            tag.highlightTag();
         }
      }
      return tag;
   }

   private void addRowLinearLayoutWithTag(CustomTagView tag) {
      LinearLayout rowLinearLayout = new LinearLayout(getContext());
      rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
      rowLinearLayout.addView(tag);
      tagCloudContainer.addView(rowLinearLayout);
      addLeftMarginForTag(tag);
   }

   private void addLeftMarginForTag(CustomTagView tag) {
      LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tag.getLayoutParams();
      // Every tag, first in its row included, gets the gap as both left and bottom margin, which
      // also spaces the rows vertically.
      lp.leftMargin = (int) tagSeparationPx;
      lp.bottomMargin = (int) tagSeparationPx;
      tag.setLayoutParams(lp);
   }

   public ArrayList<CustomTagView> getTags() {
      return tags;
   }

   @Override
   public void onTagSelected(CustomTagView tag, String tagObjectId) {
      // The tapped tag itself is reset to unselected; the selection lives in the selectedTag copy,
      // filled from the tag's name, id and extra flag.
      tag.setTagSelected(false);
      selectedTag.setExtraTag(tag.isExtraTag());
      selectedTag.setTagSelected(true);
      selectedTag.setTagName(tag.getTagName());
      selectedTag.setTagObjectId(tag.getTagObjectId());
      selectedTag.updateView();

      for (CustomTagView t : tags) {
         t.fadeOut();
      }
      selectedTag.fadeIn();

      // Hidden container, visible dashed line and hidden continuous line make up the selected
      // state; the unselect and restore paths reverse all three.
      tagCloudContainer.setVisibility(GONE);
      dashedLine.setVisibility(VISIBLE);
      continuousLine.setVisibility(GONE);

      if (onTagSelectionChanged != null) {
         onTagSelectionChanged.onTagSelected(tag, tagObjectId);
      }
   }

   @Override
   public void onTagUnselected(CustomTagView tag, String tagObjectId) {
      selectedTag.setVisibility(GONE);
      selectedTag.setTagSelected(false);
      // The copy is reset to a placeholder with id "-1" and the "other" string as its name.
      selectedTag.setTagObjectId("-1");
      selectedTag.setTagName(getResources().getString(R.string.other));
      selectedTag.setExtraTag(false);
      tagCloudContainer.setVisibility(View.VISIBLE);
      dashedLine.setVisibility(GONE);
      continuousLine.setVisibility(VISIBLE);
      // This runs on every tag. The list is filled only after at least one valid addTag call.
      if (tags != null) {
         for (CustomTagView t : tags) {
            t.setVisibility(View.VISIBLE);
            t.fadeIn();
         }
      }
      selectedTag.setVisibility(View.GONE);
      // Without an outer listener the given tag is faded in here; with one, the listener receives
      // it instead.
      if (onTagSelectionChanged != null) {
         onTagSelectionChanged.onTagUnselected(tag, tagObjectId);
      }else{
         tag.fadeIn();
      }
   }

   /**
    * Returns the view to the cloud state just like onTagUnselected, but notifies no listener.
    */
   public void restoreTagsCloud(){
      selectedTag.setVisibility(GONE);
      selectedTag.setTagSelected(false);
      selectedTag.setTagObjectId("-1");
      selectedTag.setTagName(getResources().getString(R.string.other));
      selectedTag.setExtraTag(false);
      tagCloudContainer.setVisibility(View.VISIBLE);
      dashedLine.setVisibility(GONE);
      continuousLine.setVisibility(VISIBLE);
      if(tags != null){
         for (CustomTagView t : tags) {
            t.setVisibility(View.VISIBLE);
            t.fadeIn();
         }
      }
      selectedTag.setVisibility(View.GONE);
   }

   private void unselectTag(CustomTagView itemSelected, boolean animate) {
      if (tags != null) {
         tagCloudContainer.setVisibility(View.VISIBLE);
         dashedLine.setVisibility(View.GONE);
         continuousLine.setVisibility(View.VISIBLE);
         for (CustomTagView tag : tags) {
            tag.setTagSelected(false);
            tag.restorePosition();

            if (animate && onTagSelectionChanged != null) {
               onTagSelectionChanged.onTagUnselected(itemSelected, itemSelected.getTagObjectId());
            }else{
               tag.fadeIn();
            }
         }
      }
   }

   public CustomTagView.IOnTagSelectionChanged getOnTagSelectionChanged() {
      return onTagSelectionChanged;
   }

   public void setOnTagSelectionChanged(CustomTagView.IOnTagSelectionChanged onTagSelectionChanged) {
      this.onTagSelectionChanged = onTagSelectionChanged;
   }

   public String getSelectedTagName() {
      return (selectedTag != null) ? selectedTag.getTagName() : "";
   }

   /**
    * Preloads the selected copy without changing visibility, and ignores an empty id or name;
    * showSelectedTag then switches to the selected state.
    */
   public void setSelectedTagValues(String tagObjectId, String tagName) {
      if (!TextUtils.isEmpty(tagObjectId) && !TextUtils.isEmpty(tagName)) {
         selectedTag.setTagObjectId(tagObjectId);
         selectedTag.setTagName(tagName);
         selectedTag.setTagSelected(true);
         selectedTag.setExtraTag(false);
         selectedTag.updateView();
      }
   }

   /**
    * Switches to the selected state without fading the cloud tags, unlike onTagSelected.
    */
   public void showSelectedTag() {
      if (selectedTag != null) {
         selectedTag.setVisibility(VISIBLE);

         tagCloudContainer.setVisibility(GONE);
         dashedLine.setVisibility(VISIBLE);
         continuousLine.setVisibility(GONE);
      }
   }

}
