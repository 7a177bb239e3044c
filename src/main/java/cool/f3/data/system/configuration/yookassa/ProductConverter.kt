/*
 * Converts YooKassaProduct protobuf messages to and from the strings kept in preferences:
 * serialize encodes the message bytes with StringUtils.encodeBase64, and deserialize reverses that
 * with StringUtils.decodeBase64 followed by parseFrom.
 */
package cool.f3.data.system.configuration.yookassa

import cool.app.data.billing.Billing.YooKassaProduct
import cool.app.utils.StringUtils
import com.f2prateek.rx.preferences3.Preference
import com.google.protobuf.InvalidProtocolBufferException
import timber.log.Timber

internal class ProductConverter : Preference.Converter<YooKassaProduct> {
    override fun deserialize(serialized: String): YooKassaProduct {
        try {
            val product = YooKassaProduct.parseFrom(StringUtils.decodeBase64(serialized))

            return product
        } catch (exception: InvalidProtocolBufferException) {
            Timber.w("Could not parse string into SkuDetails protobuf")
        } catch (throwable: Throwable) {
            Timber.w("Could not decode sku details with Base64 decoder")
        }

        // Fallback product when the stored value cannot be read
        return YooKassaProduct.newBuilder().apply {
            id = "Dummy"
            price = 99
        }.build()
    }

    override fun serialize(value: YooKassaProduct): String {
        return StringUtils.encodeBase64(value.toByteArray())
    }
}
