package com.cyreza.inter.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * 应用专属目录下的子目录（不存在时创建），返回绝对路径，例如 .../files/app
     */
    public static String getDir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            // No external storage: fall back to internal files.
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
