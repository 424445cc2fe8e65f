/*
 * Holds a picked location as latitude, longitude and address strings and makes it Parcelable, so
 * it can travel in an Intent or Bundle; writeToParcel and the Parcel constructor, reached through
 * CREATOR, must handle the three fields in the same order.
 */
package co.ixdevia.itop.data.Local.LocationCached;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectedLocationModel implements Parcelable {

    private String address;
    private String lan;
    private String lat;

    public SelectedLocationModel(String lat, String lan,String address) {
        this.lat = lat;
        this.lan = lan;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public String getLan() {
        return lan;
    }

    public String getLat() {
        return lat;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as lat, lan, address; this sequence, not the field declaration order, is what
        // the Parcel constructor reads back.
        dest.writeString(lat);
        dest.writeString(lan);
        dest.writeString(address);
    }

    public SelectedLocationModel(Parcel in) {
        //the order must be the same as the writes in writeToParcel
        this.lat = in.readString();
        this.lan = in.readString();
        this.address = in.readString();


    }

    /**
     * Android uses this static field to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<SelectedLocationModel> CREATOR =
            new Creator<SelectedLocationModel>() {
                @Override
                public SelectedLocationModel createFromParcel(Parcel in) {
                    return new SelectedLocationModel(in);
                }

                @Override
                public SelectedLocationModel[] newArray(int size) {
                    return new SelectedLocationModel[size];
                }
            };

}
