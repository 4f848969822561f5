/*
 * Uploads the bytes of a ByteSlice in chunks over HTTP, taking each chunk from a shared source and
 * reporting the result through a callback. Mode 0 uses a BlockSource: the first chunk of a block
 * is posted to mkblk and later chunks to bput. Any other mode uses a PartSource and sends each
 * chunk with a PUT to a bucket, object and upload-id path. Choosing the next chunk and marking it
 * Uploading happens under a lock on uploadConfig. Each request gets a new UploadSession, which is
 * recorded in the sessions list under a lock on this. saveRecord writes progress or completion to
 * a ResultRecorder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.CRC32;

public final class ChunkedUploader {
    /**
     * Passed, with secondaryPart, into every UploadSession that newSession builds.
     */
    public UploadPart primaryPart;
    public UploadPart secondaryPart;
    public Long savedValue;
    /**
     * Fixed at construction, so the source type and the upload path always match: 0 means block
     * upload, any other value means part upload.
     */
    public final int mode;
    /**
     * Used as the lock for chunk selection, so that concurrent upload calls that share this config
     * cannot claim the same chunk.
     */
    public final UploadConfig uploadConfig;
    public final String key;
    public final String name;
    public final ClipUploadTask token;
    public final UploadSettings settings;
    public final ByteSlice slice;
    public final String tag;
    public final ResultRecorder recorder;
    /**
     * Guarded by this. newSession adds to it and removeSession removes from it.
     */
    public final ArrayList<UploadSession> sessions;
    public final ShareRequestBase source;

    // Block mode: the first chunk of a block goes to mkblk, the following ones to bput.
    private final void uploadBlock(EditTextWrapper callback) {
        // The cast holds because upload calls this only for mode 0, and the constructor builds a
        // BlockSource for that mode.
        BlockSource blockSource = (BlockSource) this.source;
        BlockInfo block;
        UpdateState chunk;
        // Getting the block and its next chunk, and marking that chunk Uploading, form one
        // critical section, so a chunk is claimed exactly once.
        synchronized (this.uploadConfig) {
            try {
                block = blockSource.next();
                if (block == null) {
                    chunk = null;
                } else {
                    chunk = block.nextChunk();
                }
                if (chunk != null) {
                    chunk.setState(UpdateStatus.Uploading);
                }
            } catch (Exception e) {
                // Any exception while choosing a chunk ends this call with code -7 and the
                // exception message, and nothing is sent.
                MathUtils.trace(this.key);
                e.getMessage();
                callback.invoke(true, UploadResponse.create(-7, e.getMessage()), null, null);
                return;
            }
        }
        if (block != null && chunk != null) {
            // A claimed chunk without data is reported as code -4 instead of being posted.
            if (chunk.data == null) {
                MathUtils.trace(this.key);
                callback.invoke(true, UploadResponse.create(-4, "chunk data is null"), null, null);
                return;
            }
            EditTextWrapper progressCallback = new EditTextWrapper(21, this, chunk, false);
            QuadCallback completion = new QuadCallback(this, block, chunk, callback, 6);
            int index = chunk.index;
            String key = this.key;
            // Index 0 is the first chunk of a block, which creates the block with mkblk. Every
            // later chunk is appended with bput using the block context.
            if (index == 0) {
                MathUtils.trace(key);
                UploadSession session = newSession();
                long blockOffset = block.offset;
                long blockSize = block.size;
                byte[] data = chunk.data;
                SessionCallback sessionCallback = new SessionCallback(this, session, completion, 0);
                UploadMetrics metrics = (UploadMetrics) session.metrics;
                metrics.requestName = "mkblk";
                // For mkblk the recorded offset is the block's start. For example, a block at
                // 4194304 records 4194304.
                metrics.offset = blockOffset;
                String upToken = (String) ((ClipUploadTask) session.token).upToken;
                // A null upload token becomes an empty string, so the header is "UpToken " and no
                // NullPointerException occurs.
                String authorization = "UpToken ".concat(upToken == null ? "" : upToken);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", authorization);
                headers.put("Content-Type", "application/octet-stream");
                headers.put("User-Agent", (String) session.userAgent);
                // The block size, not the chunk size, goes in the path. For example, a
                // 4194304-byte block gives "/mkblk/4194304".
                String path = "/mkblk/" + blockSize;
                int length = data.length;
                // The CRC32 of the whole chunk, as a decimal string, is handed to the verifier to
                // compare against the response.
                CRC32 crc = new CRC32();
                crc.update(data, 0, length);
                String crcValue = "" + crc.getValue();
                CrcVerifier verifier = new CrcVerifier(crcValue, false);
                ((UploadSession) session.delegate).post(path, true, data, headers, verifier, progressCallback,
                        new IndexedCallback(25, session, sessionCallback, false));
                return;
            }
            MathUtils.trace(key);
            UploadSession session = newSession();
            String blockContext = block.context;
            long blockOffset = block.offset;
            byte[] data = chunk.data;
            long chunkOffset = chunk.offset;
            SessionCallback sessionCallback = new SessionCallback(this, session, completion, 1);
            UploadMetrics metrics = (UploadMetrics) session.metrics;
            metrics.requestName = "bput";
            // bput records the absolute file offset. For example, block offset 4194304 plus chunk
            // offset 524288 gives 4718592.
            metrics.offset = blockOffset + chunkOffset;
            String upToken = (String) ((ClipUploadTask) session.token).upToken;
            String authorization = "UpToken ".concat(upToken == null ? "" : upToken);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", authorization);
            headers.put("Content-Type", "application/octet-stream");
            headers.put("User-Agent", (String) session.userAgent);
            String offsetText = "" + chunkOffset;
            // For example, context "c1" and chunk offset 524288 give "/bput/c1/524288".
            String path = "/bput/" + blockContext + "/" + offsetText;
            int length = data.length;
            CRC32 crc = new CRC32();
            crc.update(data, 0, length);
            String crcValue = "" + crc.getValue();
            CrcValidator validator = new CrcValidator(crcValue, 0);
            ((UploadSession) session.delegate).post(path, true, data, headers, validator, progressCallback,
                    new EditTextWrapper(26, session, sessionCallback, false));
            return;
        }
        // Reached when no block or no chunk is left. It reports code -6 if the source's total size
        // is 0, and otherwise code -9.
        MathUtils.trace(this.key);
        callback.invoke(true, this.source.totalSize() == 0L ? UploadResponse.create(-6, "file is empty")
                : UploadResponse.create(-9, "no chunk left"), null, null);
    }

    /**
     * Builds a session from the shared settings and parts, then registers it under this so that
     * removeSession can later drop the same instance.
     */
    public final UploadSession newSession() {
        UploadSession session = new UploadSession(slice, settings, primaryPart, secondaryPart, key, token);
        synchronized (this) {
            ArrayList<UploadSession> sessions = this.sessions;
            if (sessions != null) {
                sessions.add(session);
            }
        }
        return session;
    }

    public final void removeSession(UploadSession session) {
        synchronized (this) {
            ArrayList<UploadSession> sessions = this.sessions;
            if (sessions != null) {
                sessions.remove(session);
            }
        }
    }

    /**
     * Does nothing without a source. Unboxing finished means a null argument throws
     * NullPointerException.
     */
    public final void saveRecord(Boolean finished) {
        ShareRequestBase source = this.source;
        if (source == null) {
            return;
        }
        boolean isFinished = finished;
        ResultRecorder recorder = this.recorder;
        String key = this.key;
        // When finished, the total size is recorded as both the uploaded and the total amount. For
        // example, a 10485760-byte source records 10485760 of 10485760.
        if (isFinished) {
            long total;
            recorder.recordFinished(key, total = source.totalSize(), total);
            return;
        }
        recorder.recordProgress(key, source.uploadedSize(), source.totalSize());
    }

    /**
     * Mode 0 goes to the block path. Every other mode uses the part path below.
     */
    public final void upload(EditTextWrapper callback) {
        switch (this.mode) {
            case 0:
                uploadBlock(callback);
                return;
            default:
                {
                    // The cast holds because the constructor builds a PartSource for every mode
                    // other than 0.
                    PartSource partSource = (PartSource) this.source;
                    UpdateState chunk;
                    synchronized (this.uploadConfig) {
                        try {
                            chunk = partSource.next();
                            if (chunk != null) {
                                chunk.setState(UpdateStatus.Uploading);
                            }
                        } catch (Exception e) {
                            MathUtils.trace(key);
                            e.getMessage();
                            callback.invoke(true, UploadResponse.create(-7, e.getMessage()), null, null);
                            return;
                        }
                    }
                    if (chunk == null) {
                        MathUtils.trace(key);
                        callback.invoke(true, this.source.totalSize() == 0L ? UploadResponse.create(-6, "file is empty")
                                : UploadResponse.create(-9, "no chunk left"), null, null);
                    } else {
                        IndexedCallback progressCallback = new IndexedCallback(21, this, chunk, false);
                        UploadSession session = newSession();
                        String uploadId = partSource.uploadId;
                        // Part numbers are 1-based, so chunk index 0 is sent as part 1.
                        int partNumber = chunk.index + 1;
                        byte[] data = chunk.data;
                        QuadCallback completion = new QuadCallback(this, session, chunk, callback, 8);
                        ((UploadMetrics) session.metrics).requestName = "upload_part";
                        ClipUploadTask token = (ClipUploadTask) session.token;
                        String upToken = (String) token.upToken;
                        String authorization = "UpToken ".concat(upToken == null ? "" : upToken);
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", authorization);
                        headers.put("Content-Type", "application/octet-stream");
                        headers.put("User-Agent", (String) session.userAgent);
                        String bucketPath = "/buckets/" + (String) token.bucket;
                        StringBuilder builder = new StringBuilder("/objects/");
                        String objectKey = (String) session.key;
                        // A null key is sent as "~", an empty one as an empty segment.
                        String encodedKey = "";
                        if (objectKey == null) {
                            encodedKey = "~";
                        } else if (!objectKey.equals("")) {
                            encodedKey = KeyEncoder.encode(objectKey);
                        }
                        // The path combines the bucket, the encoded object key, the upload id and
                        // the part number.
                        String path = bucketPath + builder.append(encodedKey).toString()
                                + StringConcat.concat("/uploads/", uploadId) + StringConcat.concatNumber(partNumber, "/");
                        SimpleHandler handler = new SimpleHandler(23);
                        UploadSession client = (UploadSession) session.delegate;
                        WrappedCallback wrappedCallback = new WrappedCallback(21, completion);
                        // The client's host provider is replaced by one built from its part config
                        // and prepared before resolveHost, so the host is resolved from that
                        // provider.
                        HostProvider hostProvider = new PartHostProvider((UploadPart) client.config);
                        client.delegate = hostProvider;
                        hostProvider.prepare();
                        client.send(client.resolveHost(null), path, true, data, headers, "PUT", handler, progressCallback,
                                wrappedCallback);
                    }
                    return;
                }
        }
    }

    /**
     * The recorder is built from the settings' recorder store, and the source type follows mode,
     * as upload expects.
     */
    public ChunkedUploader(UploadConfig uploadConfig, String name, String key, ClipUploadTask token,
            UploadSettings settings, ByteSlice slice, String tag, int mode) {
        this.mode = mode;
        this.uploadConfig = uploadConfig;
        this.key = key;
        this.name = name;
        this.token = token;
        this.settings = settings;
        this.slice = slice;
        this.tag = tag;
        this.recorder = new ResultRecorder((RecorderStore) settings.recorderStore);
        this.sessions = new ArrayList<>();
        ShareRequestBase requestSource;
        switch (this.mode) {
            case 0:
                requestSource = new BlockSource(this.uploadConfig, this.slice);
                break;
            default:
                requestSource = new PartSource(this.uploadConfig, this.slice);
                break;
        }
        this.source = requestSource;
        MathUtils.trace(key);
        MathUtils.trace(tag);
    }
}
