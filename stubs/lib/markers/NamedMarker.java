// Stand-in for kotlinx.coroutines' internal Symbol: a named marker value, compared by identity;
// kind is the id of the R8-merged class.
package markers;

public final class NamedMarker {
    public final String name;
    public final int kind;

    public NamedMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
