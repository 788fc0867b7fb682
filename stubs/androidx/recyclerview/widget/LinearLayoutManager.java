// Stand-in for AndroidX's androidx.recyclerview.widget.LinearLayoutManager (not served): the vertical
// layout of the RecyclerView stand-in.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** -1 when no row is wholly in view. */
    public int findFirstCompletelyVisibleItemPosition() {
        if (recyclerView == null) {
            return -1;
        }
        int top = recyclerView.getScrollY();
        int bottom = top + recyclerView.getHeight();
        for (int position = 0; position < recyclerView.rows.getChildCount(); position++) {
            View row = recyclerView.rows.getChildAt(position);
            if (row.getTop() >= top && row.getBottom() <= bottom) {
                return position;
            }
        }
        return -1;
    }
}
