// Stand-in for kotlin.coroutines.Continuation under the name the carried code uses.
package runtime;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
