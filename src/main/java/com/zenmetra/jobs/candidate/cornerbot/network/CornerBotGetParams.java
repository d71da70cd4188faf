/*
 * Immutable request body for fetching bot messages, holding a required message type and an entity
 * id that may be null.
 */
package com.zenmetra.jobs.candidate.cornerbot.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CornerBotGetParams {

    private final String entityId;
    private final String type;

    public CornerBotGetParams(@Nullable String entityId, @NonNull String type) {
        this.entityId = entityId;
        this.type = type;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getType() {
        return type;
    }
}
