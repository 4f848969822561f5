/*
 * Holds one ClipUploadTask in a final field, set at construction.
 */
package unnamed;

public final class UiStateHolder {
    public final ClipUploadTask state;

    public UiStateHolder(ClipUploadTask clipUploadTask) {
        state = clipUploadTask;
    }
}
