/*
 * Predicate over name-to-view entries: it returns true when the entry view's transition name is in
 * names. The untyped invoke casts its argument to Map.Entry and passes it on.
 */
package unnamed;

import android.view.View;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class TransitionNameFilter extends LambdaBase implements Function1 {
    final Collection<String> names;

    public TransitionNameFilter(Collection<String> names) {
        super(1);
        this.names = names;
    }

    public final Boolean invoke(Map.Entry<String, View> entry) {
        View value = entry.getValue();
        WeakHashMap viewMap = ViewCompatHolder.viewMap;
        return CollectionHelpers.contains(names, ViewTransitions.getTransitionName(value));
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Map.Entry) o);
    }
}
