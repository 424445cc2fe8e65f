/*
 * Gson turns each element of the data array into a Datum in server order, and getData returns that
 * list itself, so changes made to it are shared.
 */
package co.ixdevia.itop.data.Remote.Models.ReportMemberList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getreportMembersList: the members who reacted to a post, comment or reply, one page at
 * a time. data stays null when the key is absent.
 */
public class ReportMemberListModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
