/*
 * Supplies the map with a view for a marker's info window. getInfoWindow returns null, so the
 * frame stays the map's own. getInfoContents then builds a fresh TextView holding the snippet on
 * every call.
 */
package u1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.map.model.Marker;
import com.google.android.gms.maps.GoogleMap;

/**
 * Info window of the orchard's marker in ROUTE mode: the default frame around the marker's snippet,
 * which holds the orchard's details on several lines.
 */
public class RouteInfoAdapter implements GoogleMap.InfoWindowAdapter {
    private final Context context;

    public RouteInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A TextView shows the snippet's newlines as separate lines. It is built on the context
        // stored at construction.
        TextView details = new TextView(context);
        details.setText(marker.getSnippet());
        return details;
    }
}
