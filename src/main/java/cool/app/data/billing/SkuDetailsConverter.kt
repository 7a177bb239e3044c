/*
 * Stores SkuDetails protobufs in SharedPreferences as Base64 text. serialize encodes the message
 * bytes, and deserialize reverses that. If decoding or parsing fails, deserialize logs a warning
 * and returns a placeholder instead of throwing.
 */
package cool.app.data.billing

import com.f2prateek.rx.preferences3.Preference.Converter
import com.google.protobuf.InvalidProtocolBufferException
import cool.app.data.billing.Billing.SkuDetails
import cool.app.utils.StringUtils
import timber.log.Timber

internal class SkuDetailsConverter : Converter<SkuDetails> {
    override fun deserialize(serialized: String): SkuDetails {
        try {
            return SkuDetails.parseFrom(StringUtils.decodeBase64(serialized))
        }
        catch (exception: InvalidProtocolBufferException)   {
            Timber.w("Could not parse string into SkuDetails protobuf")
        } catch (exception: Throwable) {
            Timber.w("Could not decode sku details with Base64 decoder")
        }
            // This is reached only after a caught failure. A corrupt stored value therefore yields
            // this "Dummy" object, not the provider's fallback.
            return SkuDetails.newBuilder().also {
                it.title = "Dummy"
            }.build()

    }

    override fun serialize(value: SkuDetails): String {
        return StringUtils.encodeBase64(value.toByteArray())
    }
}
