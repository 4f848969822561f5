/*
 * Groups child Transitions and forwards most lifecycle calls to each of them, either starting them
 * all at once or chaining them one after another. changeFlags records which setup calls have
 * reached the set, so addTransition can replay them onto children added later. Each child's parent
 * points back at the set, and clone copies the children and points their parents at the copy.
 * runTransitions binds one TransitionValues owned by the set to every child before starting them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition {

    /**
     * Children in insertion order; when playTogether is false this order is the run sequence.
     */
    public ArrayList transitions = new ArrayList();
    /**
     * True starts every child at once and gives every child the start delay; false chains them and
     * delays only the first.
     */
    public boolean playTogether = true;
    public boolean mStarted = false;
    /**
     * Reset to the child count each time runTransitions starts children.
     */
    public int transitionCount;

    /**
     * Bits: 1 prepareStart, 2 prepareEnd, 4 setPartCallback, 8 setContextHolder; they are only
     * ever set, never cleared.
     */
    public int changeFlags = 0;

    @Override
    public final void setContextHolder(AppContextHolder value) {
        // Assigned to the field directly instead of through super; bit 8 then lets addTransition
        // pass it on to later children as well.
        this.contextHolder = value;
        changeFlags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) transitions.get(i)).setContextHolder(value);
        }
    }

    @Override
    public final void pause(View view) {
        // The set pauses itself first, then each child in list order; resume and cancel follow the
        // same order.
        super.pause(view);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) transitions.get(i)).pause(view);
        }
    }

    @Override
    public final void setPartCallback(PartCallback value) {
        super.setPartCallback(value);
        changeFlags |= 4;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); i++) {
                ((Transition) transitions.get(i)).setPartCallback(value);
            }
        }
    }

    @Override
    public final void prepareStart() {
        changeFlags |= 1;
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; i++) {
                ((Transition) transitions.get(i)).prepareStart();
            }
        }
    }

    @Override
    public final void prepareEnd() {
        changeFlags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) transitions.get(i)).prepareEnd();
        }
    }

    @Override
    public final void setDuration(long value) {
        // Stores the value in startDelay, the field that createAnimators reads and adds onto the
        // children's own delays.
        this.startDelay = value;
    }

    @Override
    public final String describe(String value) {
        String s = super.describe(value);
        // Each child is described with the caller's prefix plus two spaces, so its lines sit one
        // step deeper than the set's own.
        for (int i = 0; i < transitions.size(); i++) {
            s = CallUtils.withSeparator(s, "\n")
                    .append(((Transition) transitions.get(i)).describe(value.concat("  "))).toString();
        }
        return s;
    }

    // Applies the state flags already set on this set to the newly added child
    public final void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        // Example: after prepareStart and setContextHolder, changeFlags is 9, so a new child gets
        // prepareStart and setContextHolder but neither prepareEnd nor setPartCallback.
        if ((changeFlags & 1) != 0) {
            transition.prepareStart();
        }
        if ((changeFlags & 2) != 0) {
            transition.prepareEnd();
        }
        if ((changeFlags & 4) != 0) {
            transition.setPartCallback(partCallback);
        }
        if ((changeFlags & 8) != 0) {
            transition.setContextHolder(this.contextHolder);
        }
    }

    @Override
    public final void runTransitions() {

        // An empty set still fires its start listeners and then its end listeners, so anyone
        // listening sees it both begin and finish.
        if (transitions.isEmpty()) {
            notifyStartListeners();
            notifyEndListeners();
            return;
        }
        // A single values object owned by the set is bound to every child.
        TransitionValues values = new TransitionValues();
        values.owner = this;

        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) transitions.get(i)).bindValues(values);
        }

        transitionCount = transitions.size();

        if (!playTogether) {
            // Setup sequence with listeners
            for (int i = 1; i < transitions.size(); ++i) {
                // Sequence mode rebinds each child to values wrapping the child after it; with
                // children A, B, C, A gets B's wrapper, B gets C's, and C keeps the shared values.
                Transition previousTransition = (Transition) transitions.get(i - 1);
                Transition nextTransition = (Transition) transitions.get(i);
                previousTransition.bindValues(new TransitionValues(nextTransition));
            }
            // In sequence mode only the first child is run here, unlike the loop over every child
            // below.
            Transition firstTransition = (Transition) transitions.get(0);
            if (firstTransition != null) {
                firstTransition.runTransitions();
            }
        } else {
            int count = transitions.size();
            for (int i = 0; i < count; i++) {
                ((Transition) transitions.get(i)).runTransitions();
            }
        }
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot,
                         ResultDispatcher startValues, ResultDispatcher endValues,
                         ArrayList startValuesList,
                         ArrayList endValuesList ) {

        long startDelay = this.startDelay;

        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            Transition childTransition = (Transition) transitions.get(i);

            // If this transitionSet has a startDelay, then apply the startDelay
            // to the first transitions that will run. If playing together, then
            // apply the delay to all children, else just apply to the first child.
            // 设置子transition的延长时间
            if (startDelay > 0 && (playTogether || i == 0)) {
                // Example: a set delay of 100 and a child delay of 50 pass 150 to the child's
                // setDuration; a child with no delay gets 100.
                long childStartDelay = childTransition.startDelay;
                if (childStartDelay > 0) {
                    childTransition.setDuration( childStartDelay + startDelay);
                } else {
                    childTransition.setDuration(startDelay);
                }
            }
            // Every child creates its animators from the same start and end inputs, whether or not
            // it was delayed.
            childTransition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void captureStartValues(TransitionSnapshot values) {
        View view = values.view;
        // Only when the set itself targets the view does each matching child capture into the
        // shared snapshot and get added to its trackedTargets.
        if (isTargetView(view)) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = (Transition) transitions.get(i);
                if (child.isTargetView(view)) {
                    child.captureStartValues(values);
                    values.trackedTargets.add(child);
                }
            }
        }
    }

    @Override
    public final void captureEndValues(TransitionSnapshot values) {
        View view = values.view;
        // Same target checks as captureStartValues, this time for end values.
        if (isTargetView(view)) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; i++) {
                Transition child = (Transition) transitions.get(i);
                if (child.isTargetView(view)) {
                    child.captureEndValues(values);
                    values.trackedTargets.add(child);
                }
            }
        }
    }

    @Override
    public final void captureAllValues(TransitionSnapshot values) {
        // Unlike the start and end captures, no target check is made here, either on the set or on
        // the children.
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition child = (Transition) transitions.get(i);
            child.captureAllValues(values);
        }
    }


    @Override
    public final Transition addListener(TransitionListener listener) {
        // Returns this set whatever super.addListener returns.
        super.addListener(listener);
        return this;
    }

    @Override
    public final void resume(View view) {
        super.resume(view);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) transitions.get(i)).resume(view);
        }
    }

    @Override
    public final Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // A new list gives the copy its own children, each a clone whose parent is the copy, so
        // later changes to one set's list leave the other's alone.
        clone.transitions = new ArrayList();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition cloneChild = ((Transition) transitions.get(i)).clone();
            clone.transitions.add(cloneChild);
            cloneChild.parent = clone;
        }
        return clone;
    }

    @Override
    public final void cancel() {
        super.cancel();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) transitions.get(i)).cancel();
        }
    }

    @Override
    public final void addTarget(View target) {
        // Targets go to every current child and to this set's own list; children added later never
        // get them, since changeFlags has no bit for targets.
        for (int i=0; i<transitions.size(); i++) {
            ((Transition) transitions.get(i)).addTarget(target);
        }
        targets.add(target);
    }

    @Override
    public final void removeTarget(View target) {
        // Removal reaches only the children present now, mirroring addTarget.
        for (int i=0; i<transitions.size(); i++) {
            ((Transition) transitions.get(i)).removeTarget(target);
        }
        targets.remove(target);
    }
}
