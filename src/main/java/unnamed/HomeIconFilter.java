package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Which entrance icons to drop: 1 (VIP) the promotions, 2 those without any icon to show,
 * 3 (no WeChat) those that open a WeChat mini program.
 */
public final class HomeIconFilter implements Function1<CategoryItem, Boolean> {
    public final int type;

    public HomeIconFilter(int type) {
        this.type = type;
    }

    @Override
    public Boolean invoke(CategoryItem item) {
        switch (type) {
            case 1:
                return item.getId() != null && item.getId().startsWith("ad");
            case 2:
                return item.getIc() == 0 && (item.getIcName() == null || !item.getIcName().startsWith("http"));
            default:
                return "map".equals(item.getId()) || "minamap".equals(item.getId());
        }
    }
}
