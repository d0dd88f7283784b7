// Stand-in for Joda-Time's Chronology as the converters take it (they never read it).
package core;

public interface ConversionContext {
}
