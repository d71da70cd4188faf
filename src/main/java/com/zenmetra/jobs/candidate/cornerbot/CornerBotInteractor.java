/*
 * Declares the two server calls the CornerBot flow needs: fetching the next bot message for an
 * entity at a given stage, and sending the chosen option with its selections and the entities it
 * concerns. Results and errors come back through the given callbacks.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.cornerbot.CJOption;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;

import java.util.ArrayList;

public interface CornerBotInteractor {

    void nextCornerbotMessage(
        @Nullable String entityId, @NonNull String currentStage,
        @NonNull ServiceCallbackTyped<CJCornerBotMessage> callback
    );

    void sendCornerBotAnswer(
        @NonNull String optionSelectedId, @Nullable ArrayList<CJOption> selectedOptions, @NonNull String entityType,
        @NonNull String entityId, @Nullable String relatedWithId, @NonNull ServiceCallback callback
    );

}
