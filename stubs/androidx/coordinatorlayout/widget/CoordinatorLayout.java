// Stand-in for AndroidX's androidx.coordinatorlayout.widget.CoordinatorLayout (not served): a FrameLayout
// without behaviours, so a view's change only asks for a new layout of its siblings.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispatchDependentViewsChanged(View view) {
        requestLayout();
    }
}
