/*
 * Renders a list of experience cells inside a card, with a thin grey separator between consecutive
 * cells but none after the last. setExperiences accepts either CJExperienceCustom objects or
 * string maps, picks the path from the type of the first element alone, and rebuilds the list from
 * scratch. Nothing is drawn until initContainer has found the inner list layout; before that the
 * rebuild is skipped.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.experience.experience.CJExperienceCustom;
import com.zenmetra.jobs.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomProfileListCard extends CustomGenericCard{

    private LinearLayout list;
    private ArrayList<HashMap<String,String>> oldExperiences = new ArrayList<>();
    private ArrayList<CJExperienceCustom> newExperiences = new ArrayList<>();

    public CustomProfileListCard(Context context){
        super(context);
    }

    public CustomProfileListCard(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CustomProfileListCard(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initContainer(){
        list = (LinearLayout)inflateChild(R.layout.include_custom_profile_list_card).findViewById(R.id.ll_list_experiences);
    }

    /**
     * The raw ArrayList is stored unchecked into one of the typed fields; an empty list returns
     * early and leaves the current cells on screen.
     */
    public void setExperiences(@NonNull ArrayList experiences) {
        if (!experiences.isEmpty()) {
            // Only the first element is checked, so a mixed list is treated entirely as the type
            // of its head.
            if(experiences.get(0) instanceof CJExperienceCustom){
                newExperiences = experiences;
                setNewExperience();
            }else{
                oldExperiences = experiences;
                setOldExperience();
            }
        }
    }

    private void setNewExperience(){
        if(clearCurrentExperiences()){
            for(int i= 0; i < newExperiences.size(); i++){
                CustomProfileExperienceCell experienceCell = new CustomProfileExperienceCell(getContext());
                experienceCell.setExperience(newExperiences.get(i));
                list.addView(experienceCell);
                // Separators go between cells only: for 3 experiences, i = 0 and 1 add one and i =
                // 2 does not, giving 5 children.
                if(i < newExperiences.size() -1)
                    separator();
            }
        }
    }

    private void setOldExperience(){
        if(clearCurrentExperiences()){
            for(int i= 0; i < oldExperiences.size(); i++){
                CustomProfileExperienceCell experienceCell = new CustomProfileExperienceCell(getContext());
                experienceCell.setExperience(oldExperiences.get(i));
                // Unlike the CJExperienceCustom path, map-based cells are given MATCH_PARENT width
                // and height.
                experienceCell.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                list.addView(experienceCell);
                if(i < oldExperiences.size() -1)
                    separator();
            }
        }
    }

    /**
     * Returns false while initContainer has not set the list, which makes both rebuild methods do
     * nothing.
     */
    private boolean clearCurrentExperiences(){
        boolean canContinue = false;
        if(list != null){
            list.removeAllViews();
            canContinue = true;
        }
        return canContinue;
    }

    private void separator(){
        View separator = new View(getContext());
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_light));
        // A 2-pixel line across the full width, with a 35dp left margin, 5dp above and 8dp below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        layoutParams.setMargins((int) DeviceUtils.dpToPx(getContext(), 35.0F), (int) DeviceUtils.dpToPx(getContext(), 5.0F), 0, (int) DeviceUtils.dpToPx(getContext(), 8.0F));
        list.addView(separator, layoutParams);
    }
}
