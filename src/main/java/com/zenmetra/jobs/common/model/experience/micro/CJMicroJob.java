package com.zenmetra.jobs.common.model.experience.micro;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A function within a macro job (an experience's job title): one the candidate already gave for that position, or one
 * typed in the experience editor (Custom).
 */
public class CJMicroJob implements Parcelable {

    public enum Type {
        Custom
    }

    private String title;

    /** A micro job from its attributes: "title". */
    public static CJMicroJob create(Type type, HashMap<String, Object> attributes) {
        CJMicroJob microJob = new CJMicroJob();
        Object title = attributes.get("title");
        // Any non-null value becomes its string form, e.g. 42 gives "42". Null stays null, which
        // hasMicroJob reads as no function.
        microJob.title = title == null ? null : String.valueOf(title);
        return microJob;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the title is parcelled, and createFromParcel reads back just that.
        dest.writeString(title);
    }

    public static final Creator<CJMicroJob> CREATOR = new Creator<CJMicroJob>() {
        @Override
        public CJMicroJob createFromParcel(Parcel in) {
            CJMicroJob microJob = new CJMicroJob();
            microJob.title = in.readString();
            return microJob;
        }

        @Override
        public CJMicroJob[] newArray(int size) {
            return new CJMicroJob[size];
        }
    };
}
