package cool.app.data.billing;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.AbstractMessageLite;

/** The messages of one schema file, each nested in this outer class as protoc lays them out. */
public final class Billing {
    private Billing() {
    }

    public static final class SkuDetails extends GeneratedMessageLite<Billing.SkuDetails, Billing.SkuDetails.Builder> implements MessageLiteOrBuilder {
        public static final int DESCRIPTION_FIELD_NUMBER = 6;
        private static final Billing.SkuDetails DEFAULT_INSTANCE;
        public static final int INTRODUCTORYPRICEAMOUNTMICROS_FIELD_NUMBER = 12;
        public static final int INTRODUCTORYPRICE_FIELD_NUMBER = 11;
        public static final int ITEMTYPE_FIELD_NUMBER = 3;
        public static final int ORIGINALJSON_FIELD_NUMBER = 9;
        private static volatile Parser<Billing.SkuDetails> PARSER = null;
        public static final int PRICEAMOUNTMICROS_FIELD_NUMBER = 7;
        public static final int PRICECURRENCYCODE_FIELD_NUMBER = 8;
        public static final int PRICE_FIELD_NUMBER = 4;
        public static final int SKU_FIELD_NUMBER = 1;
        public static final int TITLE_FIELD_NUMBER = 5;
        public static final int TRIALPERIODINDAYS_FIELD_NUMBER = 10;
        public static final int TYPE_FIELD_NUMBER = 2;
        private long introductoryPriceAmountMicros_;
        private long priceAmountMicros_;
        private long trialPeriodInDays_;
        private String sku_ = "";
        private String type_ = "";
        private String itemType_ = "";
        private String price_ = "";
        private String title_ = "";
        private String description_ = "";
        private String priceCurrencyCode_ = "";
        private String originalJson_ = "";
        private String introductoryPrice_ = "";

        private SkuDetails() {
        }

        private void clearDescription() {
            this.description_ = getDefaultInstance().getDescription();
        }

        private void clearIntroductoryPrice() {
            this.introductoryPrice_ = getDefaultInstance().getIntroductoryPrice();
        }

        private void clearIntroductoryPriceAmountMicros() {
            this.introductoryPriceAmountMicros_ = 0;
        }

        private void clearItemType() {
            this.itemType_ = getDefaultInstance().getItemType();
        }

        private void clearOriginalJson() {
            this.originalJson_ = getDefaultInstance().getOriginalJson();
        }

        private void clearPrice() {
            this.price_ = getDefaultInstance().getPrice();
        }

        private void clearPriceAmountMicros() {
            this.priceAmountMicros_ = 0;
        }

        private void clearPriceCurrencyCode() {
            this.priceCurrencyCode_ = getDefaultInstance().getPriceCurrencyCode();
        }

        private void clearSku() {
            this.sku_ = getDefaultInstance().getSku();
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        private void clearTrialPeriodInDays() {
            this.trialPeriodInDays_ = 0;
        }

        private void clearType() {
            this.type_ = getDefaultInstance().getType();
        }

        public static Billing.SkuDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Billing.SkuDetails parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Billing.SkuDetails parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Billing.SkuDetails parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Billing.SkuDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Billing.SkuDetails parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Billing.SkuDetails parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Parser<Billing.SkuDetails> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDescription(String value) {
            value.getClass();
            this.description_ = value;
        }

        private void setDescriptionBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.description_ = byteString.toStringUtf8();
        }

        private void setIntroductoryPrice(String value) {
            value.getClass();
            this.introductoryPrice_ = value;
        }

        private void setIntroductoryPriceAmountMicros(long value) {
            this.introductoryPriceAmountMicros_ = value;
        }

        private void setIntroductoryPriceBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.introductoryPrice_ = byteString.toStringUtf8();
        }

        private void setItemType(String value) {
            value.getClass();
            this.itemType_ = value;
        }

        private void setItemTypeBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.itemType_ = byteString.toStringUtf8();
        }

        private void setOriginalJson(String value) {
            value.getClass();
            this.originalJson_ = value;
        }

        private void setOriginalJsonBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.originalJson_ = byteString.toStringUtf8();
        }

        private void setPrice(String value) {
            value.getClass();
            this.price_ = value;
        }

        private void setPriceAmountMicros(long value) {
            this.priceAmountMicros_ = value;
        }

        private void setPriceBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.price_ = byteString.toStringUtf8();
        }

        private void setPriceCurrencyCode(String value) {
            value.getClass();
            this.priceCurrencyCode_ = value;
        }

        private void setPriceCurrencyCodeBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.priceCurrencyCode_ = byteString.toStringUtf8();
        }

        private void setSku(String value) {
            value.getClass();
            this.sku_ = value;
        }

        private void setSkuBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.sku_ = byteString.toStringUtf8();
        }

        private void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        private void setTitleBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.title_ = byteString.toStringUtf8();
        }

        private void setTrialPeriodInDays(long value) {
            this.trialPeriodInDays_ = value;
        }

        private void setType(String value) {
            value.getClass();
            this.type_ = value;
        }

        private void setTypeBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.type_ = byteString.toStringUtf8();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Billing.SkuDetails, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(Billing.SkuDetails.DEFAULT_INSTANCE);
            }

            public Builder setDescription(String value) {
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }

            public Builder setIntroductoryPrice(String value) {
                copyOnWrite();
                instance.setIntroductoryPrice(value);
                return this;
            }

            public Builder setIntroductoryPriceAmountMicros(long value) {
                copyOnWrite();
                instance.setIntroductoryPriceAmountMicros(value);
                return this;
            }

            public Builder setItemType(String value) {
                copyOnWrite();
                instance.setItemType(value);
                return this;
            }

            public Builder setOriginalJson(String value) {
                copyOnWrite();
                instance.setOriginalJson(value);
                return this;
            }

            public Builder setPrice(String value) {
                copyOnWrite();
                instance.setPrice(value);
                return this;
            }

            public Builder setPriceAmountMicros(long value) {
                copyOnWrite();
                instance.setPriceAmountMicros(value);
                return this;
            }

            public Builder setPriceCurrencyCode(String value) {
                copyOnWrite();
                instance.setPriceCurrencyCode(value);
                return this;
            }

            public Builder setSku(String value) {
                copyOnWrite();
                instance.setSku(value);
                return this;
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            public Builder setTrialPeriodInDays(long value) {
                copyOnWrite();
                instance.setTrialPeriodInDays(value);
                return this;
            }

            public Builder setType(String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
        

            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }

            public Builder clearIntroductoryPrice() {
                copyOnWrite();
                instance.clearIntroductoryPrice();
                return this;
            }

            public Builder clearIntroductoryPriceAmountMicros() {
                copyOnWrite();
                instance.clearIntroductoryPriceAmountMicros();
                return this;
            }

            public Builder clearItemType() {
                copyOnWrite();
                instance.clearItemType();
                return this;
            }

            public Builder clearOriginalJson() {
                copyOnWrite();
                instance.clearOriginalJson();
                return this;
            }

            public Builder clearPrice() {
                copyOnWrite();
                instance.clearPrice();
                return this;
            }

            public Builder clearPriceAmountMicros() {
                copyOnWrite();
                instance.clearPriceAmountMicros();
                return this;
            }

            public Builder clearPriceCurrencyCode() {
                copyOnWrite();
                instance.clearPriceCurrencyCode();
                return this;
            }

            public Builder clearSku() {
                copyOnWrite();
                instance.clearSku();
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            public Builder clearTrialPeriodInDays() {
                copyOnWrite();
                instance.clearTrialPeriodInDays();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public Builder setDescriptionBytes(ByteString byteString) {
                copyOnWrite();
                instance.setDescriptionBytes(byteString);
                return this;
            }

            public Builder setIntroductoryPriceBytes(ByteString byteString) {
                copyOnWrite();
                instance.setIntroductoryPriceBytes(byteString);
                return this;
            }

            public Builder setItemTypeBytes(ByteString byteString) {
                copyOnWrite();
                instance.setItemTypeBytes(byteString);
                return this;
            }

            public Builder setOriginalJsonBytes(ByteString byteString) {
                copyOnWrite();
                instance.setOriginalJsonBytes(byteString);
                return this;
            }

            public Builder setPriceBytes(ByteString byteString) {
                copyOnWrite();
                instance.setPriceBytes(byteString);
                return this;
            }

            public Builder setPriceCurrencyCodeBytes(ByteString byteString) {
                copyOnWrite();
                instance.setPriceCurrencyCodeBytes(byteString);
                return this;
            }

            public Builder setSkuBytes(ByteString byteString) {
                copyOnWrite();
                instance.setSkuBytes(byteString);
                return this;
            }

            public Builder setTitleBytes(ByteString byteString) {
                copyOnWrite();
                instance.setTitleBytes(byteString);
                return this;
            }

            public Builder setTypeBytes(ByteString byteString) {
                copyOnWrite();
                instance.setTypeBytes(byteString);
                return this;
            }

            public String getDescription() {
                return instance.getDescription();
            }

            public ByteString getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }

            public String getIntroductoryPrice() {
                return instance.getIntroductoryPrice();
            }

            public long getIntroductoryPriceAmountMicros() {
                return instance.getIntroductoryPriceAmountMicros();
            }

            public ByteString getIntroductoryPriceBytes() {
                return instance.getIntroductoryPriceBytes();
            }

            public String getItemType() {
                return instance.getItemType();
            }

            public ByteString getItemTypeBytes() {
                return instance.getItemTypeBytes();
            }

            public String getOriginalJson() {
                return instance.getOriginalJson();
            }

            public ByteString getOriginalJsonBytes() {
                return instance.getOriginalJsonBytes();
            }

            public String getPrice() {
                return instance.getPrice();
            }

            public long getPriceAmountMicros() {
                return instance.getPriceAmountMicros();
            }

            public ByteString getPriceBytes() {
                return instance.getPriceBytes();
            }

            public String getPriceCurrencyCode() {
                return instance.getPriceCurrencyCode();
            }

            public ByteString getPriceCurrencyCodeBytes() {
                return instance.getPriceCurrencyCodeBytes();
            }

            public String getSku() {
                return instance.getSku();
            }

            public ByteString getSkuBytes() {
                return instance.getSkuBytes();
            }

            public String getTitle() {
                return instance.getTitle();
            }

            public ByteString getTitleBytes() {
                return instance.getTitleBytes();
            }

            public long getTrialPeriodInDays() {
                return instance.getTrialPeriodInDays();
            }

            public String getType() {
                return instance.getType();
            }

            public ByteString getTypeBytes() {
                return instance.getTypeBytes();
            }
}

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Billing.SkuDetails();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\f\0\0\u0001\f\f\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\u0208\t\u0208\n\u0002\u000b\u0208\f\u0002", new Object[]{"sku_", "type_", "itemType_", "price_", "title_", "description_", "priceAmountMicros_", "priceCurrencyCode_", "originalJson_", "trialPeriodInDays_", "introductoryPrice_", "introductoryPriceAmountMicros_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Billing.SkuDetails> parser = PARSER;
                    if (parser == null) {
                        synchronized (Billing.SkuDetails.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getDescription() {
            return this.description_;
        }

        public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(this.description_);
        }

        public String getIntroductoryPrice() {
            return this.introductoryPrice_;
        }

        public long getIntroductoryPriceAmountMicros() {
            return this.introductoryPriceAmountMicros_;
        }

        public ByteString getIntroductoryPriceBytes() {
            return ByteString.copyFromUtf8(this.introductoryPrice_);
        }

        public String getItemType() {
            return this.itemType_;
        }

        public ByteString getItemTypeBytes() {
            return ByteString.copyFromUtf8(this.itemType_);
        }

        public String getOriginalJson() {
            return this.originalJson_;
        }

        public ByteString getOriginalJsonBytes() {
            return ByteString.copyFromUtf8(this.originalJson_);
        }

        public String getPrice() {
            return this.price_;
        }

        public long getPriceAmountMicros() {
            return this.priceAmountMicros_;
        }

        public ByteString getPriceBytes() {
            return ByteString.copyFromUtf8(this.price_);
        }

        public String getPriceCurrencyCode() {
            return this.priceCurrencyCode_;
        }

        public ByteString getPriceCurrencyCodeBytes() {
            return ByteString.copyFromUtf8(this.priceCurrencyCode_);
        }

        public String getSku() {
            return this.sku_;
        }

        public ByteString getSkuBytes() {
            return ByteString.copyFromUtf8(this.sku_);
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        public long getTrialPeriodInDays() {
            return this.trialPeriodInDays_;
        }

        public String getType() {
            return this.type_;
        }

        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(this.type_);
        }

        public static Builder newBuilder(Billing.SkuDetails skuDetails) {
            return DEFAULT_INSTANCE.createBuilder(skuDetails);
        }

        public static Billing.SkuDetails parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Billing.SkuDetails parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistryLite);
        }

        public static Billing.SkuDetails parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Billing.SkuDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Billing.SkuDetails parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Billing.SkuDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        static {
            Billing.SkuDetails billing$SkuDetails = new Billing.SkuDetails();
            DEFAULT_INSTANCE = billing$SkuDetails;
            GeneratedMessageLite.registerDefaultInstance(Billing.SkuDetails.class, billing$SkuDetails);
        }

    }

    public static final class YooKassaProduct extends GeneratedMessageLite<Billing.YooKassaProduct, Billing.YooKassaProduct.Builder> implements MessageLiteOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private static final Billing.YooKassaProduct DEFAULT_INSTANCE;
        private static volatile Parser<Billing.YooKassaProduct> PARSER;
        public static final int PRICECURRENCY_FIELD_NUMBER = 3;
        public static final int PRICE_FIELD_NUMBER = 2;
        private long price_;
        private String id_ = "";
        private String priceCurrency_ = "";

        private YooKassaProduct() {
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearPrice() {
            this.price_ = 0;
        }

        private void clearPriceCurrency() {
            this.priceCurrency_ = getDefaultInstance().getPriceCurrency();
        }

        public static Billing.YooKassaProduct getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Billing.YooKassaProduct parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Billing.YooKassaProduct parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Billing.YooKassaProduct parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Billing.YooKassaProduct parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Billing.YooKassaProduct parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Parser<Billing.YooKassaProduct> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.id_ = byteString.toStringUtf8();
        }

        private void setPrice(long value) {
            this.price_ = value;
        }

        private void setPriceCurrency(String value) {
            value.getClass();
            this.priceCurrency_ = value;
        }

        private void setPriceCurrencyBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.priceCurrency_ = byteString.toStringUtf8();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Billing.YooKassaProduct, Builder>
                implements MessageLiteOrBuilder {
            private Builder() {
                super(Billing.YooKassaProduct.DEFAULT_INSTANCE);
            }

            public Builder setId(String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder setPrice(long value) {
                copyOnWrite();
                instance.setPrice(value);
                return this;
            }

            public Builder setPriceCurrency(String value) {
                copyOnWrite();
                instance.setPriceCurrency(value);
                return this;
            }
        

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder clearPrice() {
                copyOnWrite();
                instance.clearPrice();
                return this;
            }

            public Builder clearPriceCurrency() {
                copyOnWrite();
                instance.clearPriceCurrency();
                return this;
            }

            public Builder setIdBytes(ByteString byteString) {
                copyOnWrite();
                instance.setIdBytes(byteString);
                return this;
            }

            public Builder setPriceCurrencyBytes(ByteString byteString) {
                copyOnWrite();
                instance.setPriceCurrencyBytes(byteString);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public long getPrice() {
                return instance.getPrice();
            }

            public String getPriceCurrency() {
                return instance.getPriceCurrency();
            }

            public ByteString getPriceCurrencyBytes() {
                return instance.getPriceCurrencyBytes();
            }
}

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Billing.YooKassaProduct();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208", new Object[]{"id_", "price_", "priceCurrency_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Billing.YooKassaProduct> parser = PARSER;
                    if (parser == null) {
                        synchronized (Billing.YooKassaProduct.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public long getPrice() {
            return this.price_;
        }

        public String getPriceCurrency() {
            return this.priceCurrency_;
        }

        public ByteString getPriceCurrencyBytes() {
            return ByteString.copyFromUtf8(this.priceCurrency_);
        }

        public static Builder newBuilder(Billing.YooKassaProduct yooKassaProduct) {
            return DEFAULT_INSTANCE.createBuilder(yooKassaProduct);
        }

        public static Billing.YooKassaProduct parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Billing.YooKassaProduct parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistryLite);
        }

        public static Billing.YooKassaProduct parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static Billing.YooKassaProduct parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Billing.YooKassaProduct parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Billing.YooKassaProduct parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Billing.YooKassaProduct parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
        }

        static {
            Billing.YooKassaProduct billing$YooKassaProduct = new Billing.YooKassaProduct();
            DEFAULT_INSTANCE = billing$YooKassaProduct;
            GeneratedMessageLite.registerDefaultInstance(Billing.YooKassaProduct.class, billing$YooKassaProduct);
        }
    }
}
