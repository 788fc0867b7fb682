// Stand-in for the Play services maps Dot: a dot in a stroke pattern.
package d3;

public final class f_2 extends n_2 {
    public f_2() {
        super(1, null);
    }
}
