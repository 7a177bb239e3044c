/*
 * Keeps a product id for each of seven subscription plans and three super-request in-app products
 * in injected preferences, each paired with a preference holding cached details for that id. The
 * two update methods take the result of a billing details query, index the returned SkuDetails by
 * id, and overwrite the cache only for ids that came back. findSkuDetails reads that cache back by
 * id, and the list methods return the stored ids. PriceFormatter turns micro-unit amounts into
 * numbers and maps a currency code to a display symbol.
 */
package cool.f3.data.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;

import cool.f3.data.billing.model.BillingSkuDetails;
import cool.f3.utils.billing.SkuDetailsMapper;

import com.f2prateek.rx.preferences3.Preference;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * The preference fields are filled by field injection after the constructor runs, so no method
 * here should be called on an instance the injector has not finished.
 */
@Singleton
public final class BillingFunctions {
    /**
     * Each String preference holds a product id, and the BillingSkuDetails preference declared
     * after it caches the details stored for that id.
     */
    @Inject
    public Preference<String> f3Plus1WeekSubscription;
    @Inject
    public Preference<BillingSkuDetails> f3Plus1WeekSubscriptionSkuDetails;

    @Inject
    public Preference<String> f3Plus1MonthSubscription;
    @Inject
    public Preference<BillingSkuDetails> f3Plus1MonthSubscriptionSkuDetails;

    @Inject
    public Preference<String> f3Plus1MonthWithTrialSubscription;
    @Inject
    public Preference<BillingSkuDetails> f3Plus1MonthWithTrialSkuDetails;

    @Inject
    public Preference<String> f3Plus1MonthWithDiscountSubscription;
    @Inject
    public Preference<BillingSkuDetails> f3Plus1MonthWithDiscountSkuDetails;

    @Inject
    public Preference<String> f3Plus1YearSubscription;
    @Inject
    public Preference<BillingSkuDetails> f3Plus1YearSubscriptionSkuDetails;

    @Inject
    public Preference<String> f3Plus1YearWithTrialSubscription;
    @Inject
    public Preference<BillingSkuDetails> f3Plus1YearWithTrialSubscriptionSkuDetails;

    @Inject
    public Preference<String> f3Plus3MonthsSubscription;
    @Inject
    public Preference<BillingSkuDetails> f3Plus3MonthsSubscriptionSkuDetails;

    @Inject
    public Preference<String> superRequest10Sku;
    @Inject
    public Preference<BillingSkuDetails> superRequest10SkuDetails;

    @Inject
    public Preference<String> superRequest25Sku;
    @Inject
    public Preference<BillingSkuDetails> superRequest25SkuDetails;

    @Inject
    public Preference<String> superRequest50Sku;
    @Inject
    public Preference<BillingSkuDetails> superRequest50SkuDetails;

    @Inject
    public BillingFunctions() {
    }

    /**
     * The constructor is private, so the shared static formatter field is the only instance.
     */
    public static final class PriceFormatter {
        private PriceFormatter() {
        }

        /**
         * Amounts are stored in millionths of a currency unit, so 4990000 becomes 4.99f; float
         * keeps only about seven significant digits.
         */
        public final float getAmountFloat(BillingSkuDetails skuDetails) {
            return ((float) skuDetails.amountMicros) / 1_000_000f;
        }

        public final float getPriceFloat(BillingSkuDetails skuDetails) {
            return ((float) skuDetails.priceMicros) / 1_000_000f;
        }

        public final BigDecimal getPriceDecimal(BillingSkuDetails skuDetails) {
            // Dividing by 10^6 always gives a terminating decimal, so this exact divide needs no
            // rounding mode and does not throw; 4990000 gives 4.99 with no float error.
            BigDecimal priceToDecimal = new BigDecimal(skuDetails.priceMicros).divide(new BigDecimal(1_000_000));
            return priceToDecimal;
        }

        public final double getPriceDouble(BillingSkuDetails skuDetails) {
            return ((double) skuDetails.priceMicros) / 1_000_000d;
        }

        /**
         * The match ignores case, so "eur" and "EUR" both give "€"; any other code, such as "USD",
         * is returned unchanged rather than turned into a symbol.
         */
        public final String currencySymbol(String priceCurrencyCode) {
            if (StringsKt.equals("eur", priceCurrencyCode, true)) {
                return "€";
            } else {
                return priceCurrencyCode;
            }
        }
    }

    public static final PriceFormatter formatter = new PriceFormatter();

    /**
     * The map is rebuilt from the current preference values on every call, so it reflects the
     * latest cached details. If two preferences hold the same id, the later pair in this list
     * wins. An id not among them gives null.
     */
    public final BillingSkuDetails findSkuDetails(String sku) {
        return MapsKt.mapOf(
                TuplesKt.to(f3Plus1WeekSubscription.get(), f3Plus1WeekSubscriptionSkuDetails.get()),
                TuplesKt.to(f3Plus1MonthSubscription.get(), f3Plus1MonthSubscriptionSkuDetails.get()),
                TuplesKt.to(f3Plus3MonthsSubscription.get(), f3Plus3MonthsSubscriptionSkuDetails.get()),
                TuplesKt.to(f3Plus1MonthWithTrialSubscription.get(), f3Plus1MonthWithTrialSkuDetails.get()),
                TuplesKt.to(f3Plus1MonthWithDiscountSubscription.get(), f3Plus1MonthWithDiscountSkuDetails.get()),
                TuplesKt.to(f3Plus1YearSubscription.get(), f3Plus1YearSubscriptionSkuDetails.get()),
                TuplesKt.to(f3Plus1YearWithTrialSubscription.get(), f3Plus1YearWithTrialSubscriptionSkuDetails.get()),
                TuplesKt.to(superRequest10Sku.get(), superRequest10SkuDetails.get()),
                TuplesKt.to(superRequest25Sku.get(), superRequest25SkuDetails.get()),
                TuplesKt.to(superRequest50Sku.get(), superRequest50SkuDetails.get()))
                .get(sku);
    }

    /**
     * The order here differs from the order used in findSkuDetails; callers that depend on
     * position get week, month, discount, trial, three months, year, then year with trial.
     */
    public final List<String> getSubscriptionSkus() {
        return CollectionsKt.listOf(f3Plus1WeekSubscription.get(),
                f3Plus1MonthSubscription.get(),
                f3Plus1MonthWithDiscountSubscription.get(),
                f3Plus1MonthWithTrialSubscription.get(),
                f3Plus3MonthsSubscription.get(),
                f3Plus1YearSubscription.get(),
                f3Plus1YearWithTrialSubscription.get());
    }

    public final List<String> getSuperRequestSkus() {
        return CollectionsKt.listOf(superRequest10Sku.get(), superRequest25Sku.get(), superRequest50Sku.get());
    }

    /**
     * The list is rebuilt from the preferences on each call, and the match uses String equality,
     * so it is exact and case-sensitive.
     */
    public final boolean isSuperRequestSku(String sku) {
        return getSuperRequestSkus().contains(sku);
    }

    /**
     * Response code 0 is the billing library's OK code. With any other code or a null list, only a
     * debug line is logged and every cached entry keeps its old value.
     */
    public final void updateSubscriptionSkuDetails(BillingResult result, List<? extends SkuDetails> skuDetailsList) {
        if (result.getResponseCode() == 0 && skuDetailsList != null) {
            // Returned details are keyed by their own id; if the list repeats an id, the last
            // occurrence wins.
            Map<String, SkuDetails> skuDetailsBySku = MapsKt.toMap(skuDetailsList.stream()
                    .map((skuDetails) -> TuplesKt.to(skuDetails.getSku(), skuDetails))
                    .collect(Collectors.toList()));

            SkuDetails weekDetails = skuDetailsBySku.get(f3Plus1WeekSubscription.get());
            SkuDetails monthDetails = skuDetailsBySku.get(f3Plus1MonthSubscription.get());
            SkuDetails monthDiscountDetails = skuDetailsBySku.get(f3Plus1MonthWithDiscountSubscription.get());
            SkuDetails monthTrialDetails = skuDetailsBySku.get(f3Plus1MonthWithTrialSubscription.get());
            SkuDetails threeMonthsDetails = skuDetailsBySku.get(f3Plus3MonthsSubscription.get());
            SkuDetails yearDetails = skuDetailsBySku.get(f3Plus1YearSubscription.get());
            SkuDetails yearTrialDetails = skuDetailsBySku.get(f3Plus1YearWithTrialSubscription.get());

            // An id missing from the response leaves its cached details untouched rather than
            // cleared, so a plan that was not returned keeps whatever was stored before. Found
            // entries are mapped with the "subs" product type.
            if (weekDetails != null) {
                f3Plus1WeekSubscriptionSkuDetails.set(SkuDetailsMapper.map(weekDetails, "subs"));
            }

            if (monthDetails != null) {
                f3Plus1MonthSubscriptionSkuDetails.set(SkuDetailsMapper.map(monthDetails, "subs"));
            }

            if (monthDiscountDetails != null) {
                f3Plus1MonthWithDiscountSkuDetails.set(SkuDetailsMapper.map(monthDiscountDetails, "subs"));
            }

            if (monthTrialDetails != null) {
                f3Plus1MonthWithTrialSkuDetails.set(SkuDetailsMapper.map(monthTrialDetails, "subs"));
            }

            if (threeMonthsDetails != null) {
                f3Plus3MonthsSubscriptionSkuDetails.set(SkuDetailsMapper.map(threeMonthsDetails, "subs"));
            }

            if (yearDetails != null) {
                f3Plus1YearSubscriptionSkuDetails.set(SkuDetailsMapper.map(yearDetails, "subs"));
            }

            if (yearTrialDetails != null) {
                f3Plus1YearWithTrialSubscriptionSkuDetails.set(SkuDetailsMapper.map(yearTrialDetails, "subs"));
            }
        } else {
            Timber.d("ERROR BILLING INFO");
        }
    }

    /**
     * This follows the same rules as updateSubscriptionSkuDetails, but for the three super-request
     * ids. Entries are stored with the "inapp" product type, and the raw price string of each
     * found product is logged first.
     */
    public final void updateSuperRequestSkuDetails(BillingResult result, List<? extends SkuDetails> skuDetailsList) {
        if (result.getResponseCode() == 0 && skuDetailsList != null) {
            Map<String, SkuDetails> skuDetailsBySku = MapsKt.toMap(skuDetailsList.stream()
                    .map((skuDetails) -> TuplesKt.to(skuDetails.getSku(), skuDetails))
                    .collect(Collectors.toList()));

            SkuDetails detail10 = skuDetailsBySku.get(superRequest10Sku.get());
            SkuDetails detail25 = skuDetailsBySku.get(superRequest25Sku.get());
            SkuDetails detail50 = skuDetailsBySku.get(superRequest50Sku.get());

            if (detail10 != null) {
                Timber.d("I1 : " + detail10.getPrice());
                superRequest10SkuDetails.set(SkuDetailsMapper.map(detail10, "inapp"));
            }

            if (detail25 != null) {
                Timber.d("I2 : " + detail25.getPrice());
                superRequest25SkuDetails.set(SkuDetailsMapper.map(detail25, "inapp"));
            }

            if (detail50 != null) {
                Timber.d("I3 : " + detail50.getPrice());
                superRequest50SkuDetails.set(SkuDetailsMapper.map(detail50, "inapp"));
            }
        } else {
            Timber.d("ERROR BILLING INFO");
        }
    }
}
