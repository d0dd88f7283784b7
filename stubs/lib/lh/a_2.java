// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its R8 name.
package lh;

public enum a_2 {
    COROUTINE_SUSPENDED
}
