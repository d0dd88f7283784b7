/*
 * Declares the converter whose supported type is ClassSource, shared through the single INSTANCE.
 * The class returned by getSupportedType is also what BaseConverter's toString puts between the
 * brackets, as in Converter[core.ClassSource].
 */
package app.convert;

import java.util.Objects;

import core.ClassSource;
import org.joda.time.Chronology;
import core.FieldValues;
import org.joda.time.ReadWritablePeriod;

public final class ClassConverter extends BaseConverter implements ConverterParser {
    public static final ClassConverter INSTANCE = new ClassConverter();

    @Override // org.joda.time.convert.Converter
    public final Class getSupportedType() {
        return ClassSource.class;
    }

    @Override
    public final void parse(ReadWritablePeriod target, FieldValues values, Chronology context) {
        Objects.requireNonNull(values);
        throw null;
    }
}
