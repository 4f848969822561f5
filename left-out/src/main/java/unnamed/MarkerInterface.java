package unnamed;

/**
 * Declares nothing of its own; all members come from BaseMarker.
 */
public interface MarkerInterface extends BaseMarker {}
