package com.example.itsystems.projectsicoamovil;

import com.example.itsystems.projectsicoamovil.Models.GeoPoint2;

import app.task.LoadRecordsTask;

import java.util.List;

class RecordsCallback implements LoadRecordsTask.Callback {
    final getGPS google;

    RecordsCallback(getGPS google) {
        this.google = google;
    }

    @Override
    public void onLinesLoaded(List<String[]> lines) {
        if (lines.size() > 0) {
            List<GeoPoint2> locations = Integer.parseInt("0") != 0 ? null : google.parseLocations(lines);
            google.polygon = (Integer.parseInt("0") != 0 ? null : google).drawRoute((Integer.parseInt("0") != 0 ? null : google).map, locations);
        }
    }
}
