// Stand-in for the Play services maps PatternItem (one dash, dot or gap of a stroke pattern); the
// first commit's copy, app.map.model.PatternItem, holds the behaviour.
package d3;

import app.map.model.PatternItem;

public class n_2 extends PatternItem {
    n_2(int type, Float length) {
        super(type, length);
    }
}
