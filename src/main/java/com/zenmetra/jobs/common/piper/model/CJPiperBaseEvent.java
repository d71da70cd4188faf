package com.zenmetra.jobs.common.piper.model;

/**
 * An event of the app for Piper, the backend's event log: its type, who did it (actor) and from where (provider).
 * Gson writes it as the event's JSON.
 */
public class CJPiperBaseEvent {
    private String eventType;
    /**
     * Set when the object is built, in milliseconds since the epoch, not when it is sent.
     */
    private long timestamp = System.currentTimeMillis();
    // Transient: an event that writes its actor and provider keeps them in fields of its own.
    private transient CJPiperActor actor;
    private transient CJPiperProvider provider;

    /**
     * Leaves eventType null until setEventType is called.
     */
    public CJPiperBaseEvent() {
    }

    public CJPiperBaseEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public CJPiperActor getActor() {
        return actor;
    }

    public void setActor(CJPiperActor actor) {
        this.actor = actor;
    }

    public CJPiperProvider getProvider() {
        return provider;
    }

    public void setProvider(CJPiperProvider provider) {
        this.provider = provider;
    }
}
