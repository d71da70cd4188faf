/*
 * Shows a card whose body is a list of activity views: initContainer inflates the list card layout
 * and keeps its inner LinearLayout, and both add methods insert at index 0 so the newest addition
 * sits on top. Every list method dereferences that layout, so initContainer must have run before
 * any of them.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.UserActivityParse;

public class CustomProfileActivityListCard extends CustomGenericCard {

    private LinearLayout llListActivitiesContent;

    public CustomProfileActivityListCard(Context context){
        super(context);
    }

    public CustomProfileActivityListCard(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CustomProfileActivityListCard(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initContainer(){
        llListActivitiesContent = (LinearLayout)inflateChild(R.layout.include_custom_profile_list_card).findViewById(R.id.ll_list_experiences);
    }

    @Override
    public void removeAllViews(){
        // Clears only the inner list, not the card's own children, so the inflated card frame
        // stays in place.
        llListActivitiesContent.removeAllViews();
    }

    public void setActivityView(UserActivityParse model){
        CustomActivityView activityView = new CustomActivityView(getContext());
        activityView.setData(model);
        llListActivitiesContent.addView(activityView, 0);
    }

    public void setUpdateListHistoricView(CustomActivityView container){
        llListActivitiesContent.addView(container, 0);
    }
}
