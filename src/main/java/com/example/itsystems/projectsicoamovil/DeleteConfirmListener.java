/*
 * Handles the confirm button of the delete prompt. It removes the evidence image at the stored
 * list position from the database and from storage, clears that item's image fields and redraws
 * its row.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;

import app.core.ImageUtils;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final ItemActionListener listener;
    /**
     * Index into the activity's items list, fixed when the dialog is built, so it must still point
     * at the same row when the button is clicked.
     */
    final int position;

    DeleteConfirmListener(ItemActionListener listener, int position)
    {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        EvidenciaItem p = listener.activity.items.get(position);
        // The file and item fields change only when the item has an image name and the database
        // delete by image id reports success; otherwise the dialog just closes.
        if (p.getImagenName() != null && listener.database.deleteById(p.getIdImagen()))
        {
            ImageUtils.deleteFile(p.getImagenPath(listener.activity));
            // Clearing the name and setting the id to 0 puts the row back into its no-image state
            // before refreshItem redraws it.
            p.setImagenName(null);
            p.setIdImagen(0);

            listener.activity.adapter.refreshItem(position);
        }
        dialog.cancel();

    }
}
