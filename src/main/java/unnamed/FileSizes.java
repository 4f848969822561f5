/*
 * Sums sizes in bytes: getFileSize measures one file through an opened stream and returns 0 on any
 * failure, and getDirectorySize recurses into subfolders, adding getFileSize for each file.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileSizes {

    private FileSizes() {
    }

    public static long getFileSize(File file) {
        try {
            if (!file.exists()) {
                Log.e("获取文件大小", "文件不存在!");
                return 0L;
            }
            FileInputStream stream;
            try {
                stream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return 0L;
            }
            try {
                return stream.available();
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static long getDirectorySize(File file) {
        File[] children = file.listFiles();
        long directorySize = 0;
        // listFiles gives null when the path is not a directory or cannot be listed, so such a
        // path counts as 0.
        if (children == null) {
            return 0L;
        }
        for (File child : children) {
            // Example: a 10-byte file plus a subfolder holding a 5-byte file gives 10 + 5 = 15.
            directorySize = child.isDirectory() ? directorySize + getDirectorySize(child) : directorySize + getFileSize(child);
        }
        return directorySize;
    }
}
