package j5;

import java.util.List;

/** Told of purchase updates. */
public interface x_2 {
    void onPurchasesUpdated(l_2 billingResult, List purchases);
}
