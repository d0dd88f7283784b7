// Stand-in for Joda-Time's PeriodPrinter: it holds the real printer.
package parsing;

import org.joda.time.format.PeriodPrinter;

public final class ValuePrinter {
    public final PeriodPrinter printer;

    public ValuePrinter(PeriodPrinter printer) {
        this.printer = printer;
    }
}
