// Stand-in for the Play services maps Dash: a dash of the given length in a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        // A negative length is kept, while Play services raises it to 0.
        super(0, length);
    }
}
