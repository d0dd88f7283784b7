// Stand-in for Compose UI's ImageVector under its R8 name (no Compose in the build).
package z0;

public final class e_2 {
}
