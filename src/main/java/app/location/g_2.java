package app.location;

/** Another name of OnLocationChangedListener. */
public interface g_2 extends OnLocationChangedListener {
}
