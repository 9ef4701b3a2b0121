package me.aartikov.alligator.exceptions;

/**
 * Stand-in for the alligator navigation library (not served here): a navigation failure.
 */
public class ActivityResolvingException extends NavigationException {
    public ActivityResolvingException(String message) {
        super(message);
    }
}
