package app.convert;

import java.util.Objects;

import core.ClassSource;
import core.ConversionContext;
import core.FieldValues;
import core.WritableValue;

/**
 * Converter for ClassSource targets; callers use the shared INSTANCE.
 */
public final class ClassConverter extends BaseConverter implements ConverterParser {
    public static final ClassConverter INSTANCE = new ClassConverter();

    @Override // app.convert.Converter
    public final Class targetClass() {
        return ClassSource.class;
    }

    @Override
    public final void parse(WritableValue target, FieldValues values, ConversionContext context) {
        Objects.requireNonNull(values);
        throw null;
    }
}
