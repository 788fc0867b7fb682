// Stand-in for the Play services maps Gap: a gap of the given length in a stroke pattern.
package d3;

public final class g_2 extends n_2 {
    public g_2(float length) {
        super(2, length);
    }
}
