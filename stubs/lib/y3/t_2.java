// Stand-in for androidx.navigation's NavControllerViewModel (a NavViewModelStoreProvider) under its R8 name.
package y3;

public interface t_2 extends r0_2 {
}
