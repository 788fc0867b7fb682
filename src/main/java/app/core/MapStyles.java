package app.core;

import android.graphics.Color;

import app.location.TextHelper;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

public class MapStyles {

    private static final d3.n_2 defaultStyle = new d3.f_2();
    private static final d3.n_2 primaryStyle = new d3.g_2(20.0F);
    private static final d3.n_2 accentStyle = new d3.e_2(20.0F);
    private static final List<d3.n_2> dotStyles   = Arrays.asList(primaryStyle, accentStyle);
    private static final List<d3.n_2> lineStyles   = Arrays.asList(defaultStyle, primaryStyle, accentStyle, primaryStyle);

    public static LatLng centroid(List<LatLng> points) {
        try {
            double[] centroid = { 0, 0 };
            for (int i = 0; i < points.size(); i++) {
                centroid[0] += points.get(i).latitude;
                centroid[1] += points.get(i).longitude;
            }
            int totalPoints = points.size();
            return new LatLng(centroid[0] / totalPoints, centroid[1] / totalPoints);
        } catch (MapFailure ignored) {}
        return null;
    }

    public static void applyStyle(d3.o_2 proxy) {
        String tag = "";
        if (proxy.a() != null) {
            tag = proxy.a().toString();
        }

        int color = Color.BLACK;
        int secondColor = Color.WHITE;
        List<d3.n_2> pattern = null;
        if (tag.equals(TextHelper.transform("", -58))) {
            pattern = dotStyles;
            color = 0xAAF9A825;
            secondColor = 0xAA81C784;
        } else if (tag.equals(TextHelper.transform("", 7))) {
            pattern = lineStyles;
            color = 0xAAF57F17;
            secondColor = 0xAAF9A825;
        }
        proxy.d(pattern);
        proxy.e(8.0F);
        proxy.c(color);
        proxy.b(secondColor);
    }
}
