package cool.app.data.billing;

import com.google.protobuf.AbstractMessageLite;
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

public final class Billing$YooKassaProduct extends GeneratedMessageLite<Billing$YooKassaProduct, Billing$YooKassaProduct.Builder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static final Billing$YooKassaProduct DEFAULT_INSTANCE;
    private static volatile Parser<Billing$YooKassaProduct> PARSER;
    public static final int PRICECURRENCY_FIELD_NUMBER = 3;
    public static final int PRICE_FIELD_NUMBER = 2;
    private long price_;
    private String id_ = "";
    private String priceCurrency_ = "";

    private Billing$YooKassaProduct() {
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

    public static Billing$YooKassaProduct getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Billing$YooKassaProduct parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Billing$YooKassaProduct parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Billing$YooKassaProduct parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Billing$YooKassaProduct parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Billing$YooKassaProduct parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser<Billing$YooKassaProduct> parser() {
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

    public static final class Builder extends GeneratedMessageLite.Builder<Billing$YooKassaProduct, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(Billing$YooKassaProduct.DEFAULT_INSTANCE);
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
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Billing$YooKassaProduct();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0002\u0003\u0208", new Object[]{"id_", "price_", "priceCurrency_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Billing$YooKassaProduct> parser = PARSER;
                if (parser == null) {
                    synchronized (Billing$YooKassaProduct.class) {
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

    public static Builder newBuilder(Billing$YooKassaProduct yooKassaProduct) {
        return DEFAULT_INSTANCE.createBuilder(yooKassaProduct);
    }

    public static Billing$YooKassaProduct parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Billing$YooKassaProduct parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistryLite);
    }

    public static Billing$YooKassaProduct parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Billing$YooKassaProduct parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static Billing$YooKassaProduct parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Billing$YooKassaProduct parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Billing$YooKassaProduct parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    static {
        Billing$YooKassaProduct billing$YooKassaProduct = new Billing$YooKassaProduct();
        DEFAULT_INSTANCE = billing$YooKassaProduct;
        GeneratedMessageLite.registerDefaultInstance(Billing$YooKassaProduct.class, billing$YooKassaProduct);
    }
}
