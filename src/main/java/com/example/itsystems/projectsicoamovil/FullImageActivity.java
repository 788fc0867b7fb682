/*
 * Shows a single evidence image full screen. It takes the file path from an intent extra, loads it
 * with Glide into the image view, using the app logo as a placeholder, and passes every touch on
 * the image to PinchZoomHelper so that it can be zoomed.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.TextHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import app.zoom.PinchZoomHelper;

import device.NotifyFailure;

import strings.StringTable;

public class FullImageActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String key;
        setContentView(R.layout.activity_full_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent i = getIntent();


        int rand = TextHelper.seed();
        if (rand * 3 % rand != 0)
        {
            key = StringTable.lookup(118, "");
        }
        else
        {
            key = "";
        }
        // The extra name is built from the seed-chosen base key by TextHelper.transform; it has to
        // match the name openFullImage uses when it stores the path.
        key = TextHelper.transform(key, 75);
        Bundle extras = i.getExtras();
        // Glide receives the path string as given; no image is loaded if the extra is missing,
        // because getString then returns null.
        String path = extras.getString(key);
        ImageView imageView = findViewById(R.id.imgEvidenciaFull);

        Glide.with(this)
                .load(path)
                .placeholder(R.drawable.logoapeam)
                .into(imageView);

        imageView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                ImageView view = (ImageView) v;
                // Raising the view keeps the zoomed image above its siblings while it is scaled.
                view.bringToFront();
                // Gestures on the image are handled by the zoom helper
                PinchZoomHelper.onTouch(view, event);
                // Returning true consumes the whole gesture, so the view gets every following move
                // and up event.
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            switch (item.getItemId())
            {
                // Up navigation returns to the evidence list; a NotifyFailure makes the method
                // report the item as not handled.
                case android.R.id.home:
                    onSupportNavigateUp();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (NotifyFailure e)
        {
            return false;
        }
    }
}
