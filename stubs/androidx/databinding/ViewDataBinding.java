// Stand-in for AndroidX databinding's androidx.databinding.ViewDataBinding (not served): the base of the
// app's binding classes, which hold the views of a layout.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
