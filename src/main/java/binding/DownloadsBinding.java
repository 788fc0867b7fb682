/*
 * Looks up the five summary labels once in the given root. findViewById returns null for an id the
 * layout lacks, which leaves that field null. The fields are final, so the binding keeps pointing
 * at the views of the root it was built with.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.itsystems.projectsicoamovil.R;

/** The summary labels of activity_downloads. */
public class DownloadsBinding extends ViewDataBinding {

    public final TextView labelHuertosAptos;
    public final TextView labelJlsv;
    public final TextView labelPermisos;
    public final TextView labelPoligonos;
    public final TextView labelSettings;

    public DownloadsBinding(View root) {
        super(root);
        labelHuertosAptos = root.findViewById(R.id.label_huertos_aptos);
        labelJlsv = root.findViewById(R.id.label_jlsv);
        labelPermisos = root.findViewById(R.id.label_permisos);
        labelPoligonos = root.findViewById(R.id.label_poligonos);
        labelSettings = root.findViewById(R.id.label_settings);
    }
}
