// Stand-in: a library type under its R8 name that one R8-grouped lambda names (no job uses it).
package cj;

public final class v_2 {
}
