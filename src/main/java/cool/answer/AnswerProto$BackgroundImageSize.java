package cool.answer;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnswerProto$BackgroundImageSize extends GeneratedMessageLite<AnswerProto$BackgroundImageSize, AnswerProto$BackgroundImageSize.Builder> implements BackgroundImageSizeOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static final AnswerProto$BackgroundImageSize DEFAULT_INSTANCE;
    private static volatile Parser<AnswerProto$BackgroundImageSize> PARSER = null;
    public static final int URL_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int height_;
    private int width_;
    private String url_ = "";

    private AnswerProto$BackgroundImageSize() {
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    static void applyHeight(AnswerProto$BackgroundImageSize instance, int i4) {
        instance.setHeight(i4);
    }

    static void applyUrl(AnswerProto$BackgroundImageSize instance, String str) {
        instance.setUrl(str);
    }

    static void applyWidth(AnswerProto$BackgroundImageSize instance, int i4) {
        instance.setWidth(i4);
    }

    static AnswerProto$BackgroundImageSize defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$BackgroundImageSize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$BackgroundImageSize parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AnswerProto$BackgroundImageSize> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHeight(int value) {
        this.height_ = value;
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void setUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    private void setWidth(int value) {
        this.width_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$BackgroundImageSize();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"width_", "height_", "url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnswerProto$BackgroundImageSize> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$BackgroundImageSize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getHeight() {
        return this.height_;
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public int getWidth() {
        return this.width_;
    }

    public static Builder newBuilder(AnswerProto$BackgroundImageSize prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto$BackgroundImageSize, Builder> implements BackgroundImageSizeOrBuilder {
        private Builder() {
            super(AnswerProto$BackgroundImageSize.defaultInstance());
        }

        public Builder setHeight(int value) {
            copyOnWrite();
            AnswerProto$BackgroundImageSize.applyHeight(this.instance, value);
            return this;
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            AnswerProto$BackgroundImageSize.applyUrl(this.instance, value);
            return this;
        }

        public Builder setWidth(int value) {
            copyOnWrite();
            AnswerProto$BackgroundImageSize.applyWidth(this.instance, value);
            return this;
        }
    }

    public static AnswerProto$BackgroundImageSize parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$BackgroundImageSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        AnswerProto$BackgroundImageSize answerProto$BackgroundImageSize = new AnswerProto$BackgroundImageSize();
        DEFAULT_INSTANCE = answerProto$BackgroundImageSize;
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$BackgroundImageSize.class, answerProto$BackgroundImageSize);
    }
}
