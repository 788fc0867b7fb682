/*
 * Receives the rows loaded by LoadRecordsTask, turns them into vertices with the owner's parser,
 * draws them, and keeps the returned points as the owner's polygon for later containment checks.
 */
package com.example.itsystems.projectsicoamovil;

import com.example.itsystems.projectsicoamovil.Models.PolygonVertex;

import app.task.LoadRecordsTask;

import java.util.List;

class RecordsCallback implements LoadRecordsTask.Callback {
    final getGPS owner;

    RecordsCallback(getGPS owner) {
        this.owner = owner;
    }

    @Override
    public void onLinesLoaded(List<String[]> lines) {
        if (lines.size() > 0) {
            List<PolygonVertex> locations = Integer.parseInt("0") != 0 ? null : owner.parseLocations(lines);
            // If parsing fails, parseLocations returns null, and drawRoute then draws nothing and
            // returns an empty list.
            owner.polygon = (Integer.parseInt("0") != 0 ? null : owner).drawRoute((Integer.parseInt("0") != 0 ? null : owner).map, locations);
        }
    }
}
