/*
 * Declares a text parser that fills a ParseBucket starting from a given position.
 */
package unnamed;

public interface TextParser {
    int estimateParsedLength();

    int parseInto(ParseBucket bucket, CharSequence text, int position);
}
