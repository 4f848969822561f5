/*
 * A property-change callback chosen by type code. Code 2 forwards every change to an
 * ObservableModel. Any other code treats the target as a reference to a binding and refreshes that
 * binding for matching changes.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakPropertyListener extends PropertyChangedCallback {
    public final int type;
    public final Object target;

    public WeakPropertyListener(ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue referenceQueue) {
        this.type = 10;
        this.target = new WeakBindingReference(viewDataBinding, localFieldId, this, referenceQueue);
    }

    public void attachTo(Object observable) {
        ((PropertyObservable) observable).addOnPropertyChangedCallback(this);
    }

    @Override
    public final void onPropertyChanged(PropertyObservable sender, int fieldId) {
        int listenerType = this.type;
        int index = 0;
        Object host = this.target;
        switch (listenerType) {
            case 2:
                ((ObservableModel) host).notifyChange();
                return;
            default:
                WeakBindingReference listener = (WeakBindingReference) host;
                ViewDataBinding binding = (ViewDataBinding) listener.get();
                // If the binding has been collected, the reference unregisters itself and the
                // change is ignored.
                if (binding == null) {
                    listener.unregister();
                }
                // The binding refreshes through h only when the sender is the object this
                // reference watches and g returns true for its local field id.
                if (binding != null && ((PropertyObservable) listener.target) == sender && binding.g(listener.localFieldId, fieldId, sender)) {
                    binding.h();
                    return;
                }
                return;
        }
    }

    public WeakPropertyListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
