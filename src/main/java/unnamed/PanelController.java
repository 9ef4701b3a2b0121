/*
 * Contract for showing, hiding and resetting a panel and querying its state.
 */
package unnamed;

public interface PanelController {

    void show();

    boolean isShown();

    void hide();

    boolean isHidden();

    void reset();

    boolean isAnimating();
}
