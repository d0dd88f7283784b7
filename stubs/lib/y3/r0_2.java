// Stand-in for androidx.navigation's NavViewModelStoreProvider under its R8 name.
package y3;

public interface r0_2 {
}
