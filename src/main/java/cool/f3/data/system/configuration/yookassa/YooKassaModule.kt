/*
 * Exposes YooKassa payment settings kept in shared preferences as Dagger singletons, each bound to
 * one key and a @Named qualifier. The flags and string settings are plain preferences. Every
 * product provider uses getObject with the shared ProductConverter, so products are stored as
 * encoded protobuf strings and read back through it. Each product provider passes a built-in
 * YooKassaProduct that is used while its key holds nothing.
 */
package cool.f3.data.system.configuration.yookassa

import cool.app.data.billing.Billing.YooKassaProduct
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import javax.inject.Named

@Module
class YooKassaModule {
    /**
     * Defaults to false, so YooKassa stays off until true is written under this key.
     */
    @Provides @Singleton @Named("yooKassaIsEnabled") fun provideYooKassaEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean(
            "f3_plus.yoo_kassa.is_enabled",
            false,
        )

    /**
     * No default value is passed, so while the key is unset the library's own string default is
     * returned; the same holds for the app key below.
     */
    @Provides @Singleton @Named("yooKassaShopId") fun provideShopId(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.yoo_kassa.shop_id",
        )

    @Provides @Singleton @Named("yooKassaAppKey") fun provideAppKey(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.yoo_kassa.app_key",
        )

    @Provides @Singleton @Named("yooKassaIsAutoPaymentsEnabled") fun provideAutoPaymentsEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean(
            "f3_plus.yoo_kassa.auto_payments.is_enabled",
            false,
        )

    /**
     * Scoped as a singleton and injected into every product provider below, so all products share
     * one encoding for reading and writing.
     */
    @Provides @Singleton fun provideProductConverter(): Preference.Converter<YooKassaProduct> = ProductConverter()

    /**
     * getObject returns the default built here only when the key is absent; if a value is stored
     * but cannot be decoded, ProductConverter's own fallback product is returned instead, and that
     * fallback differs from this default.
     */
    @Provides @Singleton @Named("yooKassa1MonthSubscription") fun providePlusMonthlyProduct(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "f3_plus.yoo_kassa.subscription.1_month.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "plus_1month_subscription"
                price = 299L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Same default price and currency as the plain monthly product; only the key, qualifier and id
     * differ, so a distinct trial price can only come from a stored value.
     */
    @Provides @Singleton @Named("yooKassa1MonthTrialSubscription") fun providePlusMonthlyTrialProduct(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "f3_plus.yoo_kassa.subscription.1_month_with_trial.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "plus_monthly_trial_subscription"
                price = 299L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Also defaults to 299 like the regular monthly product, so a different price appears only
     * once a value is stored under this key.
     */
    @Provides @Singleton @Named("yooKassa1MonthDiscountSubscription") fun providePlusMonthlyDiscountProduct(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "f3_plus.yoo_kassa.subscription.1_month_with_discount.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "plus_monthly_discount_subscription"
                price = 299L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * The weekly product defaults to 199 RUB, the lowest subscription default in this module.
     */
    @Provides @Singleton @Named("yooKassa1WeekSubscription") fun providePlusWeeklyProduct(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "f3_plus.yoo_kassa.subscription.1_week.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "plus_1week_subscription"
                price = 199L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Default of 799 for three months; for comparison, three monthly defaults would come to 3 ×
     * 299 = 897.
     */
    @Provides @Singleton @Named("yooKassa3MonthsSubscription") fun providePlusQuarterlyProduct(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "f3_plus.yoo_kassa.subscription.3_months.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "plus_3months_subscription"
                price = 799L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Yearly default of 1799; by the same arithmetic, twelve monthly defaults would come to 12 ×
     * 299 = 3588.
     */
    @Provides @Singleton @Named("yooKassa1YearSubscription") fun providePlusYearlyProduct(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "f3_plus.yoo_kassa.subscription.1_year.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "plus_1year_subscription"
                price = 1799L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Shares the yearly product's default price of 1799 and differs from it only in key, qualifier
     * and id.
     */
    @Provides @Singleton @Named("yooKassa1YearTrialSubscription") fun providePlusYearlyTrialProduct(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "f3_plus.yoo_kassa.subscription.1_year_with_trial.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "plus_1year_trial_subscription"
                price = 1799L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Super request products live under the purchases.yoo_kassa prefix rather than
     * f3_plus.yoo_kassa, unlike the subscription keys above.
     */
    @Provides @Singleton @Named("yooKassa10SuperRequests") fun provideSuperRequest10Product(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "purchases.yoo_kassa.super_request.10.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "super_request_10"
                price = 400L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Default 750 for 25 requests, which is 30 per request against 40 per request for the pack of
     * 10 (400 / 10).
     */
    @Provides @Singleton @Named("yooKassa25SuperRequests") fun provideSuperRequest25Product(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "purchases.yoo_kassa.super_request.25.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "super_request_25"
                price = 750L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }

    /**
     * Default 1000 for 50 requests, which is 20 per request, the lowest per-request default of the
     * three packs.
     */
    @Provides @Singleton @Named("yooKassa50SuperRequests") fun provideSuperRequest50Product(
        rxSharedPreferences: RxSharedPreferences,
        converter: Preference.Converter<YooKassaProduct>,
    ): Preference<YooKassaProduct> {
        return rxSharedPreferences.getObject(
            "purchases.yoo_kassa.super_request.50.sku_details",
            YooKassaProduct.newBuilder().apply {
                id = "super_request_50"
                price = 1000L
                priceCurrency = "RUB"
            }.build(),
            converter,
        )
    }
}
