// Stand-in: a library type under its R8 name that the R8-grouped lambdas test or take (no job
// uses it).
package jl;

public final class i_2 {
}
