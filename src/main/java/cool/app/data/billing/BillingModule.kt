/*
 * Supplies, through Dagger, one persisted Preference<SkuDetails> per purchasable product, each
 * stored under its own SharedPreferences key and told apart by a @Named qualifier. Every provider
 * builds a hard-coded SkuDetails as a fallback and passes it, with the shared converter, to
 * RxSharedPreferences.getObject. Reading a preference returns that fallback until a value is
 * written under the key. After that, SkuDetailsConverter decodes the stored Base64 protobuf.
 * Because each binding is @Singleton, every injection site in the component gets the same
 * Preference object for a given name.
 */
package cool.app.data.billing

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.Preference.Converter
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.data.billing.Billing.SkuDetails
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Named

@Module
class BillingModule {

    /**
     * One converter instance serves every preference below, which works because the class has no
     * fields to share.
     */
    @Singleton
    @Provides
    fun skuDetailsConverter(): Converter<SkuDetails> {
        return SkuDetailsConverter()
    }

    @Singleton
    @Provides
    @Named("f3Plus1WeekSubscriptionSkuDetails")
    fun provideWeeklySkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // This fallback is used only while the key holds nothing. run scopes the builder, so the
        // assignments set its fields and build() becomes the result. priceAmountMicros pairs with
        // the display price at a ratio of one million, e.g. 3990000 against "3.99".
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"plus_1week_subscription_tier3v1\",\"type\":\"subs\",\"title\":\"Sample Premium (app.example)\",\"name\":\"Sample Premium\",\"description\":\"Sample Premium\",\"price\":\"€4.49\",\"price_amount_micros\":4490000,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\",\"subscriptionPeriod\":\"P1W\"}"
            priceAmountMicros = 3990000
            price = "3.99$"
            priceCurrencyCode = "$"
            build()
        }
        // The returned Preference reads the key lazily on each get() and emits through
        // asObservable() when the key changes, so providing it at injection time does not touch
        // stored data.
        return rxSharedPreferences.getObject("f3_plus.subscription.1_week.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("f3Plus1MonthSubscriptionSkuDetails")
    fun provideMonthlySkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // This has the same shape as the weekly fallback with the monthly amount: 9990000 micros
        // shown as "9.99€".
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"plus_monthly_subscription_tier8v1\",\"type\":\"subs\",\"title\":\"Sample Premium (app.example)\",\"name\":\"Sample Premium\",\"description\":\"Sample Premium\",\"price\":\"€9.99\",\"price_amount_micros\":9990000,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\",\"subscriptionPeriod\":\"P1M\"}"
            priceAmountMicros = 9990000
            price = "9.99€"
            priceCurrencyCode = "$"
            build()
        }
        // This key differs from the weekly one only in its period segment. Renaming a key leaves
        // anything saved under the old name unread, since nothing here migrates values.
        return rxSharedPreferences.getObject("f3_plus.subscription.1_month.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("f3Plus1MonthWithTrialSkuDetails")
    fun provideMonthlyTrialSkuDetails(
            rxSharedPreferences: RxSharedPreferences,
            converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // Unlike the plain monthly fallback, this one also sets trialPeriodInDays = 3, so a trial
        // length is present even before any details have been stored.
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"plus_monthly_dscnt_subscription_tier8v1\",\"type\":\"subs\",\"title\":\"Sample Premium (app.example)\",\"name\":\"Sample Premium\",\"description\":\"Sample Premium\",\"price\":\"€9.99\",\"price_amount_micros\":9990000,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\",\"subscriptionPeriod\":\"P1M\",\"introductoryPriceAmountMicros\":4490000,\"introductoryPricePeriod\":\"P1M\",\"introductoryPrice\":\"€4.49\",\"introductoryPriceCycles\":1}"
            priceAmountMicros = 11990000
            price = "11.99$"
            trialPeriodInDays = 3
            priceCurrencyCode = "$"
            build()
        }
        return rxSharedPreferences.getObject("f3_plus.subscription.1_month_with_trial.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("f3Plus1MonthWithDiscountSkuDetails")
    fun provideMonthlyDiscountSkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // This fallback carries an introductory price alongside the regular one. The intro is
        // 4490000 micros ("4.49€") against a regular 9990000 ("9.99€"), about 45 percent of the
        // regular price.
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"plus_monthly_dscnt_subscription_tier8v1\",\"type\":\"subs\",\"title\":\"Sample Premium (app.example)\",\"name\":\"Sample Premium\",\"description\":\"Sample Premium\",\"price\":\"€9.99\",\"price_amount_micros\":9990000,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\",\"subscriptionPeriod\":\"P1M\",\"introductoryPriceAmountMicros\":4490000,\"introductoryPricePeriod\":\"P1M\",\"introductoryPrice\":\"€4.49\",\"introductoryPriceCycles\":1}"
            priceAmountMicros = 9990000
            price = "9.99€"
            introductoryPrice = "4.49€"
            introductoryPriceAmountMicros = 4490000
            priceCurrencyCode = "$"
            build()
        }
        return rxSharedPreferences.getObject("f3_plus.subscription.1_month_with_discount.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("f3Plus3MonthsSubscriptionSkuDetails")
    fun provideQuarterlySkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // This is a raw string literal, so the JSON needs no escaped quotes. The space after the
        // opening triple quotes becomes part of the stored originalJson.
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= """ {"productId":"plus_3months_subscription_tier19v1","type":"subs","title":"Sample Premium (app.example)","name":"Sample Premium","description":"Sample Premium","price":"€22.99","price_amount_micros":22990000,"price_currency_code":"EUR","skuDetailsToken":"SKU_DETAILS_TOKEN","subscriptionPeriod":"P3M"}"""
            // 19990000 micros corresponds to the "19.99$" display string.
            priceAmountMicros = 19990000
            price = "19.99$"
            priceCurrencyCode = "$"
            build()
        }
        return rxSharedPreferences.getObject("f3_plus.subscription.3_months.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("f3Plus1YearSubscriptionSkuDetails")
    fun provideYearlySkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // This is the yearly fallback: 39990000 micros shown as "39.99$".
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"plus_1year_subscription_tier39v1\",\"type\":\"subs\",\"title\":\"Sample Premium (app.example)\",\"name\":\"Sample Premium\",\"description\":\"Sample Premium\",\"price\":\"€44.99\",\"price_amount_micros\":44990000,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\",\"subscriptionPeriod\":\"P1Y\"}"
            priceAmountMicros = 39990000
            price = "39.99$"
            priceCurrencyCode = "$"
            build()
        }
        return rxSharedPreferences.getObject("f3_plus.subscription.1_year.sku_details", defaultDetails, converter)
    }


    @Singleton
    @Provides
    @Named("f3Plus1YearWithTrialSubscriptionSkuDetails")
    fun provideYearlyTrialSkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // It uses the same amounts as the plain yearly fallback but adds trialPeriodInDays = 3.
        // Its originalJson likewise carries a freeTrialPeriod of "P3D".
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"plus_1year_trial_subscription_tier39v1\",\"type\":\"subs\",\"title\":\"Sample Premium (app.example)\",\"name\":\"Sample Premium\",\"description\":\"Sample Premium\",\"price\":\"€44.99\",\"price_amount_micros\":44990000,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\",\"subscriptionPeriod\":\"P1Y\",\"freeTrialPeriod\":\"P3D\"}"
            priceAmountMicros = 39990000
            price = "39.99$"
            trialPeriodInDays = 3
            priceCurrencyCode = "$"
            build()
        }
        return rxSharedPreferences.getObject("f3_plus.subscription.1_year_with_trial.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("superRequest10SkuDetails")
    fun provideSuperRequests10SkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // This is a one-time ("inapp") product rather than a subscription, so no period, trial or
        // introductory fields are set. 3779155 micros is shown rounded as "3.78€".
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"super_request_10_tier1\",\"type\":\"inapp\",\"title\":\"10 Super Requests (app.example)\",\"name\":\"10 Super Requests\",\"description\":\"10 Super Requests\",\"price\":\"€3.78\",\"price_amount_micros\":3779155,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\"}"
            priceAmountMicros = 3779155
            price = "3.78€"
            priceCurrencyCode = "$"
            build()
        }
        // The key sits under purchases.* rather than f3_plus.*, which keeps one-time products
        // apart from the subscription keys.
        return rxSharedPreferences.getObject("purchases.super_request.10.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("superRequest25SkuDetails")
    fun provideSuperRequests25SkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // The micros value keeps the unrounded amount: 7108789 micros rounds to the "7.11€"
        // display string.
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"super_request_25_tier1\",\"type\":\"inapp\",\"title\":\"25 Super Requests (app.example)\",\"name\":\"25 Super Requests\",\"description\":\"25 Super Requests\",\"price\":\"€7.11\",\"price_amount_micros\":7108789,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\"}"
            priceAmountMicros = 7108789
            price = "7.11€"
            priceCurrencyCode = "$"
            build()
        }
        return rxSharedPreferences.getObject("purchases.super_request.25.sku_details", defaultDetails, converter)
    }

    @Singleton
    @Provides
    @Named("superRequest50SkuDetails")
    fun provideSuperRequests50SkuDetails(
        rxSharedPreferences: RxSharedPreferences,
        converter: Converter<SkuDetails>
    ): Preference<SkuDetails> {
        // This is the largest pack: 9447887 micros, shown as "9.45€".
        val defaultDetails = SkuDetails.newBuilder().run {
            originalJson= "{\"productId\":\"super_request_50_tier1\",\"type\":\"inapp\",\"title\":\"50 Super Requests (app.example)\",\"name\":\"50 Super Requests\",\"description\":\"50 Super Requests\",\"price\":\"€9.45\",\"price_amount_micros\":9447887,\"price_currency_code\":\"EUR\",\"skuDetailsToken\":\"SKU_DETAILS_TOKEN\"}"
            priceAmountMicros = 9447887
            price = "9.45€"
            priceCurrencyCode = "$"
            build()
        }
        return rxSharedPreferences.getObject("purchases.super_request.50.sku_details", defaultDetails, converter)
    }

    companion object

}
