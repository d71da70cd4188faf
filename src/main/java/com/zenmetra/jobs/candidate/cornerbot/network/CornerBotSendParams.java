/*
 * Immutable request body for posting a bot answer: the message type, the chosen options (which may
 * be null) and the entities the answer refers to.
 */
package com.zenmetra.jobs.candidate.cornerbot.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmetra.jobs.common.model.cornerbot.CJOption;

import java.util.ArrayList;

public class CornerBotSendParams {
    private final String type;
    private final ArrayList<CJOption> options;
    private final ArrayList<CornerBotSendParamsEntity> entities;

    public CornerBotSendParams(@NonNull String type, @Nullable ArrayList<CJOption> options,
                               @NonNull ArrayList<CornerBotSendParamsEntity> entities) {
        this.type = type;
        // The lists are kept by reference, so later changes the caller makes show up through the
        // getters.
        this.options = options;
        this.entities = entities;
    }

    public String getType() {
        return type;
    }

    public ArrayList<CJOption> getOptions() {
        return options;
    }

    public ArrayList<CornerBotSendParamsEntity> getEntities() {
        return entities;
    }
}
