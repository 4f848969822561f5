/*
 * A category entry with id, icon, title and target url, where equality and hashing cover every
 * field.
 */
package unnamed;

import java.util.Objects;

public final class CategoryItem {
    private String id;
    private int ic;
    private String icName;
    private String title;
    private String targetUrl;

    public CategoryItem(String id, int ic, String title, String targetUrl) {
        this.id = id;
        this.ic = ic;
        this.title = title;
        this.targetUrl = targetUrl;
    }

    public String getId() {
        return id;
    }

    public int getIc() {
        return ic;
    }

    public void setIc(int ic) {
        this.ic = ic;
    }

    public String getIcName() {
        return icName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof rejects null and every other type.
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        CategoryItem other = (CategoryItem) obj;
        return ic == other.ic && Objects.equals(id, other.id) && Objects.equals(icName, other.icName)
                && Objects.equals(title, other.title) && Objects.equals(targetUrl, other.targetUrl);
    }

    /**
     * Uses the same five fields as equals, so equal items hash alike. setIc and setTitle change
     * the hash, so items held in hashed collections must not be changed.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, ic, icName, title, targetUrl);
    }
}
