// Stand-in for the Play services maps PatternItem (one dash, dot or gap of a stroke pattern); the
// first commit's copy, app.map.model.PatternItem, holds the behaviour.
package com.google.android.gms.maps.model;

public class PatternItem extends app.map.model.PatternItem {
    PatternItem(int type, Float length) {
        super(type, length);
    }
}
