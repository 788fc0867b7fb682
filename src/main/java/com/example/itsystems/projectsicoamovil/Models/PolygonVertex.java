/*
 * Immutable vertex whose values are fixed in the constructor; Id is stored but has no getter, so
 * only the two coordinates can be read back.
 */
package com.example.itsystems.projectsicoamovil.Models;

import androidx.annotation.Keep;

/**
 * One vertex of a polygon file: the record id and its decrypted coordinates.
 */
@Keep
public class PolygonVertex {
    private int Id;
    private double Latitude;
    private double Longitude;

    public PolygonVertex(int Id, double Latitude, double Longitude) {
        this.Id = Id;
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return this.Latitude;
    }

    public double getLongitude() {
        return this.Longitude;
    }
}
