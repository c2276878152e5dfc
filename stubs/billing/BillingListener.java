// Stand-in for the billing helper's listener (billing cannot be had here): every callback is open
// and does nothing by default.
package billing;

import com.android.billingclient.api.Purchase;

public class BillingListener {
    public void onSetupSuccess(boolean isNeedRetry) {
    }

    public void onError(BillingHelper.Tag tag, int responseCode, boolean isNeedRetry) {
    }

    public void onPurchaseSuccess(Purchase purchase, boolean isNewPurchase) {
    }

    public void onConsumeFail(String purchaseToken, boolean isNeedRetry) {
    }
}
