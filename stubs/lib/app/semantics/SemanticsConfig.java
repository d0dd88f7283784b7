// Stand-in for Compose UI's SemanticsConfiguration: the properties set on it by key, and its two
// flags; equal when properties and flags are equal.
package app.semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsConfig implements SemanticsReceiver {
    public final Map<SemanticsPropertyKey, Object> props = new LinkedHashMap<>();
    public boolean mergeDescendants;
    public boolean clearSemantics;

    public final void set(SemanticsPropertyKey key, Object value) {
        props.put(key, value);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SemanticsConfig)) {
            return false;
        }
        SemanticsConfig config = (SemanticsConfig) other;
        return props.equals(config.props) && mergeDescendants == config.mergeDescendants
                && clearSemantics == config.clearSemantics;
    }

    @Override
    public int hashCode() {
        return (props.hashCode() * 31 + Boolean.hashCode(mergeDescendants)) * 31 + Boolean.hashCode(clearSemantics);
    }
}
