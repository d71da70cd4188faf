package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.apply.requiredonapply.model.InterstitialOnApplySection;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.OnCardMandatoryFieldsStateChanged;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.OnUserBehaviorActioned;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.RequiredCardsSectionGroupListener;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted;
import com.zenmetra.jobs.common.model.KeyValuePair;

import java.util.Collections;

/**
 * A card of the apply flow's required profile data: its form (the internal layout) inside the card's frame (the
 * section's title and subtitle, and the link to the group's other card, or to go without the card when it is not
 * required), its presenter, and the listeners that hear when the card's mandatory fields are filled or an error
 * occurs, what the candidate does, and the card given up.
 */
public abstract class RequiredCardsBaseFragment extends BaseFragment {

    protected RequiredCardsBasePresenter cardPresenter;
    /**
     * Plain fields set by the owner; any one left null is skipped.
     */
    private OnCardMandatoryFieldsStateChanged onCardMandatoryFieldsStateChanged;
    private OnUserBehaviorActioned onUserBehaviorActioned;
    private RequiredCardsSectionGroupListener sectionGroupListener;

    public abstract RequiredCardsBasePresenter getPresenter();

    /**
     * Subclasses may return null; onAlternateTextClicked then skips the removal.
     */
    public abstract RequiredCardCompleted getCardCompletedData();

    protected abstract int getInternalLayout();

    /** The names that the card and its "none" choice go by. */
    public abstract String getAlternateTextCard();

    public abstract String getAlternateTextTarget();

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_required_cards_section;
    }

    /** The section of the apply flow's configuration that the card fills (the "section" argument). */
    protected InterstitialOnApplySection getSection() {
        // Each card's newInstance puts the section under "section".
        return (InterstitialOnApplySection) getArgumentParcelable("section");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The frame comes from getFragmentLayout. The card's form is inflated and attached inside
        // the frame's container, where subclasses find it as the first child.
        View frame = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout form = frame.findViewById(R.id.flRequiredCardSectionInternalContainer);
        inflater.inflate(getInternalLayout(), form, true);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The section must be present: every text below reads from it.
        InterstitialOnApplySection section = getSection();
        ((TextView) view.findViewById(R.id.tvCardSectionTitle)).setText(section.getTitleString());
        TextView subtitle = view.findViewById(R.id.tvCardSectionSubtitle);
        // An empty subtitle falls back to the "required" or "optional" label.
        subtitle.setText(!TextUtils.isEmpty(section.getSubtitleString()) ? section.getSubtitleString()
                : getString(section.getRequired() ? R.string.required_card_required : R.string.required_card_optional));
        TextView alternate = view.findViewById(R.id.tvAlternateText);
        // Toggle text wins over "go without". A required card with no toggle text has no link at
        // all.
        if (!TextUtils.isEmpty(section.getAlternateSectionToggleText())) {
            alternate.setText(getString(R.string.required_card_toggle_to, section.getAlternateSectionToggleText()));
        } else if (!section.getRequired()) {
            alternate.setText(R.string.required_card_go_without);
        } else {
            alternate.setVisibility(View.GONE);
        }
        // Set even when the link is hidden; a gone view takes no clicks.
        alternate.setOnClickListener(v -> onAlternateTextClicked());
    }

    /** The card is given up: for the group's other card, or, with none, the group goes. */
    private void onAlternateTextClicked() {
        hideSoftKeyboard();
        // The order is tracking first, then the card's data removed, then the group moves on.
        if (onUserBehaviorActioned != null) {
            onUserBehaviorActioned.onUserBehaviorActioned(getAlternateTextTarget(), "click",
                    Collections.singletonList(new KeyValuePair("card", getAlternateTextCard())));
        }
        RequiredCardCompleted data = getCardCompletedData();
        if (onCardMandatoryFieldsStateChanged != null && data != null) {
            onCardMandatoryFieldsStateChanged.onCardRemoved(data);
        }
        if (sectionGroupListener != null) {
            // Called whether or not the card had data to remove.
            sectionGroupListener.loadNextSection();
        }
    }

    public OnCardMandatoryFieldsStateChanged getOnCardMandatoryFieldsStateChanged() {
        return onCardMandatoryFieldsStateChanged;
    }

    public void setOnCardMandatoryFieldsStateChanged(OnCardMandatoryFieldsStateChanged onCardMandatoryFieldsStateChanged) {
        this.onCardMandatoryFieldsStateChanged = onCardMandatoryFieldsStateChanged;
    }

    public void setOnUserBehaviorActioned(OnUserBehaviorActioned onUserBehaviorActioned) {
        this.onUserBehaviorActioned = onUserBehaviorActioned;
    }

    public void setSectionGroupListener(RequiredCardsSectionGroupListener sectionGroupListener) {
        this.sectionGroupListener = sectionGroupListener;
    }
}
