// Stand-in for Joda-Time's PeriodFormatter: its printer, parser, locale and parse type, with parse
// handing on to the real PeriodFormatter.parseMutablePeriod.
package formatting;

import java.util.Locale;
import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodPrinter;
import parsing.ValueParser;

public final class ValueFormatter {
    public final PeriodPrinter printer;
    public final ValueParser parser;
    public final Locale locale;
    public final PeriodType valueType;

    public ValueFormatter(PeriodPrinter printer, ValueParser parser, Locale locale, PeriodType valueType) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.valueType = valueType;
    }

    /** Throws IllegalArgumentException, naming the failing position, when text is not a period. */
    public MutablePeriod parse(String text) {
        return new PeriodFormatter(printer, parser == null ? null : parser.parser)
                .withLocale(locale).withParseType(valueType).parseMutablePeriod(text);
    }
}
