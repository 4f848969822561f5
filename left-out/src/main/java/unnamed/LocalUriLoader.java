/*
 * Accepts a Uri only when its scheme is in LOCAL_SCHEMES, then pairs a UriKey for that Uri with a
 * fetcher built from the factory's content resolver and flag. Both methods cast their argument to
 * Uri, so any other type fails with ClassCastException.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import j$.util.DesugarCollections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds load data for local URIs with the file, content and android.resource schemes.
 */
public final class LocalUriLoader implements Decoder {
    /**
     * The set is unmodifiable and holds no null, so a Uri with no scheme gets false from handles.
     */
    public static final Set<String> LOCAL_SCHEMES =
            DesugarCollections.unmodifiableSet(new HashSet<>(Arrays.asList(
                    ContentResolver.SCHEME_FILE,
                    ContentResolver.SCHEME_CONTENT,
                    ContentResolver.SCHEME_ANDROID_RESOURCE)));
    /**
     * Supplies the content resolver, the flag and the kind that decide which fetcher buildLoadData
     * creates.
     */
    public final LocalUriFactory factory;

    public LocalUriLoader(LocalUriFactory factory) {
        this.factory = factory;
    }

    @Override
    public final boolean handles(Object o) {
        Uri uri = (Uri) o;
        String scheme = uri.getScheme();
        return LOCAL_SCHEMES.contains(scheme);
    }

    @Override
    public final LoadData buildLoadData(
            Object s, int width, int height, Options options) {
        Uri uri = (Uri) s;
        UriKey key = new UriKey(uri);
        LocalUriFactory factory = this.factory;
        UriDataFetcher fetcher;
        // The factory's kind selects which fetcher reads the URI
        switch (factory.kind) {
            case 0:
                // Kinds 0 and 1 both build a LocalUriFetcher and differ only in its last argument;
                // every other kind builds a MediaUriFetcher.
                fetcher = new LocalUriFetcher(factory.contentResolver, uri, factory.flag, 0);
                break;
            case 1:
                fetcher = new LocalUriFetcher(factory.contentResolver, uri, factory.flag, 1);
                break;
            default:
                Object state = MediaUriFetcher.STATE;
                fetcher = new MediaUriFetcher(factory.contentResolver, uri, factory.flag);
                break;
        }
        // The key depends on the Uri alone, so width, height and options never change it.
        return new LoadData(key, fetcher);
    }


}
