package com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.base;

import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.OnCardMandatoryFieldsStateChanged;
import com.zenmetra.jobs.candidate.apply.requiredonapply.requiredcards.model.RequiredCardCompleted;

/**
 * A card of the apply flow's required profile data: its form (the internal layout), its presenter, and the listener
 * that hears when the card's mandatory fields are filled or an error occurs.
 */
public abstract class RequiredCardsBaseFragment extends BaseFragment {

    protected RequiredCardsBasePresenter cardPresenter;
    private OnCardMandatoryFieldsStateChanged onCardMandatoryFieldsStateChanged;

    public abstract RequiredCardsBasePresenter getPresenter();

    public abstract RequiredCardCompleted getCardCompletedData();

    protected abstract int getInternalLayout();

    /** The names that the card and its "none" choice go by. */
    public abstract String getAlternateTextCard();

    public abstract String getAlternateTextTarget();

    @Override
    protected int getFragmentLayout() {
        return getInternalLayout();
    }

    public OnCardMandatoryFieldsStateChanged getOnCardMandatoryFieldsStateChanged() {
        return onCardMandatoryFieldsStateChanged;
    }

    public void setOnCardMandatoryFieldsStateChanged(OnCardMandatoryFieldsStateChanged onCardMandatoryFieldsStateChanged) {
        this.onCardMandatoryFieldsStateChanged = onCardMandatoryFieldsStateChanged;
    }
}
