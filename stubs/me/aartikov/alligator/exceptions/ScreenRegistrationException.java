package me.aartikov.alligator.exceptions;

/**
 * Stand-in for the alligator navigation library (not served here): a navigation failure.
 */
public class ScreenRegistrationException extends NavigationException {
    public ScreenRegistrationException(String message) {
        super(message);
    }
}
