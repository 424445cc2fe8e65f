/*
 * Holds one promotion record as Gson reads it from a JSON object, with each field bound to a
 * snake_case key through @SerializedName and reached through plain getter and setter pairs.
 * Nothing is computed or validated here. Gson fills the fields reflectively after the implicit
 * no-argument constructor runs, and any key missing from the JSON leaves its field null. Counts,
 * prices and ids are all kept as strings, so callers parse them and handle null or non-numeric
 * text themselves.
 */
package co.ixdevia.itop.data.Remote.Models.PromotionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
/**
 * avatar is typed Object, so Gson stores whatever JSON value arrives: a string becomes a String, a
 * number a Double, an object a map, and JSON null stays null. Check the runtime type before
 * casting.
 */
@SerializedName("avatar")
@Expose
private Object avatar;
@SerializedName("date_added")
@Expose
private String dateAdded;
/**
 * Both promotion dates are Object for the same reason as avatar, so a date sent as text comes back
 * as a String and an absent or null date comes back as null.
 */
@SerializedName("date_end_promotion")
@Expose
private Object dateEndPromotion;
@SerializedName("date_start_promotion")
@Expose
private Object dateStartPromotion;
@SerializedName("description")
@Expose
private String description;
@SerializedName("id")
@Expose
private String id;
/**
 * Gson's string handling also accepts a JSON number for a String field and keeps its text, so an
 * impression_count of 150 is stored as "150".
 */
@SerializedName("impression_count")
@Expose
private String impressionCount;
@SerializedName("limit_target_distance")
@Expose
private String limitTargetDistance;
@SerializedName("payment_description")
@Expose
private String paymentDescription;
@SerializedName("payment_status")
@Expose
private String paymentStatus;
@SerializedName("payment_title")
@Expose
private String paymentTitle;
@SerializedName("payment_way_id")
@Expose
private String paymentWayId;
@SerializedName("post_date_added")
@Expose
private String postDateAdded;
@SerializedName("post_id")
@Expose
private String postId;
@SerializedName("post_promotion_package_id")
@Expose
private String postPromotionPackageId;
@SerializedName("post_type")
@Expose
private String postType;
/**
 * price stays text, so arithmetic needs a parse in the caller, e.g. new BigDecimal("12.50"); a
 * null or blank value throws at that point.
 */
@SerializedName("price")
@Expose
private String price;
@SerializedName("reference_num_fawry")
@Expose
private String referenceNumFawry;
@SerializedName("showing_number")
@Expose
private String showingNumber;
@SerializedName("showing_type")
@Expose
private String showingType;
@SerializedName("status")
@Expose
private String status;
/**
 * The key string must match the server's spelling exactly; if it differs, Gson raises no error and
 * the field simply stays null.
 */
@SerializedName("uniqe_code")
@Expose
private String uniqeCode;
@SerializedName("user_id")
@Expose
private String userId;
@SerializedName("user_name")
@Expose
private String userName;

/**
 * Getters hand back the stored value as is; for avatar and both dates this may be a String, a
 * Double, a map or null.
 */
public Object getAvatar() {
return avatar;
}

public String getDateAdded() {
return dateAdded;
}

public Object getDateEndPromotion() {
return dateEndPromotion;
}

public Object getDateStartPromotion() {
return dateStartPromotion;
}

public String getDescription() {
return description;
}

public String getId() {
return id;
}

public String getImpressionCount() {
return impressionCount;
}

public String getLimitTargetDistance() {
return limitTargetDistance;
}

public String getPaymentDescription() {
return paymentDescription;
}

public String getPaymentStatus() {
return paymentStatus;
}

public String getPaymentTitle() {
return paymentTitle;
}

public String getPaymentWayId() {
return paymentWayId;
}

public String getPostDateAdded() {
return postDateAdded;
}

public String getPostId() {
return postId;
}

public String getPostPromotionPackageId() {
return postPromotionPackageId;
}

public String getPostType() {
return postType;
}

public String getPrice() {
return price;
}

public String getReferenceNumFawry() {
return referenceNumFawry;
}

public String getShowingNumber() {
return showingNumber;
}

public String getShowingType() {
return showingType;
}

public String getStatus() {
return status;
}

public String getUniqeCode() {
return uniqeCode;
}

public String getUserId() {
return userId;
}

public String getUserName() {
return userName;
}

/**
 * Setters only replace the field with no checks; when Gson serializes this object it writes each
 * value back under its annotated snake_case key.
 */
public void setAvatar(Object avatar) {
this.avatar = avatar;
}

public void setDateAdded(String dateAdded) {
this.dateAdded = dateAdded;
}

public void setDateEndPromotion(Object dateEndPromotion) {
this.dateEndPromotion = dateEndPromotion;
}

public void setDateStartPromotion(Object dateStartPromotion) {
this.dateStartPromotion = dateStartPromotion;
}

public void setDescription(String description) {
this.description = description;
}

public void setId(String id) {
this.id = id;
}

public void setImpressionCount(String impressionCount) {
this.impressionCount = impressionCount;
}

public void setLimitTargetDistance(String limitTargetDistance) {
this.limitTargetDistance = limitTargetDistance;
}

public void setPaymentDescription(String paymentDescription) {
this.paymentDescription = paymentDescription;
}

public void setPaymentStatus(String paymentStatus) {
this.paymentStatus = paymentStatus;
}

public void setPaymentTitle(String paymentTitle) {
this.paymentTitle = paymentTitle;
}

public void setPaymentWayId(String paymentWayId) {
this.paymentWayId = paymentWayId;
}

public void setPostDateAdded(String postDateAdded) {
this.postDateAdded = postDateAdded;
}

public void setPostId(String postId) {
this.postId = postId;
}

public void setPostPromotionPackageId(String postPromotionPackageId) {
this.postPromotionPackageId = postPromotionPackageId;
}

public void setPostType(String postType) {
this.postType = postType;
}

public void setPrice(String price) {
this.price = price;
}

public void setReferenceNumFawry(String referenceNumFawry) {
this.referenceNumFawry = referenceNumFawry;
}

public void setShowingNumber(String showingNumber) {
this.showingNumber = showingNumber;
}

public void setShowingType(String showingType) {
this.showingType = showingType;
}

public void setStatus(String status) {
this.status = status;
}

public void setUniqeCode(String uniqeCode) {
this.uniqeCode = uniqeCode;
}

public void setUserId(String userId) {
this.userId = userId;
}

public void setUserName(String userName) {
this.userName = userName;
}

}
