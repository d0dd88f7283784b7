/*
 * Declares the converter whose supported type is ClassListSource, shared through the single
 * INSTANCE. The class returned by getSupportedType is also what BaseConverter's toString puts
 * between the brackets, as in Converter[core.ClassListSource].
 */
package app.convert;

import java.util.Objects;

import core.ClassListSource;
import org.joda.time.Chronology;
import core.FieldValues;
import org.joda.time.ReadWritablePeriod;

public final class ClassListConverter extends BaseConverter implements ConverterParser {
    public static final ClassListConverter INSTANCE = new ClassListConverter();

    @Override // org.joda.time.convert.Converter
    public final Class getSupportedType() {
        return ClassListSource.class;
    }

    @Override
    public final void parse(ReadWritablePeriod target, FieldValues values, Chronology context) {
        Objects.requireNonNull(values);
        throw null;
    }
}
