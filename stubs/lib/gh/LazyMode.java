// Stand-in for kotlin.LazyThreadSafetyMode under the name the carried code uses (fi.Extensions.lazy takes it).
package gh;

public enum LazyMode {
    NONE
}
