/*
 * Defines what the CornerBot screen asks of its presenter: start from a first message and related
 * entity id, react to a chosen option, and learn when bot, option and answer animations finish.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmetra.jobs.base.BasePresenter;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.cornerbot.CJOption;

public abstract class CornerBotPresenter extends BasePresenter {

    public abstract void initPresenterData(@Nullable CJCornerBotMessage firstMessage, @Nullable String relatedEntityId);

    public abstract void onOptionSelected(@NonNull CJOption option);

    public abstract void onBotBubbleAnimationFinished();

    public abstract void onOptionsAnimationFinished();

    public abstract void onAnswerBubbleAnimationFinished();

}
