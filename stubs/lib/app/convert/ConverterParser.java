// Stand-in for Joda-Time's org.joda.time.convert.PeriodConverter: parse is setInto, which fills
// the target period from the given value.
package app.convert;

import core.FieldValues;
import org.joda.time.Chronology;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.convert.Converter;

public interface ConverterParser extends Converter {
    void parse(ReadWritablePeriod target, FieldValues values, Chronology context);
}
