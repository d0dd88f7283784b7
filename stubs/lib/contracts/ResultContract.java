// Stand-in for ActivityResultContracts.StartActivityForResult under the name the carried code uses.
package contracts;

public final class ResultContract extends e.c_2 {
}
