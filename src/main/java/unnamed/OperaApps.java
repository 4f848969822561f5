package unnamed;

import java.util.HashMap;

/**
 * Opera kinds that this app leaves to other apps, each with the link that finds such an app.
 */
public final class OperaApps {
    public static final HashMap<String, String> apps = new HashMap<>();

    static {
        for (String name : new String[]{"黄梅戏", "越剧", "京剧", "豫剧", "秦腔", "评剧", "花鼓戏", "曲剧"}) {
            apps.put(name, "market://search?q=" + name);
        }
    }

    private OperaApps() {
    }
}
