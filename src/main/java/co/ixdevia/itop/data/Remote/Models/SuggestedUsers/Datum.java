/*
 * Holds one Gson-mapped record: its id, ser_image, ser_name and ser_description strings, plus the
 * nested list of SuggestionsList entries read from the "suggestionsList" key.
 */
package co.ixdevia.itop.data.Remote.Models.SuggestedUsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

@SerializedName("id")
@Expose
private String id;
@SerializedName("ser_image")
@Expose
private String serImage;
@SerializedName("ser_name")
@Expose
private String serName;
@SerializedName("ser_description")
@Expose
private String serDescription;
/**
 * Stays null, not empty, if the key is absent, so callers must check for null before iterating.
 */
@SerializedName("suggestionsList")
@Expose
private List<SuggestionsList> suggestionsList = null;

/**
 * Gson uses this constructor and then fills the fields by reflection.
 */
public Datum() {
}

public String getId() {
return id;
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

public List<SuggestionsList> getSuggestionsList() {
return suggestionsList;
}

public void setId(String id) {
this.id = id;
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

public void setSuggestionsList(List<SuggestionsList> suggestionsList) {
this.suggestionsList = suggestionsList;
}

/**
 * Keeps the caller's list reference rather than a copy, so later changes to that list show through
 * getSuggestionsList.
 */
public Datum(String id, String serImage, String serName, String serDescription, List<SuggestionsList> suggestionsList) {
this.id = id;
this.serImage = serImage;
this.serName = serName;
this.serDescription = serDescription;
this.suggestionsList = suggestionsList;
}

}
