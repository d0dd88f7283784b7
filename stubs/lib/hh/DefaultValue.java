// Stand-in for the type that R8 gave the initial value of a merged property delegate.
package hh;

public class DefaultValue {
}
