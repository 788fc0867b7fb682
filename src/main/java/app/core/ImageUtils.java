/*
 * Manages picture files in the app's external files directory. It saves bitmaps as JPEG under
 * random or given names, checks for and deletes files, and clears the top of the default folder.
 * It also stamps text onto a decoded JPEG and turns a tinted drawable into a map marker icon.
 * Saving builds its path through getExternalDirPath, so a name saved here can be found again by
 * joining that path with the name.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * The evidence pictures, kept in the app's external files directory (or a folder of it).
 */
public class ImageUtils {

    // Deletes the pictures stored in the default folder
    public static void clearDirectory(Context context) {
        // Only plain files at the top level are removed; subfolders and their contents stay. A
        // null list, which listFiles gives when the directory cannot be read, deletes nothing.
        File[] files = context.getExternalFilesDir(null).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    // The folder's path, ending in a separator so that a file name can be appended
    public static String getExternalDirPath(Context context, String folder) {
        // With a null folder this is the root external files directory. getExternalFilesDir
        // creates the named folder if it does not exist yet.
        return context.getExternalFilesDir(folder).getAbsolutePath() + File.separator;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static String generateUniqueName() {
        // A random UUID keeps names from colliding, so two saves in the same millisecond still get
        // different files.
        return UUID.randomUUID().toString() + ".jpg";
    }

    // Writes the bitmap under the given name in the folder (the default one when null); returns its path
    public static String saveBitmapAsJpeg(Context context, Bitmap bitmap, String name, String folder) throws IOException {
        // A file that already has this name is overwritten.
        String path = getExternalDirPath(context, folder) + name;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The quality is 90 out of 100. The try-with-resources closes the stream even when
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    // Decodes the picture and writes the text along its lower edge
    public static Bitmap drawTextOnImage(byte[] jpeg, String text) {
        // The decoded bitmap is copied into a mutable ARGB_8888 bitmap because a Canvas can draw
        // only on a mutable one.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.YELLOW);
        // The text height scales with the picture, so a 3000-pixel-tall image gets 100-pixel text.
        paint.setTextSize(bitmap.getHeight() / 30f);
        // The text size also serves as the left margin and as the gap above the bottom edge. For
        // that 3000-pixel image the baseline starts at x 100, y 2900.
        new Canvas(bitmap).drawText(text, paint.getTextSize(), bitmap.getHeight() - paint.getTextSize(), paint);
        return bitmap;
    }

    // A map marker icon made from the drawable, tinted with the colour
    public static BitmapDescriptor createBitmapFromResource(Context context, int resId, int color) {
        Drawable drawable = context.getDrawable(resId);
        // The bitmap takes the drawable's intrinsic size, and setBounds makes the drawable fill it
        // exactly.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The tint is set before drawing so that it appears in the rendered pixels.
        drawable.setTint(color);
        drawable.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
