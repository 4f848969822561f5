/*
 * Ties one registered result callback to a lifecycle. On start it stores the callback and its
 * contract in the owning registry under its key, and delivers any result already waiting for that
 * key. On stop it only removes that stored entry, and on destroy it unregisters the key from the
 * registry.
 */
package unnamed;

public final class SavedStateObserver implements StateObserver
{
	public final ResultCallback callback;
	public final ResultRegistry owner;
	public final ResultContract restorer;
    public final String key;
    
    public SavedStateObserver(final ResultRegistry owner, final String key, final ResultCallback callback, final ResultContract restorer) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.restorer = restorer;
    }
    
    @Override
    public final void onStateChanged(final LifecycleHost source, final LifecyclePhase event) {
        if (LifecyclePhase.ON_START.equals(event)) {
            final ResultRegistry owner = this.owner;
            // A raw value from pendingValues is delivered first, then a parceled result from
            // pendingResults. Each is removed before its callback runs, so a key holding both
            // produces two onResult calls during one start.
            owner.callbacks.put(this.key, new CallbackEntry(this.restorer, this.callback));
            if (owner.pendingValues.containsKey(this.key)) {
                final Object value = owner.pendingValues.get(this.key);
                owner.pendingValues.remove(this.key);
                this.callback.onResult(value);
            }
            final ResultRecord result = (ResultRecord)owner.pendingResults.getParcelable(this.key);
            if (result != null) {
                owner.pendingResults.remove(this.key);
                // The parceled record is not handed over as is: restorer.parseResult turns its
                // data and resultCode into the delivered value.
                this.callback.onResult(this.restorer.parseResult(result.data, result.resultCode));
            }
            return;
        }
        if (LifecyclePhase.ON_STOP.equals(event)) {
            this.owner.callbacks.remove(this.key);
            return;
        }
        // Unlike ON_STOP, this also unregisters the key from the registry; any other event is
        // ignored.
        if (LifecyclePhase.ON_DESTROY.equals(event)) {
            this.owner.unregister(this.key);
        }
    }
}
