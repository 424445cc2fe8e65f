/*
 * Holds one car record as Gson reads it, with every field kept as a String under its JSON key, so
 * numbers and dates arrive as text for callers to parse if they need to. The getters and setters
 * only read and write fields; nothing is validated or converted. The Java names are camelCase
 * while most keys are snake_case, so the SerializedName value is what must match the server.
 */
package co.ixdevia.itop.data.Remote.Models.CarDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum{

	public String getCarBack() {
		return carBack;
	}

	public String getCarFront() {
		return carFront;
	}

	public String getCarLicence() {
		return carLicence;
	}

	public String getCarTypeId() {
		return carTypeId;
	}

	public String getDateAdded() {
		return dateAdded;
	}

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getMode() {
		return mode;
	}

	public String getName() {
		return name;
	}

	public String getOwnerLicence() {
		return ownerLicence;
	}

	public String getStatus() {
		return status;
	}

	public String getUserId() {
		return userId;
	}

	public void setCarBack(String carBack) {
		this.carBack = carBack;
	}

	public void setCarFront(String carFront) {
		this.carFront = carFront;
	}

	public void setCarLicence(String carLicence) {
		this.carLicence = carLicence;
	}

	public void setCarTypeId(String carTypeId) {
		this.carTypeId = carTypeId;
	}

	public void setDateAdded(String dateAdded) {
		this.dateAdded = dateAdded;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwnerLicence(String ownerLicence) {
		this.ownerLicence = ownerLicence;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Expose
	@SerializedName("img")
	private String img;

	@Expose
	@SerializedName("id")
	private String id;

	/**
	 * The field is named userId but the JSON key is user_id. Renaming the field is harmless, but
	 * changing the annotation value breaks the mapping.
	 */
	@Expose
	@SerializedName("user_id")
	private String userId;

	@Expose
	@SerializedName("car_type_id")
	private String carTypeId;

	@Expose
	@SerializedName("owner_licence")
	private String ownerLicence;

	@Expose
	@SerializedName("car_licence")
	private String carLicence;

	@Expose
	@SerializedName("status")
	private String status;

	@Expose
	@SerializedName("mode")
	private String mode;

	@Expose
	@SerializedName("car_front")
	private String carFront;

	@Expose
	@SerializedName("car_back")
	private String carBack;

	/**
	 * Kept as raw text. A numeric JSON value is still read, because Gson's String adapter turns a
	 * number such as 12 into "12".
	 */
	@Expose
	@SerializedName("date_added")
	private String dateAdded;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("description")
	private String description;

	/**
	 * Gson uses this no-argument constructor to build instances, then sets each field whose key
	 * appears in the JSON.
	 */
	public Datum() {
	}

	/**
	 * Sets twelve fields. img is not a parameter, so it stays null on objects built here until
	 * setImg is called.
	 */
	public Datum(String id, String userId, String carTypeId, String ownerLicence, String carLicence, String status, String mode, String carFront, String carBack, String dateAdded, String name, String description){
		this.id = id;
		this.userId = userId;
		this.carTypeId = carTypeId;
		this.ownerLicence = ownerLicence;
		this.carLicence = carLicence;
		this.status = status;
		this.mode = mode;
		this.carFront = carFront;
		this.carBack = carBack;
		this.dateAdded = dateAdded;
		this.name = name;
		this.description = description;
	}
}
