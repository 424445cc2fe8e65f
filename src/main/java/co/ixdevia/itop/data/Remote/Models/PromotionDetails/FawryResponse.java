/*
 * Receives a payment reference response from JSON through Gson, binding each field to a camelCase
 * key of the same spelling; getters and setters only read or replace the stored values.
 */
package co.ixdevia.itop.data.Remote.Models.PromotionDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  FawryResponse {

/**
 * expirationTime and statusCode are boxed Integer, so a missing key gives null and unboxing it to
 * int throws NullPointerException; a fractional JSON number such as 1.5 makes Gson fail the whole
 * parse instead.
 */
@SerializedName("expirationTime")
@Expose
private Integer expirationTime;
@SerializedName("merchantRefNumber")
@Expose
private String merchantRefNumber;
/**
 * Both reference numbers are kept as text, so long digit strings are never rounded or overflowed
 * the way a numeric field would be.
 */
@SerializedName("referenceNumber")
@Expose
private String  referenceNumber;
@SerializedName("statusCode")
@Expose
private Integer statusCode;
@SerializedName("statusDescription")
@Expose
private String statusDescription;
@SerializedName("type")
@Expose
private String type;

public Integer getExpirationTime() {
return expirationTime;
}

public String  getMerchantRefNumber() {
return merchantRefNumber;
}

public String  getReferenceNumber() {
return referenceNumber;
}

public Integer getStatusCode() {
return statusCode;
}

public String getStatusDescription() {
return statusDescription;
}

public String getType() {
return type;
}

public void setExpirationTime(Integer expirationTime) {
this.expirationTime = expirationTime;
}

public void setMerchantRefNumber(String  merchantRefNumber) {
this.merchantRefNumber = merchantRefNumber;
}

public void setReferenceNumber(String  referenceNumber) {
this.referenceNumber = referenceNumber;
}

public void setStatusCode(Integer statusCode) {
this.statusCode = statusCode;
}

public void setStatusDescription(String statusDescription) {
this.statusDescription = statusDescription;
}

public void setType(String type) {
this.type = type;
}

}
