// Stand-in for the Joda-Time type that ClassListConverter converts from.
package core;

public interface ClassListSource {
}
