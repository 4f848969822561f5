/*
 * Loads a character table once into a shared instance that holds one map per direction, then
 * translates strings character by character with those maps. loadConversionTable must run before
 * convert or reverseConvert, because it fills the maps they read.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Simplified and traditional Chinese by a character table, /cfg/ts.tab, which holds
 * traditional-simplified pairs: convert gives simplified text, reverseConvert traditional.
 */
public final class ChineseConverter {
    public Object primary;
    public Object secondary;
    public static ChineseConverter instance;
    public final int type;

    public ChineseConverter(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Reads the resource one char at a time, and every character, line breaks included, is paired
     * by position: text "abcd" maps a to b and c to d forward, and b to a and d to c backward.
     * Later calls return the cached instance without reading again.
     */
    public static ChineseConverter loadConversionTable() throws IOException {
        if (instance == null) {
            ChineseConverter holder = new ChineseConverter(0, false);
            ArrayList<Character> chars = new ArrayList<>();
            BufferedReader reader =new BufferedReader(new InputStreamReader(ChineseConverter.class.getResourceAsStream("/cfg/ts.tab"), "UTF-8"));
            while (true) {
                int code = reader.read();
                if (code == -1) {
                    reader.close();
                    // An odd character count leaves the last char unpaired, so the table is
                    // refused with an IOException and no instance is cached.
                    if (chars.size() % 2 == 0) {
                        holder.primary = new HashMap();
                        holder.secondary = new HashMap();
                        for (int i2 = 0; i2 < chars.size(); i2 += 2) {
                            HashMap forward = (HashMap) holder.primary;
                            Character key = chars.get(i2);
                            int i3 = i2 + 1;
                            forward.put(key, chars.get(i3));
                            ((HashMap) holder.secondary).put(chars.get(i3), chars.get(i2));
                        }
                        instance = holder;
                        break;
                    }
                    throw new IOException("The conversion table may be damaged or not exists");
                }
                chars.add((char) code);
            }
        }
        return instance;
    }

    public String reverseConvert(String s) {
        char[] r = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            HashMap table = (HashMap) this.secondary;
            if (table.get(c) == null) {
                r[i] = c;
            } else {
                r[i] = (Character) table.get(c);
            }
        }
        return new String(r);
    }

    /**
     * The output has the input's length; characters absent from the forward map are copied
     * unchanged, so text with no table entries comes back equal.
     */
    public String convert(String s) {
        char[] r = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            HashMap table = (HashMap) this.primary;
            if (table.get(c) == null) {
                r[i] = c;
            } else {
                r[i] = (Character) table.get(c);
            }
        }
        return new String(r);
    }
}
