// Stand-in: a library type under its R8 name that one R8-grouped lambda takes (no job uses it).
package bi;

public final class b_2 {
}
