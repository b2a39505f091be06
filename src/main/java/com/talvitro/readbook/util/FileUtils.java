package com.talvitro.readbook.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * The folder the app update is downloaded to: the app's own Download folder on external
     * storage, or one in internal storage when there is none. Created if missing.
     */
    public static String getDownloadFileDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
