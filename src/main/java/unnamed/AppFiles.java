/*
 * Builds paths under a kun folder on external storage, with image and audio subfolders, and turns
 * content or file URIs into file-system paths. getImagePath, getAudioPath and getAudioDir share
 * one pattern: join getBaseDir with the subfolder, call mkdirs if it is absent, then return the
 * path or folder. fileOf resolves relative names against the audio folder, and delete and
 * deleteRecursively remove single files or whole folder trees.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import kotlin.text.StringsKt;

public final class AppFiles {

    private AppFiles() {
    }

    /**
     * Returns <external storage>/kun.
     */
    public static String getBaseDir() {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        String separator = File.separator;
        // For example, this gives /storage/emulated/0/kun when external storage is at
        // /storage/emulated/0.
        return externalStorageDirectory + separator + "kun";
    }

    /**
     * Creates the directory if it is missing. The result of mkdirs is ignored, so the path is
     * returned even if creation fails.
     */
    public static final String getImagePath(String fileName) {
        String baseDir = getBaseDir();
        String separator = File.separator;
        String imageDirPath = baseDir + separator + "image";
        File imgDir = new File(imageDirPath);
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }

        return imageDirPath + separator + fileName;
    }

    public static final String getAudioPath(String fileName) {
        String baseDir = getBaseDir();
        String separator = File.separator;
        String audioDirPath = baseDir + separator + "audio";
        File audioDir = new File(audioDirPath);
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }

        return audioDirPath + separator + fileName;
    }

    public static final File getAudioDir() {
        String audioDirPath = getBaseDir() + File.separator + "audio";
        File audioDir = new File(audioDirPath);
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }

        return audioDir;
    }

    /**
     * Returns "" rather than null when the file is absent.
     */
    public static String findAudioFile(String fileName) {
        // Unlike getAudioPath, this does not create the audio folder.
        String baseDir = getBaseDir();
        String separator = File.separator;
        String audioPath = baseDir + separator + "audio" + separator + fileName;
        File audioFile = new File(audioPath);
        return audioFile.exists() ? audioPath : "";
    }

    public static final String resolveFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // Paths already under /storage/ are returned as is, and /raw/storage/x.mp3 becomes
        // /storage/x.mp3 without any lookup.
        if (uri.getPath() != null && StringsKt.startsWith(uri.getPath(), "/storage/", false))
            return uri.getPath();
        if (uri.getPath() != null && StringsKt.startsWith(uri.getPath(), "/raw/storage/", false)) {
            return StringsKt.removePrefix(uri.getPath(), "/raw");
        }

        String scheme = uri.getScheme();
        if (scheme == null) {
            uri = Uri.parse("content://media" + uri);
            scheme = "content";
        }
        String filePath;
        if ("file".equals(scheme)) {
            filePath = uri.getPath();
        } else if ("content".equals(scheme)) {
            ContentResolver contentResolver = context.getContentResolver();
            // The _data column holds the file path of a media-store row; a row without that column
            // gives "".
            String[] filePathColumn = new String[]{"_data"};
            Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
            // The cursor is closed whether or not a row or column was found.
            if (cursor != null) {
                int columnIndex;
                if (cursor.moveToFirst() && (columnIndex = cursor.getColumnIndex("_data")) > -1) {
                    filePath = cursor.getString(columnIndex);
                } else {
                    filePath = "";
                }

                cursor.close();
            } else {
                filePath = "";
            }
        } else {
            // Schemes other than file and content yield "".
            filePath = "";
        }

        // A resolved path can still carry a /raw/ prefix, so it is removed here.
        if (filePath != null && StringsKt.startsWith(filePath, "/raw/", false)) {
            filePath = StringsKt.removePrefix(filePath, "/raw");
        }
        // Callers should treat both null and "" as no path. A null uri gives null, and failed
        // lookups give "".
        return filePath;
    }

    /**
     * Null or empty paths and missing files give false. Children are deleted depth-first before
     * their directory.
     */
    public static final boolean deleteRecursively(String path) {
        if (path != null && !TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                return false;
            } else {
                if (file.isFile()) {
                    return file.delete();
                } else if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    if (children != null && children.length != 0) {
                        for (int index = 0; index < children.length; index++) {
                            // Each child's result is ignored. If a child cannot be removed, the
                            // directory delete below fails and returns false.
                            deleteRecursively(children[index].getAbsolutePath());
                        }
                        return file.delete();
                    } else {
                        // An empty or unlistable directory is deleted directly.
                        return file.delete();
                    }
                } else {
                    return false;
                }
            }
        } else {

            return false;
        }
    }

    public static File fileOf(String path) {
        File file = new File(path);
        // Relative names go under the audio folder, creating it if needed: "a.mp3" becomes
        // <base>/kun/audio/a.mp3.
        return file.isAbsolute() ? file : new File(getAudioDir(), path);
    }

    public static boolean delete(File file) {
        deleteRecursively(file.getAbsolutePath());
        // Success means the file is gone afterwards, so a file that never existed also gives true.
        return !file.exists();
    }
}
