// Stand-in for the Play services maps Gap: a gap of the given length in a stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        // A negative length is kept, while Play services raises it to 0.
        super(2, length);
    }
}
