package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the product query of the Play billing client (see BillingClient). */
public class SkuDetailsParams {
    private String type;
    private List<String> skus = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSkuType() {
        return type;
    }

    public List<String> getSkusList() {
        return skus;
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            params.skus = new ArrayList<>(skus);
            return this;
        }

        /**
         * No check for an unset type here, unlike the library, which throws.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
