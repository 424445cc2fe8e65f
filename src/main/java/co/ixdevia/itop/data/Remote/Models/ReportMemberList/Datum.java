/*
 * Holds one member row of a report member list: five string fields bound by Gson to snake_case
 * keys, with plain accessors. Here avatar is declared String, so a JSON object under that key
 * makes Gson fail the parse instead of producing a map.
 */
package co.ixdevia.itop.data.Remote.Models.ReportMemberList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

@SerializedName("avatar")
@Expose
private String avatar;
/**
 * dateAdded is raw text; nothing here parses it, so any formatting or comparison is done by
 * callers.
 */
@SerializedName("date_added")
@Expose
private String dateAdded;
@SerializedName("id")
@Expose
private String id;
@SerializedName("trusted")
@Expose
private String trusted;
@SerializedName("user_name")
@Expose
private String userName;

public String getAvatar() {
return avatar;
}

public String getDateAdded() {
return dateAdded;
}

public String getId() {
return id;
}

public String getTrusted() {
return trusted;
}

public String getUserName() {
return userName;
}

public void setAvatar(String avatar) {
this.avatar = avatar;
}

public void setDateAdded(String dateAdded) {
this.dateAdded = dateAdded;
}

public void setId(String id) {
this.id = id;
}

public void setTrusted(String trusted) {
this.trusted = trusted;
}

public void setUserName(String userName) {
this.userName = userName;
}

}
