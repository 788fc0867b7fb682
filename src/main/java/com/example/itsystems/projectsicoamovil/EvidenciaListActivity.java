/*
 * Shows the evidence photos for one Item in a RecyclerView and keeps the list in step with photos
 * taken on the camera screen. onCreate reads the Item from the launching intent, sets the action
 * bar from its ReciboAux record, loads the EvidenciaItem list from DatabaseHelper and wires up an
 * EvidenciaAdapter whose ItemActionListener handles row actions. The camera result comes back
 * through onActivityResult, which deletes the old file when needed and then writes the new image
 * name and id into the same list slot through applyImageResult. The items list and adapter are
 * package-visible, and the listener classes read and refresh them directly.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.core.ImageUtils;
import app.location.TextHelper;

import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Item;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import device.ServiceLookupException;

import java.util.ArrayList;
import java.util.List;

import strings.StringTable;

import adapters.EvidenciaAdapter;
import androidx.core.content.ContextCompat;

public class EvidenciaListActivity extends AppCompatActivity
{
    /**
     * Created only when the database returns a list, so anything that calls refreshItem assumes
     * onCreate took the non-null branch.
     */
    EvidenciaAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Holds 1, the same code that ItemActionListener passes to startActivityForResult and that
     * onActivityResult matches in case 1.
     */
    private final int requestCode = 1;
    /**
     * Replaced in onCreate by the database result, which may be null; rows are addressed by index
     * both here and in the listeners.
     */
    List<EvidenciaItem> items = new ArrayList();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 1:
                if ((resultCode == Activity.RESULT_OK) && (data.getExtras() != null))
                {
                    String key;
                    // The base key depends on whether the product of the seed modulo the seed is
                    // nonzero, and TextHelper.transform then turns it into the extra name; a zero
                    // seed would throw ArithmeticException in the modulo.
                    int rand_int1 = TextHelper.seed();
                    if (rand_int1 * 2 % rand_int1 != 0)
                    {
                        key = TextHelper.transform("", 21);
                    }
                    else
                    {
                        key = "";
                    }
                    // The list index of the photographed row, sent as position by openCamera; it
                    // defaults to -1 when the extra is absent.
                    int slot = data.getIntExtra(TextHelper.transform(key, 32), -1);

                    String key2;
                    int rand_int2 = TextHelper.seed();
                    if (rand_int2 * 4 % rand_int2 != 0)
                    {
                        key2 = StringTable.lookup(40, "");
                    }
                    else
                    {
                        key2 = "";
                    }
                    String imageName = data.getStringExtra(TextHelper.transform(key2, 6));

                    String key3;
                    int rand_int3 = TextHelper.seed();
                    if (rand_int3 * 5 % rand_int3 == 0)
                    {
                        key3 = "";
                    }
                    else
                    {
                        key3 = TextHelper.transform("", 50);
                    }
                    // The new image id defaults to 0, and the following check ignores any result
                    // without a positive id.
                    int idImagen = data.getIntExtra(TextHelper.transform(key3, 4), 0);

                    if (idImagen > 0)
                    {
                        String previousImage = items.get(slot).getImagenName();
                        // An old file is deleted only when the slot already had a non-blank image
                        // name.
                        if (previousImage != null && !previousImage.trim().isEmpty())
                        {
                            String key4;
                            int rand_int4 = TextHelper.seed();
                            if (rand_int4 * 3 % rand_int4 == 0)
                            {
                                key4 = "";
                            }
                            else
                            {
                                key4 = TextHelper.transform("", 33);
                            }
                            // The previous image file must be removed before it is replaced
                            if (!previousImage.contains(TextHelper.transform(key4, 4)))
                            {
                                // If deleting the old file fails, the method returns at once, so
                                // the list keeps the old name and id and the row is not refreshed.
                                if (!ImageUtils.deleteFile(items.get(slot).getImagenPath(this)))
                                {
                                    return;
                                }
                            }
                        }
                        // Reached both when there was no previous image and after the old file was
                        // deleted.
                        applyImageResult(slot, idImagen, imageName);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String tag= "";
        setContentView(R.layout.activity_evidencia_list);
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.Primary));
        actionBar.setBackgroundDrawable(colorDrawable);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayout emptyview = (LinearLayout) findViewById(R.id.evidencia_empty_view);
        Intent intent3 = getIntent();

        String key3;
        int rand_int3 = TextHelper.seed();

        if (rand_int3 * 4 % rand_int3 != 0)
        {
            key3 = TextHelper.transform(tag, 100);
        }
        else
        {
            key3 = tag;
        }

        key3 = TextHelper.transform(key3, 60);
        // The Item was put into the intent as a Serializable extra; its id is used both for the
        // ReciboAux lookup and for loading the evidence rows.
        Item item = (Item) intent3.getSerializableExtra(key3);

        DatabaseHelper database = new DatabaseHelper(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ReciboAux reciboAux = database.getReciboAux(item.getId());

        // The title depends on the record's tipo_bico: a match with tag gets a title plus a
        // subtitle that ends with the loadParametros result, while any other value gets only a
        // title.
        if (reciboAux.getTipo_bico().equals(tag))
        {
            String key4;
            int rand_int4 = TextHelper.seed();

            if (rand_int4 * 5 % rand_int4 != 0)
            {
                key4 = TextHelper.transform(tag, 106);
            }
            else
            {
                key4 = tag;
            }
            getSupportActionBar().setSubtitle(TextHelper.transform(key4, 137) + database.loadParametros().isNombreTicket());

            String key5;
            int rand_int5 = TextHelper.seed();

            if (rand_int5 * 3 % rand_int5 != 0)
            {
                key5 = TextHelper.transform(tag, 100);
            }
            else
            {
                key5 = tag;
            }
            getSupportActionBar().setTitle(TextHelper.transform(key5, 3));
        }
        else
        {
            String key6;
            int rand_int6 = TextHelper.seed();

            if (rand_int6 * 4 % rand_int6 != 0)
            {
                key6 = StringTable.lookup(59, tag);
            }
            else
            {
                key6 = tag;
            }
            getSupportActionBar().setTitle(TextHelper.transform(key6, 1485));
        }

        int firstCompletelyVisibleItemPosition = 0;
        // The manager is read before it is replaced, so the scroll position is kept only if the
        // layout already supplied one; otherwise it stays 0.
        if ((recyclerView.getLayoutManager() != null))
        {
            firstCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.scrollToPosition(firstCompletelyVisibleItemPosition);
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        // When the query returns null, the empty view is shown and no adapter is made, which
        // leaves adapter null.
        items = database.getEvidenciaItems(this, Integer.valueOf(item.getId()));
        if (items == null)
        {
            recyclerView.setVisibility(View.GONE);
            emptyview.setVisibility(View.VISIBLE);
        }
        else
        {
            // The listener receives the same DatabaseHelper, so deletes from the row dialogs use
            // this connection.
            adapter = new EvidenciaAdapter(item, items, new ItemActionListener(this, item, database), this);

            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            emptyview.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the camera result in the row at slot and redraws only that row; slot must be a valid
     * index into items.
     */
    private void applyImageResult(int slot, int idImagen, String imageName)
    {
        EvidenciaItem item = items.get(slot);
        item.setImagenName(imageName);

        EvidenciaItem item2 = items.get(slot);
        item2.setIdImagen(idImagen);

        adapter.refreshItem(slot);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            switch (item.getItemId())
            {
                // The Up arrow, enabled in onCreate, goes through onSupportNavigateUp; a
                // ServiceLookupException makes the method report the item as unhandled.
                case android.R.id.home:
                    onSupportNavigateUp();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (ServiceLookupException e)
        {
            return false;
        }
    }
}
