/*
 * Translates Chinese text by longest-phrase lookup in a properties table loaded from a resource,
 * with one cached converter per dictionary. The constructor loads the table into holder and builds
 * extra, the set of prefixes shared by several keys. translateText uses that set to keep
 * collecting characters while a longer phrase may still match. appendMatched then flushes the
 * collected text, either as one mapped phrase or character by character.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

/**
 * Simplified and traditional Chinese by phrase dictionaries: instance 0 reads zh2Hant.properties,
 * instance 1 zh2Hans.properties, each mapping source phrases to target phrases.
 */
public class ChineseDictionaryConverter {
    public final int kind;
    public Object holder;
    public Object extra;
    public static Class classRef;
    public static final ChineseDictionaryConverter[] instances = new ChineseDictionaryConverter[2];
    public static final String[] dictionaryFiles = new String[2];

    public ChineseDictionaryConverter(String path, int type) {
        this.kind = type;
        String prefix;
        Properties properties = new Properties();
        this.holder = properties;
        this.extra = new HashSet();
        InputStream stream = ChineseDictionaryConverter.class.getResourceAsStream(path);
        // A missing resource leaves the table empty, and translateText then returns its input
        // unchanged.
        if (stream != null) {
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(stream));
                properties.load(reader);
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }

                    stream.close();
                } catch (IOException e) {
                    ;
                }

            }
        }

        // count how many keys share each prefix; prefixes of more than one key are kept
        HashMap prefixCounts = new HashMap();
        Iterator keys = ((Properties)this.holder).keySet().iterator();

        while (true) {
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (key.length() >= 1) {
                    // Every prefix of every key is counted, the key itself included: keys "ab" and
                    // "abc" give a=2, ab=2 and abc=1, so a and ab enter extra and abc does not.
                    for (int end = 0; end < key.length(); ++end) {
                        prefix = key.substring(0, end + 1);
                        if (prefixCounts.containsKey(prefix)) {
                            Integer count = (Integer) prefixCounts.get(prefix);
                            prefixCounts.put(prefix, new Integer(count + 1));
                        } else {
                            prefixCounts.put(prefix, new Integer(1));
                        }
                    }
                }
            }

            Iterator prefixes = prefixCounts.keySet().iterator();

            while (prefixes.hasNext()) {
                prefix = (String) prefixes.next();
                if ((Integer) prefixCounts.get(prefix) > 1) {
                    ((HashSet)this.extra).add(prefix);
                }
            }

            return;
        }
    }

    public static ChineseDictionaryConverter getInstance(int index) {
        // Indexes outside 0 and 1 give null. Otherwise the converter is built once under a lock on
        // the class, with a second null check inside so that concurrent first callers share one
        // instance.
        if (index >= 0 && index < 2) {
            ChineseDictionaryConverter[] cache = instances;
            if (cache[index] == null) {
                Class lockClass = classRef;
                if (lockClass == null) {
                    lockClass = ChineseDictionaryConverter.class;
                    classRef = ChineseDictionaryConverter.class;
                }

                synchronized(lockClass) {
                    if (cache[index] == null) {
                        cache[index] = new ChineseDictionaryConverter(dictionaryFiles[index], 0);
                    }
                }
            }

            return cache[index];
        } else {
            return null;
        }
    }

    public void appendMatched(StringBuilder result, StringBuilder pending) {
        Properties table = (Properties)this.holder;

        // Tries the whole pending text as one key first; if it isn't one, the first character is
        // emitted untranslated and the shorter rest is tried again, until nothing remains.
        while(pending.length() > 0) {
            if (table.containsKey(pending.toString())) {
                result.append(table.get(pending.toString()));
                pending.setLength(0);
            } else {
                result.append("" + pending.charAt(0));
                pending.delete(0, 1);
            }
        }

    }

    public String translateText(String text) {
        Properties table = (Properties)this.holder;
        StringBuilder result = new StringBuilder();
        StringBuilder tempstr = new StringBuilder();

        for(int i = 0; i < text.length(); ++i) {
            char character = text.charAt(i);
            tempstr.append("" + character);
            // While tempstr is a prefix of several keys, matching is put off so that a longer
            // phrase can still be found.
            if (!((HashSet)this.extra).contains(tempstr.toString())) {
                if (table.containsKey(tempstr.toString())) {
                    result.append(table.get(tempstr.toString()));
                    tempstr.setLength(0);
                } else {
                    // No phrase starts with these characters, so everything before the newest
                    // character is flushed through appendMatched, and the newest one stays to
                    // begin the next attempt. With keys ab→X and abc→Y, "abd" collects a and then
                    // ab, then flushes ab as X and keeps d.
                    CharSequence pending = tempstr.subSequence(0, tempstr.length() - 1);
                    tempstr.delete(0, tempstr.length() - 1);
                    appendMatched(result, new StringBuilder(pending));
                }
            }
        }

        // Flushes what is still collected at the end of the text, such as the d above, which has
        // no entry and is copied as is.
        this.appendMatched(result, tempstr);
        return result.toString();
    }

    static {
        dictionaryFiles[0] = "zh2Hant.properties";
        dictionaryFiles[1] = "zh2Hans.properties";
    }
}
