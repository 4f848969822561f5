package unnamed;

/**
 * Told the outcome of a FileUploader upload, on the main thread.
 */
public interface UploadCallback {
    void onUploadSuccess(String url);

    void onUploadFailed();
}
