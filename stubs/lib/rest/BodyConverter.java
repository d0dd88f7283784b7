// Stand-in: retrofit2.Converter under the name app/json uses.
package rest;

@SuppressWarnings("rawtypes")
public interface BodyConverter extends retrofit2.Converter {
}
