/*
 * Holds one artist name, a count that starts at 1 and a checked flag; equals and hashCode use only
 * the name, so collections merge entries for the same artist.
 */
package com.telnovan.huangmei.entity;

import java.io.Serializable;

public class CheckArtist implements Serializable {
    public String artistName;
    public int count;
    public boolean checked;

    public CheckArtist(String artistName) {
        this.artistName = artistName;
        count = 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CheckArtist)) {
            return false;
        }
        // The argument's artistName must be non-null, since equals is called on it.
        return ((CheckArtist) obj).artistName.equals(artistName);
    }

    @Override
    public int hashCode() {
        return artistName == null ? 0 : artistName.hashCode();
    }

    @Override
    public String toString() {
        // For example, name A with count 3 prints A的唱段(3).
        return artistName + "的唱段(" + count + ")";
    }
}
