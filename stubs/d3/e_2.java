// Stand-in for the Play services maps Dash: a dash of the given length in a stroke pattern.
package d3;

public final class e_2 extends n_2 {
    public e_2(float length) {
        super(0, length);
    }
}
