package app.convert;

import java.util.Objects;

import core.ClassListSource;
import core.ConversionContext;
import core.FieldValues;
import core.WritableValue;

/**
 * Converter for ClassListSource targets; callers use the shared INSTANCE.
 */
public final class ClassListConverter extends BaseConverter implements ConverterParser {
    public static final ClassListConverter INSTANCE = new ClassListConverter();

    @Override // app.convert.Converter
    public final Class targetClass() {
        return ClassListSource.class;
    }

    @Override
    public final void parse(WritableValue target, FieldValues values, ConversionContext context) {
        Objects.requireNonNull(values);
        throw null;
    }
}
