/*
 * Forwards content-change notifications to a static identifier-change handler, keyed by the client
 * id given at construction. When no owner was supplied, an error is logged instead.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public final class SdkContentObserver extends ContentObserver {
    public final PartCallback owner;
    public final int clientId;

    public SdkContentObserver(PartCallback owner, int clientId) {
        // No Handler is given, so no specific thread is chosen for delivering onChange.
        super(null);
        this.owner = owner;
        this.clientId = clientId;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (this.owner != null) {
            // The owner is only checked for null. The handler is static and receives just the
            // stored client id.
            PartCallback.onIdChanged(this.clientId);
        } else {
            Log.e("VMS_SDK_Observer", "mIdentifierIdClient is null");
        }

    }
}
