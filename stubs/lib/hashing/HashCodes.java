// Stand-in for the outlined start of Epoxy's generated hashCode: values[0], then alternately
// multiplied by and added to the values that follow.
package hashing;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int... values) {
        int result = values[0];
        for (int i = 1; i < values.length; i++) {
            result = i % 2 == 1 ? result * values[i] : result + values[i];
        }
        return result;
    }
}
