// Stand-in for the app's Google Play Billing helper (the store cannot be had here). It answers
// unpaid: a purchase reports BILLING_UNAVAILABLE through onError. Only a test's own call to
// setTestPurchase makes the next purchase report success instead.
package billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

public class BillingHelper {
    public enum Tag { SETUP, PURCHASE, CONSUME }

    public static final int BILLING_UNAVAILABLE = 3;
    private static Purchase testPurchase;
    private BillingListener listener;

    public static void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    public BillingHelper setup() {
        return this;
    }

    public BillingHelper addListener(Activity activity, BillingListener listener) {
        this.listener = listener;
        return this;
    }

    public BillingHelper build(Activity activity) {
        listener.onSetupSuccess(false);
        return this;
    }

    public void purchaseInApp(Activity activity, String productId) {
        Purchase purchase = testPurchase;
        testPurchase = null;
        if (purchase == null) {
            listener.onError(Tag.PURCHASE, BILLING_UNAVAILABLE, false);
        } else {
            listener.onPurchaseSuccess(purchase, true);
        }
    }

    public void consume(Activity activity, String purchaseToken) {
    }
}
