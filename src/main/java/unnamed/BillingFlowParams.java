/*
 * Holds the parameters of a billing purchase flow. They are filled in either through Builder.build
 * or through the static setters, each of which writes one field and returns the value it wrote.
 * build checks the SkuDetails list, then copies the builder's fields across with those setters, so
 * field names differ between the two classes: builder a goes to b here, b to c, c to d and d to e,
 * while a is cleared. The instance getters read the fields back, and b_4 combines them into one
 * flag.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class BillingFlowParams {
    public String a;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean a_5;
    public String b;
    public String c;
    public String d;
    public String e;
    public int a_6 = 0;

    public BillingFlowParams() {
    }

    /**
     * Returns a new ArrayList holding the same SkuDetails references, so a caller that adds or
     * removes entries does not change the stored list. addAll throws NullPointerException if no
     * list was ever set.
     */
    public final ArrayList<SkuDetails> getSkuDetailsList() {
        ArrayList<SkuDetails> list = new ArrayList<>();
        list.addAll(skuDetailsList);
        return list;
    }

    public String b() {
        return d;
    }

    public final String c() {
        return b;
    }

    public final String d() {
        return e;
    }

    public final String e() {
        return a;
    }

    public static String c(BillingFlowParams params, String value) {
        params.e = value;
        return value;
    }

    public static String d(BillingFlowParams params, String value) {
        params.c = value;
        return value;
    }

    public static String e(BillingFlowParams params, String value) {
        params.d = value;
        return value;
    }

    // True if any optional value is set, or if no SkuDetails has an empty d().
    public final boolean b_4() {
        ArrayList<SkuDetails> list = this.skuDetailsList;
        boolean noneEmpty = true;
        // Stops at the first SkuDetails whose d() is empty. With an empty list, noneEmpty stays
        // true, so b_4 returns true.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).d().isEmpty()) {
                noneEmpty = false;
                break;
            }
        }
        return a_5 || b != null || a != null || e != null || a_6 != 0 || noneEmpty;
    }

    public BillingFlowParams(ConstructorMarker marker) {
        this();
    }

    public String a_4() {
        return c;
    }

    public boolean a_5() {
        return a_5;
    }

    public static String b(BillingFlowParams params, String value) {
        params.b = value;
        return value;
    }

    public int a_6() {
        return a_6;
    }

    public static Builder newBuilder() {
        return new Builder(null);
    }

    // Always clears the field; the given value is ignored.
    public static String a(BillingFlowParams params, String value) {
        params.a = null;
        return null;
    }

    public static int a(BillingFlowParams params, int value) {
        params.a_6 = value;
        return value;
    }

    public static ArrayList setSkuDetailsList(BillingFlowParams params, ArrayList list) {
        params.skuDetailsList = list;
        return list;
    }

    public static boolean a(BillingFlowParams params, boolean value) {
        params.a_5 = value;
        return value;
    }

    /**
     * Its fields are public and only setSkuDetails is a setter, so any other value is assigned
     * directly before build is called.
     */
    public static class Builder {
        public String a;
        public ArrayList<SkuDetails> skuDetailsList;
        public boolean a_5;
        public String b;
        public String c;
        public String d;
        public int a_6 = 0;

        public Builder() {
        }

        /**
         * Replaces any earlier list with a one-element list. A null argument is accepted here, but
         * build rejects it.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            ArrayList<SkuDetails> list = new ArrayList<>();
            list.add(skuDetails);
            this.skuDetailsList = list;
            return this;
        }

        public Builder(ConstructorMarker marker) {
            this();
        }

        public BillingFlowParams build() {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                if (skuDetails == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }
            // With a single SKU, the type and package checks are skipped. With several, every c()
            // must equal the first one's, and every d() must match the first one's. If the first
            // d() is null or empty, all the others must be null or empty too, so d() values of
            // null and "" pass together, while "p" and "q" throw.
            if (skuDetailsList.size() > 1) {
                SkuDetails first = skuDetailsList.get(0);
                String type = first.c();
                for (SkuDetails skuDetails : skuDetailsList) {
                    if (!type.equals(skuDetails.c())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String packageName = first.d();
                if (TextUtils.isEmpty(packageName)) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        if (!TextUtils.isEmpty(skuDetails.d())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                } else {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        if (!packageName.equals(skuDetails.d())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
            }

            // Each setter writes a different field, so their order does not change the result. The
            // builder's list is stored as it is, not copied.
            BillingFlowParams params = new BillingFlowParams(null);
            BillingFlowParams.a(params, (String) null);
            BillingFlowParams.b(params, a);
            BillingFlowParams.c(params, d);
            BillingFlowParams.d(params, b);
            BillingFlowParams.e(params, c);
            BillingFlowParams.a(params, a_6);
            BillingFlowParams.setSkuDetailsList(params, skuDetailsList);
            BillingFlowParams.a(params, a_5);
            return params;
        }
    }
}
