/*
 * Keeps a view's expanded flag and integer offset, and carries them through a Bundle so they
 * survive a save and restore. saveState writes both values and restoreState reads them back, each
 * under keys computed at run time. After a restore that finds the view expanded, a parent
 * CoordinatorLayout is told to recheck the views that depend on this one.
 */
package behavior;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.location.TextHelper;
import strings.StringTable;

public final class ViewStateHelper
{
    private boolean expanded = false;
    private int offset = 0;
    private final View view;

    public ViewStateHelper(ViewHost host)
    {
        // The host must itself be a View, or this cast throws ClassCastException.
        this.view = (View) host;
    }

    // Informs a parent CoordinatorLayout about this view
    private void notifyLayout()
    {
        ViewParent parent = view.getParent();
        // Any other parent type is skipped, so nothing happens when the view is detached or sits
        // in a different layout.
        if (parent instanceof CoordinatorLayout)
        {
            ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
        }
    }

    public int getOffset()
    {
        return offset;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void restoreState(android.os.Bundle bundle)
    {
        int v = StringTable.nextValue();
        // The key comes from StringTable.lookup at run time; a missing key yields false here and 0
        // for the offset.
        expanded = bundle.getBoolean(StringTable.lookup(131, v * 2 % v != 0 ? StringTable.lookup(47, "") : ""), false);
        int v2 = StringTable.nextValue();
        offset = bundle.getInt(StringTable.lookup(323, v2 * 5 % v2 != 0 ? TextHelper.transform("", 23) : ""), 0);

        // Only an expanded state is announced, since a collapsed view reports nothing to the
        // layout.
        if (expanded)
        {
            notifyLayout();
        }
    }

    public android.os.Bundle saveState()
    {
        try
        {
            Bundle bundle = new Bundle();
            int v = TextHelper.nextRandomPositive();
            // The value round-trips only if these keys equal the ones restoreState reads.
            bundle.putBoolean(TextHelper.transform(v * 5 % v != 0 ? TextHelper.transform("", 114) : "", 69), expanded);
            int v2 = TextHelper.nextRandomPositive();
            bundle.putInt(TextHelper.transform(v2 * 5 % v2 != 0 ? StringTable.lookup(118, "") : "", -23), offset);

            return bundle;
        }
        catch (BehaviorException e)
        {
            return null;
        }
    }

    public void setOffset(int offset)
    {
        try
        {
            this.offset = offset;
        }
        catch (BehaviorException e)
        {
        }
    }
}
