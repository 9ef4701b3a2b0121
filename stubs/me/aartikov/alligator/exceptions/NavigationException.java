package me.aartikov.alligator.exceptions;

/**
 * Stand-in for the alligator navigation library (not served here): a navigation failure.
 */
public class NavigationException extends Exception {
    public NavigationException(String message) {
        super(message);
    }
}
