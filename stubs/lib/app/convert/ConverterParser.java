// Stand-in for Joda-Time's org.joda.time.convert.PeriodConverter: parse is setInto, which fills
// the target period from the given value.
package app.convert;

import core.ConversionContext;
import core.FieldValues;
import core.WritableValue;

public interface ConverterParser extends Converter {
    void parse(WritableValue target, FieldValues values, ConversionContext context);
}
