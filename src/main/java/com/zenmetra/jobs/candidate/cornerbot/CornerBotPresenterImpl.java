/*
 * Drives a turn-by-turn bot conversation between the view and an interactor. initPresenterData
 * stores the first message and the related id, creates the interactor and shows the message, so it
 * must come before any other call. When a bot bubble finishes animating, the message's options are
 * shown; if it has none, the next message is fetched and shown, which repeats the cycle. Choosing
 * "continue" posts the answer and then echoes it as a user bubble, while "exit" clears the
 * service's message queue and closes the view. Every asynchronous result first checks that the
 * view still has a context.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import android.app.Activity;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmetra.jobs.base.BaseView;
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotService;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.cornerbot.CJOption;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;

import java.util.ArrayList;

public class CornerBotPresenterImpl extends CornerBotPresenter {

    private final CornerBotView view;

    private CornerBotInteractor interactor;
    /**
     * The message on screen. Each fetched message replaces it, and it becomes null when the
     * service returns none, which stops onBotBubbleAnimationFinished from advancing.
     */
    private CJCornerBotMessage currentMessage;
    /**
     * Passed through unchanged with every answer sent.
     */
    private String relatedId;

    public CornerBotPresenterImpl(@NonNull CornerBotView view) {
        this.view = view;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onBotBubbleAnimationFinished() {
        if (isViewFinished() || currentMessage == null) {
            return;
        }

        ArrayList<CJOption> options = currentMessage.getOptions();
        // A null or empty option list means there is no choice to wait for, so the conversation
        // moves on by itself.
        if (options != null && options.size() > 0) {
            view.showOptions(options);
        } else {
            retrieveNextMessage();
        }
    }

    @Override
    public void onAnswerBubbleAnimationFinished() {
        if (isViewFinished()) {
            return;
        }

        retrieveNextMessage();
    }

    @Override
    public void onOptionsAnimationFinished() {

    }

    @Override
    public void onOptionSelected(@NonNull CJOption optionSelected) {
        // Options without an action are ignored entirely and are not logged.
        if (optionSelected.getAction() == null) {
            return;
        }

        sendOptionPressedToAnalytics(optionSelected.getAction());

        // Matching is exact and case-sensitive; any other action is logged but does nothing else.
        switch (optionSelected.getAction()) {
            case "continue":
                sendAnswer(optionSelected);
                break;

            case "exit":
                finishView();
                break;
        }
    }

    private void sendOptionPressedToAnalytics(@NonNull String optionPressend) {
        // The view's context is cast to Activity, so a view backed by another kind of context
        // throws ClassCastException here.
        AnalyticsUtils.sendGoogleAnalyticsCornerBotOptionPressed((Activity) view.context(),
            optionPressend);
    }

    private void finishView() {
        // The queue is reset before the view check, so cached messages are dropped even when the
        // view is already gone.
        CornerBotService.getInstance().reset();

        if (isViewFinished()) {
            return;
        }

        view.finishView();
    }

    private void sendAnswer(@NonNull final CJOption optionSelected) {
        // The answer is sent as a one-element list holding only the chosen option.
        ArrayList<CJOption> options = new ArrayList<>();
        options.add(optionSelected);

        interactor.sendCornerBotAnswer(currentMessage.getType(), options, currentMessage.getType(),
            currentMessage.getEntityId(), relatedId, new ServiceCallback() {
                // Success and error are handled the same way, so the chosen answer appears on
                // screen even when the send fails.
                @Override
                public void onServiceResult(Object response) {
                    handleSendAnswerResponse(optionSelected);
                }

                @Override
                public void onServiceError(int errorCode, String errorMessage) {
                    handleSendAnswerResponse(optionSelected);
                }
            }
        );
    }

    @Override
    public void initPresenterData(@Nullable CJCornerBotMessage message, @Nullable String relatedId) {
        interactor = new CornerBotInteractorImpl();
        currentMessage = message;
        this.relatedId = relatedId;
        showMessageOnView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finishView();
    }

    /**
     * IMPLEMENTATION HELPER METHODS
     **/

    private boolean isViewFinished() {
        // Responses can arrive after teardown, so every callback treats a missing context as a
        // finished view.
        return (view == null || view.context() == null);
    }

    private void handleSendAnswerResponse(@NonNull CJOption optionSelected) {
        if (isViewFinished()) {
            return;
        }

        // The next message is fetched only after this user bubble's animation completes.
        view.addUserBubble(optionSelected.getValue());
        view.hideOptions();
    }

    private void retrieveNextMessage() {
        if (isViewFinished()) {
            return;
        }

        // The service answers from its cached queue when it has one, and otherwise goes to the
        // network.
        interactor.nextCornerbotMessage(currentMessage.getEntityId(), currentMessage.getType(),
            new ServiceCallbackTyped<CJCornerBotMessage>() {
                @Override
                public void onServiceResult(CJCornerBotMessage response) {
                    handleNextMessageResult(response);
                }

                @Override
                public void onServiceError(int errorCode, String errorMessage) {
                    handleNextMessageError(errorCode, errorMessage);
                }
            }
        );
    }

    private void showMessageOnView() {
        if (isViewFinished()) {
            return;
        }

        sendBotMessageReceivedToAnalytics(currentMessage.getType());

        // Only "flashQuestion" and "plainMessage" become bot bubbles; any other type, including an
        // unknown one, is shown on the user's side with its message text.
        switch (currentMessage.getType()) {
            case "flashQuestion":
            case "plainMessage":
                view.addBotBubble(currentMessage);
                break;

            default:
                view.addUserBubble(currentMessage.getMessage());
                break;
        }
    }

    private void sendBotMessageReceivedToAnalytics(@NonNull String type) {
        AnalyticsUtils.sendGoogleAnalyticsCornerBotMessageReceived((Activity) view.context(), type);
    }

    private void handleNextMessageResult(@Nullable CJCornerBotMessage message) {
        if (isViewFinished()) {
            return;
        }

        // A null message is stored too, which ends the chain because onBotBubbleAnimationFinished
        // then returns early.
        currentMessage = message;

        if (currentMessage != null) {
            showMessageOnView();
        }
    }

    private void handleNextMessageError(int errorCode, String errorMessage) {
        if (isViewFinished()) {
            return;
        }

        // Errors are only shown as a short toast, and nothing is retried.
        Toast.makeText(view.context(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
