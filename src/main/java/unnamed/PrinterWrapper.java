/*
 * Adapts a Printer to the InternalPrinter interface, which writes to any Appendable. Each printTo
 * passes StringBuffer and Writer targets directly to the matching Printer overload. For any other
 * Appendable, it prints into a temporary StringBuffer sized by estimatePrintedLength and then
 * appends that buffer in one step.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import org.joda.time.DateTimeZone;

public class PrinterWrapper implements InternalPrinter {
    public final Printer printer;

    public PrinterWrapper(Printer printer) {
        this.printer = printer;
    }

    /**
     * Returns null for a null printer instead of a wrapper, so callers must handle a null
     * InternalPrinter.
     */
    public static InternalPrinter wrap(Printer printer) {
        if (printer == null) {
            return null;
        }
        return new PrinterWrapper(printer);
    }

    @Override
    public int estimatePrintedLength() {
        return printer.estimatePrintedLength();
    }

    @Override
    public void printTo(Appendable buf, long instant, Chronology chrono, int displayOffset, DateTimeZone displayZone, Locale locale) throws IOException {
        if (buf instanceof StringBuffer) {
            StringBuffer buffer = (StringBuffer) buf;
            printer.printTo(buffer, instant, chrono, displayOffset, displayZone, locale);
        } else if (buf instanceof Writer) {
            Writer writer = (Writer) buf;
            printer.printTo(writer, instant, chrono, displayOffset, displayZone, locale);
        } else {
            // The estimate only presizes the buffer; the StringBuffer grows if the output is
            // longer.
            StringBuffer buffer = new StringBuffer(estimatePrintedLength());
            printer.printTo(buffer, instant, chrono, displayOffset, displayZone, locale);
            buf.append(buffer);
        }
    }

    @Override
    public void printTo(Appendable buf, ReadablePartial instant, Locale locale) throws IOException {
        if (buf instanceof StringBuffer) {
            StringBuffer buffer = (StringBuffer) buf;
            printer.printTo(buffer, instant, locale);
        } else if (buf instanceof Writer) {
            Writer writer = (Writer) buf;
            printer.printTo(writer, instant, locale);
        } else {
            // The same fallback as the instant overload, used here for partial date-time values.
            StringBuffer buffer = new StringBuffer(estimatePrintedLength());
            printer.printTo(buffer, instant, locale);
            buf.append(buffer);
        }
    }
}
