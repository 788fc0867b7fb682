// Stand-in for the Play services maps Polygon, under the letters the app calls; the first commit's
// app.map.model.RemoteProxy holds the behaviour (its setter names are off: setColor sends the fill
// colour, setJointType the stroke colour, setWidth the stroke width, setPattern the stroke pattern).
package d3;

import java.util.ArrayList;
import java.util.List;

import app.map.model.PatternItem;
import app.map.model.RemoteProxy;

public final class o_2 {
    private final RemoteProxy polygon;

    public o_2(RemoteProxy polygon) {
        this.polygon = polygon;
    }

    /** The tag. */
    public Object a() {
        return polygon.getValue();
    }

    /** Sets the fill colour. */
    public void b(int color) {
        polygon.setColor(color);
    }

    /** Sets the stroke colour. */
    public void c(int color) {
        polygon.setJointType(color);
    }

    /** Sets the stroke pattern. */
    public void d(List<n_2> pattern) {
        polygon.setPattern(pattern == null ? null : new ArrayList<PatternItem>(pattern));
    }

    /** Sets the stroke width. */
    public void e(float width) {
        polygon.setWidth(width);
    }

    /** Sets the tag. */
    public void f(Object tag) {
        polygon.setTag(tag);
    }
}
