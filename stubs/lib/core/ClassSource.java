// Stand-in for the Joda-Time type that ClassConverter converts from.
package core;

public interface ClassSource {
}
