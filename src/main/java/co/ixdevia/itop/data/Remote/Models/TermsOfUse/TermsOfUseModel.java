/*
 * Gson maps the data object onto one Data; getData returns null when the key is absent.
 */
package co.ixdevia.itop.data.Remote.Models.TermsOfUse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getPageById: one page under data.
 */
public class TermsOfUseModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
