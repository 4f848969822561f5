/*
 * Maps each VisibilityState constant's ordinal to a fixed case number from 1 to 4, so a switch can
 * branch on these numbers instead of on the constants themselves.
 */
package unnamed;

public abstract class VisibilityStateMap {
    public static final int[] $SwitchMap$unnamed$VisibilityState;

    static {
        int[] map = new int[VisibilityState.values().length];
        // Each store is guarded separately, so a constant missing at run time only leaves its slot
        // at 0 and the other cases still map.
        try {
            map[VisibilityState.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisibilityState.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisibilityState.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[VisibilityState.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$VisibilityState = map;
    }
}
