/*
 * Holds seven fixed int constants named after fragment open, close and fade enter/exit transitions
 * and one fast_out_extra_slow_in entry, used as given.
 */
package unnamed;

public final class FragmentAnimIds {
    public static final int fragment_close_enter = 2130772008;
    public static final int fragment_close_exit = 2130772009;
    public static final int fragment_fade_enter = 2130772010;
    public static final int fragment_fade_exit = 2130772011;
    public static final int fragment_fast_out_extra_slow_in = 2130772012;
    public static final int fragment_open_enter = 2130772013;
    public static final int fragment_open_exit = 2130772014;
}
