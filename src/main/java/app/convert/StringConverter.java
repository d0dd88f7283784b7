/*
 * Parses a String into a writable period-like target. The target's field values are zeroed first,
 * then the formatter from x_2.B0() parses the whole string into the target. Unparsed leftover
 * input and failed parses both end in an exception rather than a partial result.
 */
package app.convert;

import com.facebook.internal.x_2;

import org.joda.time.Chronology;
import core.FieldValues;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;

import formatting.ValueFormatter;

import impl.BaseWritableValue;

import java.util.Locale;

import parsing.ValueParser;

public final class StringConverter extends BaseConverter implements ConverterParser {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override // org.joda.time.convert.Converter
    public final Class getSupportedType() {
        return String.class;
    }

    @Override
    public final void parse(ReadWritablePeriod target, FieldValues values, Chronology context) {
        // The values argument is really the source object and is cast straight to String, so a
        // non-String argument throws ClassCastException here.
        String str = (String) (Object) values;
        ValueFormatter formatter = x_2.B0();
        FieldValues fields = (FieldValues) target;
        // Reset all values to zero before parsing.
        int[] cleared = new int[fields.size()];
        int[] current = fields.values;
        // Zeroing first means that fields missing from the text stay 0 instead of keeping earlier
        // values; the copy covers the target's whole values array.
        System.arraycopy(cleared, 0, current, 0, current.length);
        ValueParser parser = (ValueParser) formatter.parser;
        if (parser != null) {
            // A returned position equal to str.length() means every character was consumed and the
            // method returns; any smaller position, including a negative one, leads to the
            // exception below.
            int position = parser.parseInto(target, str, 0, (Locale) formatter.locale);
            if (position < str.length()) {
                if (position < 0) {
                    BaseWritableValue writable = (BaseWritableValue) target;
                    PeriodType formatterType = formatter.valueType;
                    PeriodType targetType = writable.valueType;
                    // Parse again with the target's type; the result is discarded.
                    ValueFormatter retry = targetType != formatterType ? new ValueFormatter(formatter.printer, formatter.parser, formatter.locale, targetType) : formatter;
                    // If this second parse throws, its exception escapes in place of the generic
                    // one below.
                    retry.parse(str);
                }
                throw new IllegalArgumentException("Invalid format: \"" + str + "\"");
            }
            return;
        }
        // This is reached when the formatter's parser is null, so text cannot be read at all.
        throw new UnsupportedOperationException("Parsing not supported");
    }
}
