// Stand-in for Joda-Time's org.joda.time.convert.Converter: targetClass is getSupportedType.
package app.convert;

public interface Converter {
    Class targetClass();
}
