/*
 * Resolves seven views from the inflated layout once, in the constructor, and exposes them as
 * final fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.itsystems.projectsicoamovil.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of activity_verificar_ortofoto. */
public class ActivityVerificarOrtofotoBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final TextView codeInput;
    public final TextView zoneInput;
    public final TextView valueInput;
    public final TextView statusInput;
    public final Button mapButton;
    public final FloatingActionButton fabButton;

    /**
     * findViewById returns null for an id not found under root, leaving that field null; a view
     * whose class differs from the field's type fails here with ClassCastException.
     */
    public ActivityVerificarOrtofotoBinding(View root) {
        super(root);
        searchInput = root.findViewById(R.id.search_input);
        codeInput = root.findViewById(R.id.code_input);
        zoneInput = root.findViewById(R.id.zone_input);
        valueInput = root.findViewById(R.id.value_input);
        statusInput = root.findViewById(R.id.status_input);
        mapButton = root.findViewById(R.id.map_button);
        fabButton = root.findViewById(R.id.fab_button);
    }
}
