/*
 * Mutable model for one artist tab. It holds the label text, an id, a field name, a checked flag
 * and a badge string. The badge starts as "0" and the order starts as 0.
 */
package unnamed;

public final class ArtistTab {

	private int id;
	private String badge;

	private String field;
	private int order;
	private boolean isChecked;
	private String text;

	public ArtistTab(String text, int id, int mask) {
		// Bit 16 unset means checked, and bit 2 set forces the id to 0. Example: mask 18 gives an
		// unchecked tab with id 0. The field is always empty.
		this(text, "", (mask & 16) == 0, (mask & 2) != 0 ? 0 : id);
	}

	public ArtistTab(String text, String field, boolean isChecked, int id) {
		this.text = text;
		this.id = id;
		this.field = field;
		this.order = 0;
		this.isChecked = isChecked;
		this.badge = "0";
	}

	public final String getBadge() {
		return this.badge;
	}

	public final String getField() {
		return this.field;
	}

	public final int getId() {
		return this.id;
	}

	public final String getText() {
		return this.text;
	}

	public final boolean isChecked() {
		return this.isChecked;
	}

	public final void setBadge(String badge) {
		this.badge = badge;
	}

	public final void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public final void setText(String text) {
		this.text = text;
	}
}
