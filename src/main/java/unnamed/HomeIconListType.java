/*
 * Gson type token for an ArrayList of CategoryItem; the subclass keeps the generic type at runtime
 * for parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class HomeIconListType extends TypeToken<ArrayList<CategoryItem>> {
}
