/*
 * Carries out the actions a user starts from a row of the evidence list: confirming a delete,
 * opening the camera, and viewing a photo full screen. It holds the owning EvidenciaListActivity,
 * whose items list it reads by position, together with the shared DatabaseHelper and the parent
 * Item. The delete prompt hands control to DeleteConfirmListener or CancelDialogListener, and the
 * camera is started with request code 1 so that its result reaches the activity's
 * onActivityResult.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Item;

import strings.StringTable;

import app.location.TextHelper;

import adapters.EvidenciaAdapter;

class ItemActionListener implements EvidenciaAdapter.ActionListener
{
    /**
     * The activity's items and adapter fields are accessed directly, both here and by the dialog
     * listeners built from this object.
     */
    final EvidenciaListActivity activity;
    final DatabaseHelper database;
    /**
     * The parent record; only its id is sent to the camera screen.
     */
    final Item itemRecord;

    ItemActionListener(EvidenciaListActivity activity, Item itemRecord, DatabaseHelper database)
    {
        this.activity = activity;
        this.itemRecord = itemRecord;
        this.database = database;
    }

    @Override
    public void confirmDelete(int position)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String key;
        int rand_int = TextHelper.seed();

        if (rand_int * 5 % rand_int == 0)
        {
            key = "";
        }
        else
        {
            key = StringTable.lookup(75, "");
        }

        builder.setMessage(TextHelper.transform(key,5));

        String key2;
        int rand_int2 = TextHelper.seed();

        if (rand_int2 * 2 % rand_int2 == 0)
        {
            key2 = "";
        }
        else
        {
            key2 = StringTable.lookup(78, "");
        }

        builder.setCancelable(true);
        // The listener keeps position, so a list that changes while the dialog is open would make
        // it act on a different row.
        builder.setPositiveButton(
                TextHelper.transform(key2,1711),
                new DeleteConfirmListener(this, position));

        String key3;
        int rand_int3 = TextHelper.seed();

        if (rand_int3 * 2 % rand_int3 == 0)
        {
            key3 = "";
        }
        else
        {
            key3 = StringTable.lookup(91, "");
        }

        builder.setNegativeButton(
                TextHelper.transform(key3,4),
                new CancelDialogListener(this));

        AlertDialog alert = builder.create();
        alert.show();

    }

    @Override
    public void openCamera(int position)
    {
        EvidenciaItem item1 = activity.items.get(position);
        Intent intent = new Intent(activity, CameraViewActivity.class);

        String key;
        int rand = StringTable.seed();

        if(rand* 4 % rand != 0)
        {
            key= StringTable.lookup(92, "");
        }
        else
        {
            key= "";
        }

        intent.putExtra(StringTable.lookup(72, key), item1.getImagenName());

        String key2;
        int rand2 = StringTable.seed();

        if(rand2* 3 % rand2 != 0)
        {
            key2= StringTable.lookup(51, "");
        }
        else
        {
            key2= "";
        }

        intent.putExtra(StringTable.lookup(5, key2), item1.getIdImagen());


        String key3;
        int rand3 = StringTable.seed();

        if(rand3* 3 % rand3 != 0)
        {
            key3= StringTable.lookup(83, "");
        }
        else
        {
            key3= "";
        }
        // The position extra is what onActivityResult reads back as slot to find the row to
        // update.
        intent.putExtra(StringTable.lookup(5, key3), position);


        String key5;
        int rand5 = StringTable.seed();

        if(rand5* 3 % rand5 != 0)
        {
            key5= StringTable.lookup(126, "");
        }
        else
        {
            key5= "";
        }

        intent.putExtra(StringTable.lookup(945, key5), item1.getId());


        String key4;
        int rand4 = StringTable.seed();

        if(rand4* 4 % rand4 != 0)
        {
            key4= StringTable.lookup(93, "");
        }
        else
        {
            key4= "";
        }

        intent.putExtra(StringTable.lookup(-37, key4), itemRecord.getId());
        // Request code 1 must match the case in EvidenciaListActivity.onActivityResult, or the
        // result is ignored.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void openFullImage(View view, int position)
    {
        Intent intent = new Intent(activity, FullImageActivity.class);

        String key;
        int rand = StringTable.seed();

        if(rand* 4 % rand != 0)
        {
            key= StringTable.lookup(36, "");
        }
        else
        {
            key= "";
        }

        // The transition name from StringTable.lookup has to match the one on the target layout
        // for the shared-element animation to connect.
        ActivityOptions options = ActivityOptions
                .makeSceneTransitionAnimation(activity,
                        view, StringTable.lookup(116,key));

        String key2;
        int rand2 = StringTable.seed();

        if(rand2 * 5 % rand2 != 0)
        {
            key2 = TextHelper.transform("", 119);
        }
        else
        {
            key2 = "";
        }

        intent.putExtra(StringTable.lookup(429, key2),
                (activity.items.get(position)).getImagenPath(activity));
        activity.startActivity(intent, options.toBundle());
    }
}
