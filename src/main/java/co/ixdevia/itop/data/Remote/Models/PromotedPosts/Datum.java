/*
 * Describes one promoted post as Gson maps it through the @SerializedName keys. It covers the
 * post's title and text, the promotion window, payment details, targeting and showing settings,
 * and status. Fields are plain storage behind getters and setters with no validation, and numbers,
 * ids and statuses are kept as strings. With no explicit constructor, Gson uses the implicit one,
 * so absent keys leave fields null.
 */
package co.ixdevia.itop.data.Remote.Models.PromotedPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("uniqe_code")
    @Expose
    private String uniqeCode;
    /**
     * With the Object type, Gson yields whatever the JSON holds: a String for date text, null when
     * unset, and a Double for a number. Callers must check with instanceof before casting.
     */
    @SerializedName("date_end_promotion")
    @Expose
    private Object dateEndPromotion;
    @SerializedName("date_start_promotion")
    @Expose
    private Object dateStartPromotion;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    /**
     * Counts and amounts are Strings, and Gson turns a JSON number into its literal text, so a
     * price of 25 arrives as "25" and 12.5 as "12.5".
     */
    @SerializedName("impression_count")
    @Expose
    private String impressionCount;
    /**
     * Handled like the promotion dates: a JSON number here comes back as a Double, so 123 reads as
     * 123.0.
     */
    @SerializedName("reference_num_fawry")
    @Expose
    private Object referenceNumFawry;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("showing_type")
    @Expose
    private String showingType;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    /**
     * The distance limit is kept as text and must be parsed before any numeric comparison.
     */
    @SerializedName("limit_target_distance")
    @Expose
    private String limitTargetDistance;
    /**
     * The ids linking to the payment way, the post and the promotion package are plain Strings and
     * are not resolved to objects here.
     */
    @SerializedName("payment_way_id")
    @Expose
    private String paymentWayId;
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
     * The showing count and status are raw strings with no check of their allowed values.
     */
    @SerializedName("showing_number")
    @Expose
    private String showingNumber;
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUniqeCode() {
        return uniqeCode;
    }

    public Object getDateEndPromotion() {
        return dateEndPromotion;
    }

    public Object getDateStartPromotion() {
        return dateStartPromotion;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getImpressionCount() {
        return impressionCount;
    }

    public Object getReferenceNumFawry() {
        return referenceNumFawry;
    }

    public String getUserId() {
        return userId;
    }

    public String getPrice() {
        return price;
    }

    public String getShowingType() {
        return showingType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getLimitTargetDistance() {
        return limitTargetDistance;
    }

    public String getPaymentWayId() {
        return paymentWayId;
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

    public String getShowingNumber() {
        return showingNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUniqeCode(String uniqeCode) {
        this.uniqeCode = uniqeCode;
    }

    /**
     * The setters store whatever they receive, including null, without touching any other field.
     */
    public void setDateEndPromotion(Object dateEndPromotion) {
        this.dateEndPromotion = dateEndPromotion;
    }

    public void setDateStartPromotion(Object dateStartPromotion) {
        this.dateStartPromotion = dateStartPromotion;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setImpressionCount(String impressionCount) {
        this.impressionCount = impressionCount;
    }

    public void setReferenceNumFawry(Object referenceNumFawry) {
        this.referenceNumFawry = referenceNumFawry;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShowingType(String showingType) {
        this.showingType = showingType;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setLimitTargetDistance(String limitTargetDistance) {
        this.limitTargetDistance = limitTargetDistance;
    }

    public void setPaymentWayId(String paymentWayId) {
        this.paymentWayId = paymentWayId;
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

    public void setShowingNumber(String showingNumber) {
        this.showingNumber = showingNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
