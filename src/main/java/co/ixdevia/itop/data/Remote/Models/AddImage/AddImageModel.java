/*
 * Binds the "newname" string of a JSON reply for Gson.
 */
package co.ixdevia.itop.data.Remote.Models.AddImage;

import com.google.gson.annotations.SerializedName;

public class AddImageModel {
  @SerializedName("newname")
    private String newname;

    public String getNewname() {
        return newname;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }
}
