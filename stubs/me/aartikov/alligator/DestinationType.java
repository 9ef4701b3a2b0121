package me.aartikov.alligator;

/**
 * Stand-in for the alligator navigation library (not served here): the kind of a navigation target.
 */
public enum DestinationType {
    FRAGMENT, FLOW_FRAGMENT
}
