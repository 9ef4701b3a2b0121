/*
 * Pairs a sku string with an AppPurchase value. DefaultPurchaseItem is a concrete subclass that
 * adds nothing beyond those two fields.
 */
package unnamed;

import velbetra.pillstime.domain.model.AppPurchase;

public abstract class PurchaseItem {

	public final String sku;
	public final AppPurchase purchase;

	public PurchaseItem(String sku, AppPurchase purchase) {
		this.sku = sku;
		this.purchase = purchase;
	}

	public static class DefaultPurchaseItem extends PurchaseItem {

		public DefaultPurchaseItem(String sku, AppPurchase purchase) {
			super(sku, purchase);
		}
	}
}
