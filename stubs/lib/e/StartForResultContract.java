// Stand-in for ActivityResultContracts.StartActivityForResult under the name the carried code uses.
package e;

public final class StartForResultContract extends c_2 {
}
