// Stand-in for Google Play Billing's Purchase (billing cannot be had here): the store's purchase
// record, its JSON data and token.
package com.android.billingclient.api;

public class Purchase {
    private final String originalJson;
    private final String purchaseToken;

    public Purchase(String originalJson, String purchaseToken) {
        this.originalJson = originalJson;
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** The purchase's original JSON data. */
    public String a() {
        return originalJson;
    }
}
