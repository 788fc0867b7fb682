// Stand-in for Material Components' FloatingActionButton (not served): an ImageButton, as the
// screens cast it and inflate it from their layouts.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * This extends ImageButton directly, so Material attributes such as fabSize in a layout have no
 * effect here.
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
