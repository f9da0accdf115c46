/*
 * File helpers that read a whole file into memory and turn a picked Uri into a local path. When no
 * path column exists, the content is copied into the cache. Both reading paths go through readAll.
 */
package com.bralerix.phototranslate.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static byte[] getContent(String path) throws IOException {
        // The whole file is held in memory. An IOException propagates to the caller, and
        // try-with-resources closes the stream either way.
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    /**
     * Uri 对应的文件路径：file 直接取路径；content 先查 _data，没有则复制到缓存目录。失败返回 ""
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{"_data"}, null, null, null)) {
            // A null cursor, an empty result or a null value falls through to the copy below.
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                return c.getString(0);
            }
        } catch (Exception e) {
            // 没有 _data 列
        }
        // Every copy uses the same cache file name, so each call overwrites the previous copy.
        File out = new File(context.getCacheDir(), "pick_audio");
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            os.write(readAll(in));
            return out.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening or copying yields an empty string instead of an exception.
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, which ends the loop; with a non-empty buffer
        // it does not return 0 before then.
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
