/*
 * Adapter that exposes a fixed SourceNode as a SourceProvider and always reports itself as
 * inactive.
 */
package unnamed;

public final class SourceWrapper implements SourceProvider {
	public final SourceNode source;

	public SourceWrapper(SourceNode source) {
		super();
		this.source = source;
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final SourceNode getSource() {
		return this.source;
	}
}
