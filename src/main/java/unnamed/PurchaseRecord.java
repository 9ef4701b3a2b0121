/*
 * Wraps one purchase as its raw JSON text plus signature, parsing the text once into a JSONObject
 * that the getters read with opt defaults, so a missing key does not throw. Equality compares both
 * the JSON text and the signature, while hashCode uses only the text, so equal records always hash
 * alike. PurchasesResult pairs a list of records with a BillingResult but keeps only the list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.billingclient.api.BillingResult;

public class PurchaseRecord {
    public final String json;
    public final JSONObject jsonObject;
    public final String signature;

    /**
     * Parsing in the constructor makes malformed JSON fail here with JSONException rather than
     * later in the getters.
     */
    public PurchaseRecord(final String json, final String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.jsonObject = new JSONObject(json);
    }

    /**
     * Maps the stored purchaseState so that 4 becomes 2 and any other value becomes 1, including a
     * missing key, which defaults to 1.
     */
    public int getPurchaseState() {
        int purchaseState;
        if ((purchaseState = this.jsonObject.optInt("purchaseState", 1)) != 4) {
            purchaseState = 1;
        }
        else {
            purchaseState = 2;
        }
        return purchaseState;
    }

    /**
     * Prefers the token key and falls back to purchaseToken when token is absent.
     */
    public String getPurchaseToken() {
        return this.jsonObject.optString("token", this.jsonObject.optString("purchaseToken"));
    }

    public String getSignature() {
        return this.signature;
    }

    public String getProductId() {
        return this.jsonObject.optString("productId");
    }

    @Override
    public boolean equals(final Object other) {
        boolean result;
        if (this == other) {
            result = true;
        }
        else {
            if (!(other instanceof PurchaseRecord)) {
                result = false;
            }
            else {
                final PurchaseRecord purchase = (PurchaseRecord) other;
                // TextUtils.equals treats two nulls as equal, so a pair of null signatures still
                // matches.
                if (TextUtils.equals(this.json, purchase.getOriginalJson()) && TextUtils.equals(this.signature, purchase.getSignature())) {
                    result = true;
                }
                else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.json.hashCode();
    }

    /**
     * The result is the fixed prefix followed by the JSON text, or the prefix alone when that text
     * is empty.
     */
    @Override
    public String toString() {
        final String value = String.valueOf(this.json);
        String concat;
        if (value.length() != 0) {
            concat = "Purchase. Json: ".concat(value);
        }
        else {
            concat = new String("Purchase. Json: ");
        }
        return concat;
    }

    /**
     * A missing acknowledged key counts as acknowledged.
     */
    public boolean isAcknowledged() {
        return this.jsonObject.optBoolean("acknowledged", true);
    }

    public String getOriginalJson() {
        return this.json;
    }

    public static class PurchasesResult {
        public final List<PurchaseRecord> purchases;

        /**
         * The BillingResult argument is not stored.
         */
        public PurchasesResult(final BillingResult billingResult, final List<PurchaseRecord> purchases) {
            this.purchases = purchases;
        }

        public List<PurchaseRecord> getPurchases() {
            return this.purchases;
        }
    }
}
