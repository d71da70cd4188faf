package com.zenmetra.jobs.candidate.cornerbot.network;

/**
 * What an answer to the corner bot is about: the type of the thing ("flashQuestion", "inscription", ...) and its id.
 */
public class CornerBotSendParamsEntity {
    private final String type;
    private final String id;

    /**
     * Either value may be null; nothing here checks them.
     */
    public CornerBotSendParamsEntity(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
