/*
 * Lists the purchasable products: a pro unlock, ad removal, and one- and three-month
 * subscriptions.
 */
package velbetra.pillstime.domain.model;

public enum AppPurchase {
    PRO,
    DISABLE_ADS,
    THREE_MONTH_SUBSCRIPTION,
    ONE_MONTH_SUBSCRIPTION
}
