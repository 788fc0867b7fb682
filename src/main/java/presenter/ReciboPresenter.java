/*
 * Writes the receipt held in ReciboModel back to the database when clas_imprimir asks. Each update
 * call opens its own DatabaseHelper and closes it after the writes.
 */
package presenter;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.ReciboModel;
import com.example.itsystems.projectsicoamovil.clas_imprimir;

import types.DocumentTypes;

// Keeps the receipt that clas_imprimir shows in step with the database.
public class ReciboPresenter {
    private final clas_imprimir view;
    private final ReciboModel model;

    public ReciboPresenter(clas_imprimir view, ReciboModel model) {
        this.view = view;
        this.model = model;
    }

    // Stores the receipt's confirmed bico, cincho folio and GPS, and whether it stays pending
    public void update(boolean pending) {
        // All three writes key on model.getIdRecibo(). Note that updateGpsBico takes the id as its
        // last argument, unlike updateBico.
        DatabaseHelper db = new DatabaseHelper(view.getApplicationContext());
        db.updateBico(model.getIdRecibo(), model.getBico(), model.getFolioCincho());
        db.updateGpsBico(model.getGpsBico(), model.getIdRecibo());
        // update(true) stores PENDING's value "P". update(false) passes null instead of any state.
        db.updateEstado(pending ? DocumentTypes.PENDING.getValue() : null, model.getIdRecibo());
        db.close();
    }
}
