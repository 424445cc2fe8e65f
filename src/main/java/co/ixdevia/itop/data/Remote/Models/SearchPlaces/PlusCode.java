/*
 * Holds the two plus-code strings that Gson reads from the "compound_code" and "global_code" keys
 * of a place result.
 */
package co.ixdevia.itop.data.Remote.Models.SearchPlaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlusCode {

@SerializedName("compound_code")
@Expose
private String compoundCode;
@SerializedName("global_code")
@Expose
private String globalCode;

/**
 * Gson calls this no-argument constructor, so a key missing from the JSON leaves its field null.
 */
public PlusCode() {
}

public String getCompoundCode() {
return compoundCode;
}

public String getGlobalCode() {
return globalCode;
}

public void setCompoundCode(String compoundCode) {
this.compoundCode = compoundCode;
}

public void setGlobalCode(String globalCode) {
this.globalCode = globalCode;
}

public PlusCode(String compoundCode, String globalCode) {
this.compoundCode = compoundCode;
this.globalCode = globalCode;
}

}
