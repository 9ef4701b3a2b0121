package unnamed;

/**
 * Screen of the purchase dialog's second link.
 */
public class PurchaseLinkCommand implements Screen {
}
