/*
 * Singleton gateway to the bot endpoints that also keeps a static queue of fetched messages.
 * getNextBotMessages serves the head of that queue. Only when no queue exists does it fetch a
 * batch from the server, store the batch and serve its first message. When the queue runs dry, the
 * next call yields null and drops the queue, so the call after that fetches again; reset drops the
 * queue at once. sendBotMessageAnswer posts an answer, and getBotMessages fetches a list without
 * touching the queue.
 */
package com.zenmetra.jobs.candidate.cornerbot.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmetra.jobs.base.BaseService;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.cornerbot.CJOption;
import com.zenmetra.jobs.common.network.callback.ServiceCallback;
import com.zenmetra.jobs.common.network.callback.ServiceCallbackTyped;
import com.zenmetra.jobs.common.rest.ParseResult;
import com.zenmetra.jobs.common.rest.RestCallback;
import com.zenmetra.jobs.common.rest.ResultType;
import com.zenmetra.jobs.common.rest.TypedResultCallback;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CornerBotService extends BaseService {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static CornerBotService ourInstance;
    /**
     * null means no batch is cached; an empty list means a batch was used up and is discarded on
     * the next read.
     */
    private static ArrayList<CJCornerBotMessage> cbMessages;

    public static CornerBotService getInstance() {
        if (ourInstance == null) {
            ourInstance = new CornerBotService();
        }
        return ourInstance;
    }

    private CornerBotService() {
        super();
    }

    public void getNextBotMessages(@Nullable String entityId, @NonNull String type,
                                   @NonNull final ServiceCallbackTyped<CJCornerBotMessage> callback) {
        // Example: a queue [A, B] gives A, then B, then null with the queue set to null, and the
        // fourth call goes to the network.
        if (cbMessages != null) {
            final CJCornerBotMessage cornerBotMessage = getAndDeleteMessage();
            callback.onServiceResult(cornerBotMessage);
        } else {
            // Entity id and type matter only on this path; cached messages are served whatever
            // arguments are passed.
            restClient.getApiService().getCornerBotMessages(new CornerBotGetParams(entityId, type))
                    .enqueue(new Callback<ParseResult<CornerBotMessagesWrapper>>() {
                        @Override
                        public void onResponse(Call<ParseResult<CornerBotMessagesWrapper>> call,
                                               Response<ParseResult<CornerBotMessagesWrapper>> response) {
                            if (response.body() != null) {
                                // The fetched batch replaces the queue and its first message is
                                // handed out at once; an empty batch yields null.
                                cbMessages = response.body().getResult().getMessages();
                                final CJCornerBotMessage cornerBotMessage = getAndDeleteMessage();
                                callback.onServiceResult(cornerBotMessage);
                            } else {
                                // Retrofit gives no body for non-2xx responses, so those arrive
                                // here with error code 0.
                                callback.onServiceError(0, "Request null body");
                            }
                        }

                        @Override
                        public void onFailure(Call<ParseResult<CornerBotMessagesWrapper>> call, Throwable t) {
                            callback.onServiceError(0, t.getMessage());
                        }
                    });
        }
    }

    @Nullable
    private CJCornerBotMessage getAndDeleteMessage() {
        CJCornerBotMessage message = null;

        if (cbMessages != null && cbMessages.size() > 0) {
            message = cbMessages.get(0);
            // Taking from the front keeps messages in server order.
            cbMessages.remove(0);
        } else {
            cbMessages = null;
        }

        return message;
    }

    public void sendBotMessageAnswer(@NonNull String type, @Nullable ArrayList<CJOption> options,
                                     @NonNull ArrayList<CornerBotSendParamsEntity> entities,
                                     @NonNull final ServiceCallback callback) {
        restClient.getApiService().sendCornerBotAnswer(new CornerBotSendParams(
                type, options, entities)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call,
                                   Response<Object> response) {
                // Non-2xx responses report the HTTP status code and status message.
                if (response.isSuccessful()) {
                    callback.onServiceResult(response.body());
                } else {
                    callback.onServiceError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // With no HTTP response, the error code passed is the throwable's hash code.
                callback.onServiceError(t.hashCode(), t.getMessage());
            }
        });
    }


    /** Every message of the type (about the entity) that the user has still to answer, leaving the queue alone. */
    public void getBotMessages(@NonNull CornerBotGetParams params,
                               @NonNull final ServiceCallbackTyped<ArrayList<CJCornerBotMessage>> callback) {
        // The lambda narrows the raw parsed result to its message list.
        restClient.getApiService().getCornerBotMessages(params).enqueue(new RestCallback<>(ResultType.GET_BOT_MESSAGES,
                new TypedResultCallback<>(callback, data -> ((ParseResult<CornerBotMessagesWrapper>) data).getResult().getMessages())));
    }

    @Override
    public void cancelAllRequests() {
    }

    @Override
    public void reset() {
        // The presenter calls this on exit and on destroy, so the next getNextBotMessages call
        // fetches from the server.
        cbMessages = null;
    }

    /**
     *
     * Model used to parse response
     */

    public static class CornerBotMessagesWrapper {

        public ArrayList<CJCornerBotMessage> getMessages() {
            return messages;
        }

        /**
         * Gson fills this from the JSON "messages" key.
         */
        @SerializedName("messages")
        private ArrayList<CJCornerBotMessage> messages;
    }
}
