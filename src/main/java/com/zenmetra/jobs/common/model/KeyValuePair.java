package com.zenmetra.jobs.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * An option of a list or a tag cloud: a key and its value (a String, a @StringRes Integer or a model object).
 * Two pairs are equal when key and value are.
 */
public class KeyValuePair implements Parcelable {

    private final String key;
    private final Object value;

    public KeyValuePair(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair pair = (KeyValuePair) other;
        // Objects.equals lets the key and the value be null.
        return Objects.equals(key, pair.key) && Objects.equals(value, pair.value);
    }

    @Override
    public int hashCode() {
        // This is consistent with equals, so equal pairs work as set members and map keys.
        return Objects.hash(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        // writeValue handles String, Integer and Parcelable values. A value type that Parcel does
        // not support makes writing throw.
        dest.writeValue(value);
    }

    public static final Creator<KeyValuePair> CREATOR = new Creator<KeyValuePair>() {
        @Override
        public KeyValuePair createFromParcel(Parcel source) {
            // The fields are read back in the order they were written: first the key, then the
            // value. Parcelable values are loaded with this class's loader.
            return new KeyValuePair(source.readString(), source.readValue(KeyValuePair.class.getClassLoader()));
        }

        @Override
        public KeyValuePair[] newArray(int size) {
            return new KeyValuePair[size];
        }
    };
}
