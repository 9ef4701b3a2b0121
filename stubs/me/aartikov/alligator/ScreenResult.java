package me.aartikov.alligator;

import java.io.Serializable;

/**
 * Stand-in for the alligator navigation library (not served here): a result a screen hands back to
 * the screen that opened it.
 */
public interface ScreenResult extends Serializable {
}
