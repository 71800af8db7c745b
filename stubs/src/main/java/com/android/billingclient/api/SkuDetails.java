// Stand-in for Google Play Billing: SkuDetails, a SKU's price as JSON. The stand-in BillingClient
// makes the price up from the SKU id: the id's digits are the price in hundredths (coins_499 ->
// 4.99), 0.99 when it has none, in the default locale's currency.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Currency;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    static SkuDetails withLocalPrice(String sku, String type, Currency currency) {
        String digits = sku.replaceAll("\\D", "");
        // The last 7 digits at most, so the price stays within an int of hundredths.
        long hundredths = digits.isEmpty() ? 99 : Long.parseLong(digits.substring(Math.max(0, digits.length() - 7)));
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        try {
            return new SkuDetails(new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("price", format.format(hundredths / 100.0))
                    .put("price_amount_micros", hundredths * 10_000)
                    .put("price_currency_code", currency.getCurrencyCode())
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }
}
