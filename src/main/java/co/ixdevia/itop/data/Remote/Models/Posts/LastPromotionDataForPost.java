/*
 * Holds the promotion record attached to a post under the lastPromotionDataForPost key, as four
 * JSON string fields, and can be parcelled on its own. The parcel writes and reads count, id,
 * date_start_promotion and status in that order, so writeToParcel and the Parcel constructor must
 * change together.
 */
package co.ixdevia.itop.data.Remote.Models.Posts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastPromotionDataForPost implements Parcelable {

    /**
     * Reads the JSON key impression_count and keeps it as a string; nothing here parses it to a
     * number.
     */
    @SerializedName("impression_count")
    @Expose
    private String count;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date_start_promotion")
    @Expose
    private String date_start_promotion;
    @SerializedName("status")
    @Expose
    private String status;


    /**
     * Returns the same static CREATOR, for callers that reach it through a method rather than the
     * field.
     */
    public static Creator<LastPromotionDataForPost> getCREATOR() {
        return CREATOR;
    }

    public String getCount() {
        return count;
    }

    public String getDate_start_promotion() {
        return date_start_promotion;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDate_start_promotion(String date_start_promotion) {
        this.date_start_promotion = date_start_promotion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        dest.writeString(this.id);
        dest.writeString(this.date_start_promotion);
        dest.writeString(this.status);
    }

    public LastPromotionDataForPost() {
    }

    /**
     * Called by CREATOR to rebuild an instance, reading the four strings in exactly the order
     * writeToParcel wrote them.
     */
    protected LastPromotionDataForPost(Parcel in) {
        this.count = in.readString();
        this.id = in.readString();
        this.date_start_promotion = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<LastPromotionDataForPost> CREATOR = new Parcelable.Creator<LastPromotionDataForPost>() {
        @Override
        public LastPromotionDataForPost createFromParcel(Parcel source) {
            return new LastPromotionDataForPost(source);
        }

        @Override
        public LastPromotionDataForPost[] newArray(int size) {
            return new LastPromotionDataForPost[size];
        }
    };
}
