/*
 * Keeps string keys mapped to JsonSource values in a concurrent map and mirrors that map to one
 * JSON file, named from cacheKey, in a directory for valueType. The constructor creates the
 * directory and loads the file if it changed within the last two days, or deletes it otherwise.
 * Each value is rebuilt through valueType's public constructor that takes a JSONObject. putEntry
 * stores a value and counts pending puts, and at flushThreshold it calls flush, which snapshots
 * the map and writes it either on the caller's thread or through a FlushTask. The flushing flag,
 * guarded by the instance lock, keeps a second flush from starting while one runs.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class JsonDiskCache{
    public boolean flushing = false;
    /**
     * Number of puts since the last flush started; reset to zero only when a flush actually
     * begins.
     */
    public int pendingCount = 0;
    public final ConcurrentHashMap<String, JsonSource> entries = new ConcurrentHashMap<>();
    public final Class valueType;
    /**
     * Puts needed to trigger a flush; with a value of 3, the third put after a flush starts the
     * next one.
     */
    public final int flushThreshold;
    public final String cacheKey;
    public final CacheDir storageDir;


    public JsonDiskCache(int size, Class type, String cacheKey) {
        this.valueType = type;
        this.flushThreshold = size;
        this.cacheKey = cacheKey;
        CacheDir dir;
        try {
            String path = MiscUtilsKt.getQiniuCachePath() + "/" + type.getName();
            dir = new CacheDir();
            dir.path = path;
            File directory = new File(path);
            if (!directory.exists()) {
                if (!directory.mkdirs()) {
                    ErrorUtils.fail("mkdir failed");
                    // throw null raises a NullPointerException, which the catch below turns into a
                    // null storageDir, so the cache then works in memory only.
                    throw null;
                }
            } else if (!directory.isDirectory()) {
                ErrorUtils.fail("does not mkdir");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dir = null;
        }
        storageDir = dir;
        // Without a directory or value type nothing is loaded, and writeEntries later skips the
        // disk.
        if (storageDir == null || valueType == null) {
            return;
        }
        byte[] content = null;
        File cacheFile = new File(storageDir.path, CacheDir.fileNameFor(this.cacheKey));
        // Cached data older than two days is discarded.
        if (cacheFile.lastModified() + 172800000L < new Date().getTime()) {
            cacheFile.delete();
        } else {
            byte[] buffer = null;
            FileInputStream stream = null;
            int read;
            try {
                buffer = new byte[(int) cacheFile.length()];
                stream = new FileInputStream(cacheFile);
                read = stream.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                // On a read error read is 0, so content stays null and loading stops; an empty
                // file also reads 0 bytes.
                read = 0;
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (read != 0) {
                content = buffer;
            }
        }
        if (content == null || content.length == 0) {
            return;
        }
        try {
            String s = new String(content);
            JSONObject j = new JSONObject(s);
            for (Iterator<String> it = j.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    // Every top-level key must map to a JSON object that valueType can be built
                    // from; the first entry that fails stops the loop, but the entries loaded
                    // before it are kept.
                    JSONObject value = j.getJSONObject(key);
                    Class[] constructorArg = new Class[1];
                    constructorArg[0] = JSONObject.class;
                    Constructor constructor = valueType.getConstructor(constructorArg);
                    Object[] arguments = new Object[1];
                    arguments[0] = value;
                    JsonSource valueFor = ((JsonSource) constructor.newInstance(arguments));
                    entries.put(key, valueFor);
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void putEntry(String key, JsonSource target, boolean writeSyncFlag) {
        // Null or empty keys are ignored, so they never count toward a flush.
        if (MathUtils.isNullOrEmpty(key)) {
            return;
        }
        entries.put(key, target);
        int count;
        // The counter is updated under the lock, so concurrent puts each see a distinct count; the
        // map itself needs no lock.
        synchronized (this) {
            pendingCount++;
            count = pendingCount;
        }
        // While a flush is running, flush returns without resetting the counter, so each later put
        // keeps retrying until a flush can start.
        if (count >= flushThreshold) {
            flush(writeSyncFlag);
        }
    }

    public final void flush(boolean writeSyncFlag) {
        HashMap<String, JsonSource> flushedPreMap;
        synchronized (this) {
            if (flushing)
                return;
            flushing = true;
            pendingCount = 0;
        }
        // The copy gives the writer a fixed set of entries while putEntry keeps changing the live
        // map.
        flushedPreMap = new HashMap<>(entries);
        // True writes on the calling thread; false hands the snapshot to a FlushTask on
        // ExecutorHolder.executor.
        if (writeSyncFlag) {
            writeEntries(flushedPreMap);
        } else {
            FlushTask task = new FlushTask(this,5,flushedPreMap);
            ExecutorHolder.executor.submit(task);
        }
    }

    public final void writeEntries(HashMap<String, JsonSource> flushedMap) {
        // Even with nothing to write, the flag is cleared so later flushes are not blocked.
        if (storageDir == null || flushedMap.isEmpty()) {
            synchronized (this) {
                flushing = false;
            }
            return;
        }
        JSONObject flushedJson = new JSONObject();
        // An entry whose toJson throws or returns null is skipped, and the rest are still written.
        for (String key : flushedMap.keySet()) {
            JsonSource alignmentEntry = flushedMap.get(key);
            if (alignmentEntry != null) {
                try {
                    JSONObject entryJson = alignmentEntry.toJson();
                    if (entryJson != null) {
                        flushedJson.put(key, entryJson);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        byte[] data = flushedJson.toString().getBytes();
        if (data == null || data.length == 0) {
            return;
        }
        String key = this.cacheKey;
        if (key != null) {
            File file = new File(storageDir.path, CacheDir.fileNameFor(key));
            FileOutputStream stream = null;
            try {
                // FileOutputStream truncates the file, so the snapshot replaces the whole earlier
                // contents.
                stream = new FileOutputStream(file);
                stream.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        synchronized (this) {
            flushing = false;
        }
    }
}
