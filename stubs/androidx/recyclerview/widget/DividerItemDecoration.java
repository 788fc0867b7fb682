// Stand-in for AndroidX's androidx.recyclerview.widget.DividerItemDecoration (not served): draws the theme's
// list divider between the rows.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
        // The orientation is ignored, unlike AndroidX, where it chooses horizontal or vertical
        // dividers.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attrs.getDrawable(0);
        attrs.recycle();
    }

    @Override
    void decorate(LinearLayout rows) {
        rows.setDividerDrawable(divider);
        rows.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
