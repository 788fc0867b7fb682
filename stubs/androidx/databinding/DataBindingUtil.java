// Stand-in for AndroidX databinding's androidx.databinding.DataBindingUtil (not served). Real data binding
// finds the binding class from the layout's root tag through generated code; here the root view's
// android:tag names the binding class, which has a constructor taking the root view.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        try {
            return (T) Class.forName(String.valueOf(root.getTag())).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("layout " + layoutId + " names no binding class in its root tag", e);
        }
    }
}
