// Stand-in for kotlinx.coroutines' StateFlowKt under its R8 name: a is MutableStateFlow(value).
package ii;

public final class l1_2 {
    private l1_2() {
    }

    public static k1_2 a(Object value) {
        return new k1_2<>(value);
    }
}
