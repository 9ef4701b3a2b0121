package unnamed;

/**
 * A screen the app navigates to (the navigation library's Screen).
 */
public interface Screen extends me.aartikov.alligator.Screen {
}
