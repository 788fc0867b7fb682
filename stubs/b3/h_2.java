// Stand-in for the Play services maps OnMapReadyCallback: told the map once it can be used.
package b3;

public interface h_2 {
    void m(d_2 map);
}
