/*
 * Gives image queries rows to return. install registers this provider under the media store
 * authority, writes a real JPEG for each name into the cache directory and inserts each path.
 * Every insert appends a row to one cursor, and every query returns that same cursor whatever its
 * uri, projection, selection or sort, so rows come back in insertion order.
 */
package com.seldelix.new_data_makeup_260403_1913;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Test fixture: the device's media store (images only), which the host lacks. */
public class MediaImages extends ContentProvider {
    /**
     * The cursor has only the DATA column, so getColumnIndex returns -1 for any other column a
     * caller asks for.
     */
    private final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});

    /** Registers the media store with one real JPEG photo per name; returns their paths. */
    static String[] install(String... names) throws IOException {
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            // Blue steps by 60 per photo, for example 40, 100 and 160 for three names, so no two
            // files have the same pixels.
            paths[i] = photo(names[i], 40 + 60 * i);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, paths[i]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return paths;
    }

    /** A 60x40 JPEG file: a red and green gradient over the given blue. */
    static String photo(String name, int blue) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                // x * 4 reaches at most 236 and y * 6 at most 234, so both channels stay within
                // 0..255.
                bitmap.setPixel(x, y, Color.rgb(x * 4, y * 6, blue));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return rows;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.addRow(new Object[]{values.getAsString(MediaStore.Images.Media.DATA)});
        // Returns the uri it was given, not a uri for the new row.
        return uri;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // delete and update change nothing and report 0 rows; rows can only be added.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
