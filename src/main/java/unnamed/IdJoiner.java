package unnamed;

import java.util.Collection;

/**
 * Writes ids as an SQL list "(1,2,3)" for an IN clause; ids are numbers, so nothing is quoted.
 */
public final class IdJoiner {
    public static String join(Collection<Long> ids) {
        StringBuilder builder = new StringBuilder("(");
        boolean first = true;
        for (Long id : ids) {
            if (!first) builder.append(',');
            builder.append(id);
            first = false;
        }
        return builder.append(')').toString();
    }
}
