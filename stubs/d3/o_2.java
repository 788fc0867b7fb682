// Stand-in for the Play services maps Polygon, under the letters the app calls; the first commit's
// app.map.model.Polygon holds the behaviour.
package d3;

import java.util.ArrayList;
import java.util.List;

import app.map.model.PatternItem;
import app.map.model.Polygon;

public final class o_2 {
    private final Polygon polygon;

    public o_2(Polygon polygon) {
        this.polygon = polygon;
    }

    /** The tag. */
    public Object a() {
        return polygon.getTag();
    }

    /** Sets the fill colour. */
    public void b(int color) {
        polygon.setFillColor(color);
    }

    /** Sets the stroke colour. */
    public void c(int color) {
        polygon.setStrokeColor(color);
    }

    /** Sets the stroke pattern. */
    public void d(List<n_2> pattern) {
        polygon.setStrokePattern(pattern == null ? null : new ArrayList<PatternItem>(pattern));
    }

    /** Sets the stroke width. */
    public void e(float width) {
        polygon.setStrokeWidth(width);
    }

    /** Sets the tag. */
    public void f(Object tag) {
        polygon.setTag(tag);
    }
}
