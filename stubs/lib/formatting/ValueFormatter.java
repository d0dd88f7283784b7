// Stand-in for Joda-Time's PeriodFormatter: its printer, parser, locale and parse type, with parse
// handing on to the real PeriodFormatter.parseMutablePeriod.
package formatting;

import core.ValueType;
import java.util.Locale;
import org.joda.time.MutablePeriod;
import org.joda.time.format.PeriodFormatter;
import parsing.ValueParser;
import parsing.ValuePrinter;

public final class ValueFormatter {
    public final ValuePrinter printer;
    public final ValueParser parser;
    public final Locale locale;
    public final ValueType valueType;

    public ValueFormatter(ValuePrinter printer, ValueParser parser, Locale locale, ValueType valueType) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.valueType = valueType;
    }

    /** Throws IllegalArgumentException, naming the failing position, when text is not a period. */
    public MutablePeriod parse(String text) {
        return new PeriodFormatter(printer == null ? null : printer.printer, parser == null ? null : parser.parser)
                .withLocale(locale).withParseType(valueType == null ? null : valueType.type).parseMutablePeriod(text);
    }
}
