/*
 * Wraps the CornerBotService singleton for the two CornerBot calls. Results pass straight through
 * to the caller. On failure it logs a ParseException tagged with the function name, code and
 * message to Crashlytics before forwarding the error. For answers it also builds the entity list
 * the service expects from the entity type, id and related id.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotSendParamsEntity;
import com.zenmetra.jobs.candidate.cornerbot.network.CornerBotService;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.cornerbot.CJOption;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.crashlytics.android.Crashlytics;
import com.parse.ParseException;

import java.util.ArrayList;

public class CornerBotInteractorImpl implements CornerBotInteractor {

    /**
     * These names appear only in the logged error text, in the form [name]: code - message.
     */
    private final String FUNC_CORNERBOT_GET_MESSAGE = "getBotMessages";
    private final String FUNC_CORNERBOT_SEND_ANSWER = "sendBotMessageAnswer";

    @Override
    public void nextCornerbotMessage(
        @Nullable String entityId, @NonNull String currentStage, @NonNull final ServiceCallbackTyped<CJCornerBotMessage> callback
    ) {
        CornerBotService.getInstance().getNextBotMessages(
            entityId, currentStage, new ServiceCallbackTyped<CJCornerBotMessage>() {
                @Override
                public void onServiceResult(CJCornerBotMessage cjMessage) {
                    callback.onServiceResult(cjMessage);
                }

                @Override
                public void onServiceError(int code, String message) {
                    ParseException error = new ParseException(code, "[" + FUNC_CORNERBOT_GET_MESSAGE + "]: " + code + " - " + message);
                    Crashlytics.logException(error);
                    // Callers of the fetch always receive code 0 with the service's message, so
                    // the real code exists only in the logged exception.
                    callback.onServiceError(0, message);
                }
            }
        );
    }

    @Override
    public void sendCornerBotAnswer(
        @NonNull String optionSelectedId, @Nullable ArrayList<CJOption> selectedOptions, @NonNull String entityType,
        @NonNull String entityId, @Nullable String relatedWithId, @NonNull final ServiceCallback callback
    ) {
        // The entity named by type and id is always first. Only a flashQuestion with a related id
        // gains a second inscription entity: type flashQuestion, id q1 and related i9 give
        // [(flashQuestion, q1), (inscription, i9)], while any other type or a null related id
        // gives just the first.
        ArrayList<CornerBotSendParamsEntity> entities = new ArrayList<>();
        entities.add(new CornerBotSendParamsEntity(entityType, entityId));

        if (entityType.equals("flashQuestion") && relatedWithId != null) {
            entities.add(new CornerBotSendParamsEntity("inscription", relatedWithId));
        }

        CornerBotService.getInstance().sendBotMessageAnswer(
            optionSelectedId, selectedOptions, entities, new ServiceCallback() {
                @Override
                public void onServiceResult(Object object) {
                    callback.onServiceResult(object);
                }

                @Override
                public void onServiceError(int code, String message) {
                    ParseException error = new ParseException(code, "[" + FUNC_CORNERBOT_SEND_ANSWER + "]: " + code + " - " + message);
                    Crashlytics.logException(error);
                    // The send path forwards the original error code, unlike the fetch.
                    callback.onServiceError(code, message);
                }
            }
        );
    }

}
