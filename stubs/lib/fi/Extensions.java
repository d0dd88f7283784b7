// Stand-in: a Boolean? == true check under the name the carried code uses.
package fi;

public final class Extensions {
    private Extensions() {
    }

    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
