/*
 * Serves as a value key that pairs a resource id with a Resources.Theme, so a theme and id can be
 * looked up as one key.
 */
package app.cache.key;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class Key {
    public final int id;
    public final Resources.Theme theme;

    public Key(int id, Resources.Theme theme) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Key)) {
            return false;
        }
        Key key = (Key) obj;
        // The two themes are compared with equals() through Intrinsics.areEqual, and the ids must
        // be the same int.
        return Intrinsics.areEqual(this.theme, key.theme) && this.id == key.id;
    }

    @Override
    public final int hashCode() {
        // The result is id + 31 × the theme's hash, so theme must be non-null here even though
        // equals tolerates null.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return q6.c_2.n(new StringBuilder("Key(theme=").append(this.theme).append(", id="), this.id, ')');
    }
}
