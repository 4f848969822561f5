/*
 * Called when a download ends, with the download's id and whether it succeeded.
 */
package unnamed;

public interface DownloadCallback {
    void onDownloadFinished(long downloadId, boolean successful);
}
