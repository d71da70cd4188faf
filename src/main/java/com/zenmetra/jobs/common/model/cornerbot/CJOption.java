package com.zenmetra.jobs.common.model.cornerbot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

/**
 * An answer the corner bot offers with a message (or one the app makes): its place among the message's answers
 * (0 to 3), its text, and what choosing it does ("continue" sends it, "exit" leaves the bot).
 */
public class CJOption implements Parcelable {

    /** Custom: an answer made in the app, such as a flash question's chosen option. */
    public enum Type {
        Custom
    }

    private int order;
    private String value;
    private String action;

    /** An answer of the given type with the attributes "value" and "action" (each may be missing). */
    public static CJOption create(Type type, Map<String, String> attributes) {
        // Answers made here keep order 0. A missing "value" or "action" leaves that field null.
        CJOption option = new CJOption();
        option.value = attributes.get("value");
        option.action = attributes.get("action");
        return option;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public String getAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads these back in this order: order, value, action. Keep the two in
        // step when adding a field.
        dest.writeInt(order);
        dest.writeString(value);
        dest.writeString(action);
    }

    public static final Creator<CJOption> CREATOR = new Creator<CJOption>() {
        @Override
        public CJOption createFromParcel(Parcel source) {
            CJOption option = new CJOption();
            option.order = source.readInt();
            option.value = source.readString();
            option.action = source.readString();
            return option;
        }

        @Override
        public CJOption[] newArray(int size) {
            return new CJOption[size];
        }
    };
}
