/*
 * Holds the app's folder on external storage and deletes single files inside it by name.
 */
package com.cyreza.inter.utils;

import android.os.Environment;

import java.io.File;

/**
 * FILE_PATH is computed once when the class loads and ends in "/", so deleteFile expects a name
 * relative to that folder.
 */
public class Constant {

    /**
     * 存储路径
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AAA/";


    /**
     * 删除文件，如果又有需要删除的，可以传入文件名调用
     *
     * @return 是否删除成功
     */
    public static boolean deleteFile(String filePathName) {
        boolean flag = false;
        SecurityManager checker = new SecurityManager();
        // The name is appended directly, so "a/b.txt" resolves to a file in a subfolder.
        File file = new File(FILE_PATH + filePathName);
        if (file.exists()) {
            // 检查此文件是否存在安全隐患
            checker.checkDelete(file.toString());
            // Only regular files are deleted; a missing file or a directory returns false.
            if (file.isFile()) {
                try {
                    flag = file.delete();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

}
