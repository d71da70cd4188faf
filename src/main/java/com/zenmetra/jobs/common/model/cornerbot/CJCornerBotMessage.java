package com.zenmetra.jobs.common.model.cornerbot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A message of the corner bot, as the backend sends it: its text, how long (ms) it takes to appear, the answers it
 * offers, its type ("flashQuestion", "plainMessage", ...) and the id of what it is about (a flash question, ...).
 */
public class CJCornerBotMessage implements Parcelable {

    private String message;
    private int time;
    private ArrayList<CJOption> options;
    private String type;
    private String entityId;

    public String getMessage() {
        return message;
    }

    public int getTime() {
        return time;
    }

    public ArrayList<CJOption> getOptions() {
        return options;
    }

    public String getType() {
        return type;
    }

    public String getEntityId() {
        return entityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and createFromParcel must read them in the same order.
        // A new field goes in at the same place in both.
        dest.writeString(message);
        dest.writeInt(time);
        // A null options list is written as a length of -1 and read back as null by
        // createTypedArrayList.
        dest.writeTypedList(options);
        dest.writeString(type);
        dest.writeString(entityId);
    }

    public static final Creator<CJCornerBotMessage> CREATOR = new Creator<CJCornerBotMessage>() {
        @Override
        public CJCornerBotMessage createFromParcel(Parcel source) {
            CJCornerBotMessage message = new CJCornerBotMessage();
            message.message = source.readString();
            // Delay in milliseconds before the message shows.
            message.time = source.readInt();
            message.options = source.createTypedArrayList(CJOption.CREATOR);
            message.type = source.readString();
            message.entityId = source.readString();
            return message;
        }

        @Override
        public CJCornerBotMessage[] newArray(int size) {
            return new CJCornerBotMessage[size];
        }
    };
}
