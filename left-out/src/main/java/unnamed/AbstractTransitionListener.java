/*
 * Adapts TransitionCallbacks so a subclass overrides only the hooks it needs: onStart forwards to
 * onStarted, onResume forwards to onEnd, and the other hooks do nothing.
 */
package unnamed;

public abstract class AbstractTransitionListener implements TransitionCallbacks {
    @Override
    public final void onStart(TransitionSpec transition) {
        onStarted(transition);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onEnd(TransitionSpec transition) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public final void onResume(TransitionSpec transition) {
        onEnd(transition);
    }

    @Override
    public void onStop(TransitionSpec transition) {
    }
}
