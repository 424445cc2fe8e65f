/*
 * Holds one payment package from a JSON list read by Gson, with each field mapped to its key by
 * @SerializedName. All eight values are kept as text, including the price and the showing number,
 * so callers parse them before any arithmetic. No constructor is declared, so Java supplies a
 * public no-argument one. Gson uses it and then sets the fields by reflection, and keys missing
 * from the JSON leave their fields null.
 */
package co.ixdevia.itop.data.Remote.Models.PaymentPackages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Kept as the text that was sent. Double.parseDouble or new BigDecimal is needed to get a
     * number, and both throw on null or non-numeric text.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("active")
    private String active;
    @Expose
    @SerializedName("admin_id")
    private String adminId;
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    @Expose
    @SerializedName("showing_type")
    private String showingType;
    @Expose
    @SerializedName("showing_number")
    private String showingNumber;
    @Expose
    @SerializedName("type")
    private String type;

    public String getActive() {
        return active;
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

    public String getPrice() {
        return price;
    }

    public String getShowingNumber() {
        return showingNumber;
    }

    public String getShowingType() {
        return showingType;
    }

    public String getType() {
        return type;
    }

    public void setActive(String active) {
        this.active = active;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowingNumber(String showingNumber) {
        this.showingNumber = showingNumber;
    }

    public void setShowingType(String showingType) {
        this.showingType = showingType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
