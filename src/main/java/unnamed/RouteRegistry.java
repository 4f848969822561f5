package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The in-app pages that an "arouter://app.example<path>" link can open; each path has its
 * activity's intent filter in the manifest.
 */
public final class RouteRegistry {
    public static final Set<String> supportedPaths = new HashSet<>(Arrays.asList(
            "/artist/list", "/opera/operaCollections", "/mscore/list", "/genre/list", "/acc/accList",
            "/show/showList", "/board/boardList", "/image/tinder", "/focus/list", "/fp/list", "/xmly/albumList",
            "/drama/list", "/web/web"));

    private RouteRegistry() {
    }
}
