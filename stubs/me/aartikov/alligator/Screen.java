package me.aartikov.alligator;

import java.io.Serializable;

/**
 * Stand-in for the alligator navigation library (not served here): a screen a navigator can open.
 * It travels to the started activity inside the intent.
 */
public interface Screen extends Serializable {
}
