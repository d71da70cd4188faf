/*
 * A tab view that reads its icon, label, index and badge flag from XML attributes, inflates its
 * own layout and fills it. The order in every constructor matters: setUp must read the attributes
 * before init inflates the layout and applies them. updateTab recolors the tab as selected or not
 * by comparing its index with the current position, and setBadgeNumber shows the badge only when
 * badges are enabled and the count is positive.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.UIUtils;

/**
 * Custom tab (UI component) implementation.
 */
public class CustomTab extends LinearLayout {

   /*
      ATTRIBUTES
       */
   private int iconResId;
   private int textResId;
   private int tabIndex;
   private boolean showBadge;
   private boolean isSelected;
   private int badgeNumber;

   private ImageView iconImageView;
   private TextView nameTextView;
   private TextView badgeTextView;

   public CustomTab(Context context) {
      super(context);
      setUp(null);
      init();
   }

   public CustomTab(Context context, AttributeSet attrs) {
      super(context, attrs);
      setUp(attrs);
      init();
   }

   public CustomTab(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      setUp(attrs);
      init();
   }

   private void setUp(AttributeSet attrs) {
      TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTab, 0, 0);
      try {
         iconResId = typedArray.getResourceId(R.styleable.CustomTab_tabIcon, 0);
         textResId = typedArray.getResourceId(R.styleable.CustomTab_tabText, 0);
         // Defaults to -1 when unset, so updateTab treats the tab as selected only for a position
         // of -1.
         tabIndex = typedArray.getInteger(R.styleable.CustomTab_tabIndex, -1);
         showBadge = typedArray.getBoolean(R.styleable.CustomTab_tabShowBadge, false);
      } finally {
         // recycle returns the TypedArray to the shared pool; the finally block runs it even when
         // a lookup throws.
         typedArray.recycle();
      }
   }

   private void init() {
      inflate(getContext(), R.layout.tab, this);
      iconImageView = findViewById(R.id.tab_icon);
      nameTextView = findViewById(R.id.tab_name);
      badgeTextView = findViewById(R.id.tab_badge);
      if (iconImageView != null) {
         iconImageView.setImageResource(iconResId);
      }
      if (nameTextView != null) {
         nameTextView.setText(textResId);
      }
      if (badgeTextView != null) {
         // badgeNumber is still 0 here, so the badge starts hidden whatever tabShowBadge says.
         badgeTextView.setVisibility((showBadge && badgeNumber > 0) ? View.VISIBLE : View.GONE);
      }
   }

   public void updateTab(int currentPosition){
      if(tabIndex == currentPosition){
         UIUtils.applyColor(getContext(), iconImageView, R.color.logo_blue);
         UIUtils.applyColor(getContext(), nameTextView, R.color.logo_blue);
         setBackgroundColor(getResources().getColor(R.color.white));
      }else{
         UIUtils.applyColor(getContext(), nameTextView, R.color.white);
         // In the unselected branch the icon's color filter is cleared directly rather than
         // recolored through UIUtils.
         iconImageView.setColorFilter(null);
         setBackgroundColor(getResources().getColor(R.color.logo_blue));
      }
   }
   public int getTabIndex() {
      return tabIndex;
   }

   public void setTabIndex(int tabIndex) {
      this.tabIndex = tabIndex;
   }

   public int getBadgeNumber() {
      return badgeNumber;
   }

   public void setBadgeNumber(int badgeNumber) {
      // The text is updated even when the badge stays hidden: setBadgeNumber(0) hides it, but its
      // text becomes "0".
      this.badgeNumber = badgeNumber;
      if (badgeTextView != null) {
         badgeTextView.setVisibility((showBadge && badgeNumber > 0) ? View.VISIBLE : View.GONE);
         badgeTextView.setText(String.valueOf(badgeNumber));
      }
   }
}
