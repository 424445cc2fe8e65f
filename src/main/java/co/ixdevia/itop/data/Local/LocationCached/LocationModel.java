/*
 * A plain holder of two doubles. It has a no-argument constructor and setters so a JSON library
 * can rebuild it field by field. Both values stay 0.0 when never set.
 */
package co.ixdevia.itop.data.Local.LocationCached;

/**
 * The user's last known position, cached as JSON by UserLocation and sent as lat/lon with the
 * feed and search requests.
 */
public class LocationModel {

    private double lat;
    private double lan;

    public LocationModel() {
    }

    public LocationModel(double lat, double lan) {
        this.lat = lat;
        this.lan = lan;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * The longitude.
     */
    public double getLan() {
        return lan;
    }

    public void setLan(double lan) {
        this.lan = lan;
    }
}
