// Stand-in for the Play services maps Polygon; the first commit's
// app.map.model.Polygon holds the behaviour.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final app.map.model.Polygon polygon;

    /**
     * Unlike Play services, wraps an app.map.model.Polygon and forwards each call to it.
     */
    public Polygon(app.map.model.Polygon polygon) {
        this.polygon = polygon;
    }

    public Object getTag() {
        return polygon.getTag();
    }

    public void setFillColor(int color) {
        polygon.setFillColor(color);
    }

    public void setStrokeColor(int color) {
        polygon.setStrokeColor(color);
    }

    public void setStrokePattern(List<PatternItem> pattern) {
        polygon.setStrokePattern(pattern == null ? null : new ArrayList<app.map.model.PatternItem>(pattern));
    }

    public void setStrokeWidth(float width) {
        polygon.setStrokeWidth(width);
    }

    public void setTag(Object tag) {
        polygon.setTag(tag);
    }
}
