/*
 * Closes an alert dialog when its button is clicked, catching and ignoring any CancelFailure
 * raised by the cancel call.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.DialogInterface;

import device.CancelFailure;

class CancelDialogListener implements DialogInterface.OnClickListener
{
    final ItemActionListener listener;

    CancelDialogListener(ItemActionListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        try
        {
            dialog.cancel();
        } catch (CancelFailure e)
        {
        }
    }
}
