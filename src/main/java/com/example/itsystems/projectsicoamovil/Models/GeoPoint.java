/*
 * The primitive constructor arguments are boxed when stored, so neither getter ever returns null,
 * and the pair cannot change after construction.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * A position as the screens keep it. The getters are boxed, since callers print them with
 * toString().
 */
@Keep
public class GeoPoint {
    private Double Latitude;
    private Double Longitude;

    public GeoPoint(double Latitude, double Longitude) {
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }

    public Double getLatitude() {
        return this.Latitude;
    }

    public Double getLongitude() {
        return this.Longitude;
    }
}
