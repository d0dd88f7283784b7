// Stand-in for kotlin.Pair (of two ints here) under the name the code uses.
package gh;

public final class ValuePair {
    private final int first;
    private final int second;

    public ValuePair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
