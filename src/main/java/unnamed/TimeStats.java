/*
 * Holds five long time values as public fields, with no logic.
 */
package unnamed;

public final class TimeStats {
    public long fifthTime;
    public long firstTime;
    public long fourthTime;
    public long secondTime;
    public long thirdTime;
}
