// Stand-in for Joda-Time's PeriodParser: parseInto hands on to the real parser, which parses into
// a MutablePeriod of the target's period type; the parsed values are then written into the target.
package parsing;

import impl.BaseWritableValue;
import java.util.Locale;
import org.joda.time.MutablePeriod;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.format.PeriodParser;

public final class ValueParser {
    public final PeriodParser parser;

    public ValueParser(PeriodParser parser) {
        this.parser = parser;
    }

    /** Returns the position after the parsed text, or the complement of the failing position. */
    public int parseInto(ReadWritablePeriod target, String text, int position, Locale locale) {
        BaseWritableValue period = (BaseWritableValue) target;
        MutablePeriod parsed = new MutablePeriod(period.valueType);
        int end = parser.parseInto(parsed, text, position, locale);
        for (int i = 0; i < parsed.size(); i++) {
            period.values[i] = parsed.getValue(i);
        }
        return end;
    }
}
