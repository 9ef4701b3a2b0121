package me.aartikov.alligator;

/**
 * Stand-in for the alligator navigation library (not served here): the kind of a transition.
 */
public enum TransitionType {
    FORWARD, RESET, BACK
}
