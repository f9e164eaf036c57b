// Stands in for the maker's com.viterbi.common utils (not served): app folders and saving to the
// gallery (Pictures/<dir>/ and Movies/; through MediaStore where the file cannot be written directly).
package com.viterbi.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VtbFileUtil {

    /** The app's own folder of that name (created if missing). */
    public static String getBaseFilePath(Context context, String dirName) {
        File dir = new File(context.getExternalFilesDir(null), dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Saves the bitmap as Pictures/dirName/fileName; returns its path, null when saving failed. */
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dirName, String fileName, boolean notify) {
        String dir = Environment.DIRECTORY_PICTURES + "/" + dirName;
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), fileName);
        try (OutputStream out = open(context, file, dir, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /** Copies the video file into Movies/. */
    public static void saveVideoToAlbum(Context context, String path) {
        File src = new File(path);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), src.getName());
        try (InputStream in = new FileInputStream(src);
             OutputStream out = open(context, file, Environment.DIRECTORY_MOVIES, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4")) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** The file itself; under scoped storage (no direct write) a new MediaStore entry in that folder. */
    private static OutputStream open(Context context, File file, String relativePath, Uri collection, String mimeType) throws IOException {
        file.getParentFile().mkdirs();
        try {
            return new FileOutputStream(file);
        } catch (IOException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                throw e;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            Uri uri = context.getContentResolver().insert(collection, values);
            if (uri == null) {
                throw e;
            }
            return context.getContentResolver().openOutputStream(uri);
        }
    }
}
