/*
 * Reads a notification out of the backend's field map on each call, checks each value's type, and
 * gives null when a key is missing or holds another type. Only the read flag is taken out of the
 * map, once, at construction. After that, setRead changes this object and leaves the map as it
 * was.
 */
package com.zenmetra.jobs.common.model.notification;

import com.zenmetra.jobs.candidate.notifications.NotificationType;

import java.util.Map;

/**
 * A notification as the backend sends it: objectId, title, message, thumbnail, date (millis), read, type and
 * object {id}.
 */
public class CJNotificationCustom extends CJNotification {

    /** What a notification is about. */
    public static class Object {
        private final String id;

        Object(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private final Map<String, java.lang.Object> fields;
    private boolean read;

    public CJNotificationCustom(Map<String, java.lang.Object> fields) {
        this.fields = fields;
        // Anything but a Boolean true starts as unread, and that includes a missing key.
        this.read = Boolean.TRUE.equals(fields.get("read"));
    }

    private String string(String key) {
        java.lang.Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public String getObjectId() {
        return string("objectId");
    }

    @Override
    public String getTitle() {
        return string("title");
    }

    @Override
    public String getMessage() {
        return string("message");
    }

    @Override
    public String getThumbnail() {
        return string("thumbnail");
    }

    @Override
    public Long getDate() {
        java.lang.Object date = fields.get("date");
        // Any Number is accepted and converted, so a Double date is cut down to whole
        // milliseconds.
        return date instanceof Number ? ((Number) date).longValue() : null;
    }

    @Override
    public Boolean getRead() {
        return read;
    }

    @Override
    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public NotificationType getNotificationType() {
        // The type string must match a constant's name exactly. Different case or an unknown name
        // gives null.
        for (NotificationType type : NotificationType.values()) {
            if (type.name().equals(string("type"))) {
                return type;
            }
        }
        return null;
    }

    @Override
    public Object getObject() {
        java.lang.Object object = fields.get("object");
        // A missing or non-map object gives null. The inner id is cast to String, so a map without
        // an id gives an Object whose id is null.
        return object instanceof Map ? new Object((String) ((Map<?, ?>) object).get("id")) : null;
    }
}
