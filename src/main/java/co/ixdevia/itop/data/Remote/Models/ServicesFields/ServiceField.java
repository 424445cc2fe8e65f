/*
 * Carries one record both as a Gson-mapped JSON object and as an Android Parcelable, so the same
 * object parsed from a server reply can be passed between components in an Intent or Bundle. Every
 * field is a string except parentName. writeToParcel and the Parcel constructor move thirteen
 * strings in one fixed order, and CREATOR calls that constructor when the system rebuilds the
 * object. parentName takes no part in that round trip, so a copy restored from a parcel always has
 * it null.
 */
package co.ixdevia.itop.data.Remote.Models.ServicesFields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceField implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("parent")
    @Expose
    private String parent;
    @SerializedName("key_word")
    @Expose
    private String keyWord;
    @SerializedName("sort")
    @Expose
    private String sort;
    @SerializedName("ser_image")
    @Expose
    private String serImage = null;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("ser_name")
    @Expose
    private String serName = null;
    @SerializedName("ser_description")
    @Expose
    private String serDescription;
    /**
     * Typed as Object, so Gson stores a string, number, boolean, list or map depending on the JSON
     * value; check the runtime type before casting.
     */
    @SerializedName("parentName")
    @Expose
    private Object parentName;

    @SerializedName("addedBy")
    @Expose
    private String addedBy;

    @SerializedName("parentCount")
    @Expose
    private String parentCount;

    /**
     * Gson uses this constructor and then sets fields by reflection, so any key absent from the
     * JSON leaves its field null.
     */
    public ServiceField() {
    }

    public String getActive() {
        return active;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public String getAdminId() {
        return adminId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getId() {
        return id;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getParent() {
        return parent;
    }

    public String getParentCount() {
        return parentCount;
    }

    public Object getParentName() {
        return parentName;
    }

    public String getSerDescription() {
        return serDescription;
    }

    public String getSerImage() {
        return serImage;
    }

    public String getSerName() {
        return serName;
    }

    public String getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setParentCount(String parentCount) {
        this.parentCount = parentCount;
    }

    public void setParentName(Object parentName) {
        this.parentName = parentName;
    }

    public void setSerDescription(String serDescription) {
        this.serDescription = serDescription;
    }

    public void setSerImage(String serImage) {
        this.serImage = serImage;
    }

    public void setSerName(String serName) {
        this.serName = serName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }


    // parentName is not parcelled
    public ServiceField(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Parcel keeps no field names, so
        // swapping two lines would quietly move one field's value into another.
        id = in.readString();
        type = in.readString();
        parent = in.readString();
        keyWord = in.readString();
        sort = in.readString();
        serImage = in.readString();
        active = in.readString();
        adminId = in.readString();
        dateAdded = in.readString();
        serName = in.readString();
        serDescription = in.readString();
        addedBy = in.readString();
        parentCount = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field needs a write here and a read at the same position in the Parcel
        // constructor, or every later field shifts.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(parent);
        dest.writeString(keyWord);
        dest.writeString(sort);
        dest.writeString(serImage);
        dest.writeString(active);
        dest.writeString(adminId);
        dest.writeString(dateAdded);
        dest.writeString(serName);
        dest.writeString(serDescription);
        dest.writeString(addedBy);
        dest.writeString(parentCount);
    }

    /**
     * Android looks up this field by name to rebuild instances from a parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<ServiceField> CREATOR = new Creator<ServiceField>() {
        @Override
        public ServiceField createFromParcel(Parcel in) {
            return new ServiceField(in);
        }

        @Override
        public ServiceField[] newArray(int size) {
            // Returns an array of nulls that the framework then fills when unparcelling an array
            // of these records.
            return new ServiceField[size];
        }
    };

    /**
     * Builds a record in code; unlike the parcel path, this constructor also sets parentName.
     */
    public ServiceField(String id, String type, String parent, String keyWord, String sort, String serImage, String active, String adminId, String dateAdded, String serName, String serDescription, Object parentName, String addedBy, String parentCount) {
        this.id = id;
        this.type = type;
        this.parent = parent;
        this.keyWord = keyWord;
        this.sort = sort;
        this.serImage = serImage;
        this.active = active;
        this.adminId = adminId;
        this.dateAdded = dateAdded;
        this.serName = serName;
        this.serDescription = serDescription;
        this.parentName = parentName;
        this.addedBy = addedBy;
        this.parentCount = parentCount;
    }
}
