// Stand-in for the Play services maps Polygon; the first commit's
// app.map.model.RemoteProxy holds the behaviour (its setter names are off: setColor sends the fill
// colour, setJointType the stroke colour, setWidth the stroke width, setPattern the stroke pattern).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

import app.map.model.RemoteProxy;

public final class Polygon {
    private final RemoteProxy polygon;

    public Polygon(RemoteProxy polygon) {
        this.polygon = polygon;
    }

    public Object getTag() {
        return polygon.getValue();
    }

    public void setFillColor(int color) {
        polygon.setColor(color);
    }

    public void setStrokeColor(int color) {
        polygon.setJointType(color);
    }

    public void setStrokePattern(List<PatternItem> pattern) {
        polygon.setPattern(pattern == null ? null : new ArrayList<app.map.model.PatternItem>(pattern));
    }

    public void setStrokeWidth(float width) {
        polygon.setWidth(width);
    }

    public void setTag(Object tag) {
        polygon.setTag(tag);
    }
}
