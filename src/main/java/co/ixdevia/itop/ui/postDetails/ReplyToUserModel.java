/*
 * Holds the details of a user being replied to: name, user id, an owner node id, a parent value
 * and an optional description. The four-argument constructor leaves description null, the
 * five-argument one sets it as well, and each field can be changed afterwards through its setter.
 */
package co.ixdevia.itop.ui.postDetails;

public class ReplyToUserModel {
    /**
     * Stays null unless the five-argument constructor or setDescription sets it, so callers of
     * getDescription must allow for null.
     */
    private String description = null;
    private String name;
    private String user_id;
    private String owner_node_id;
    private String parent;

    public ReplyToUserModel(String name, String user_id, String owner_node_id, String parent) {
        this.name = name;
        this.user_id = user_id;
        this.owner_node_id = owner_node_id;
        this.parent = parent;
    }


    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getowner_node_id() {
        return owner_node_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setowner_node_id(String owner_node_id) {
        this.owner_node_id = owner_node_id;
    }

    public ReplyToUserModel(String name, String user_id, String owner_node_id, String parent, String description) {
        this.name = name;
        this.user_id = user_id;
        this.owner_node_id = owner_node_id;
        this.parent = parent;
        this.description = description;
    }


}
