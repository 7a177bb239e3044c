package cool.question;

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

public final class QuestionProto$QuestionPhotoSize extends GeneratedMessageLite<QuestionProto$QuestionPhotoSize, QuestionProto$QuestionPhotoSize.PhotoSizeBuilder> implements QuestionMessageOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static final QuestionProto$QuestionPhotoSize DEFAULT_INSTANCE = new QuestionProto$QuestionPhotoSize();
    private static volatile Parser<QuestionProto$QuestionPhotoSize> PARSER = null;
    public static final int URL_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int height_;
    private String url_ = "";
    private int width_;

    public static final class PhotoSizeBuilder extends Builder<QuestionProto$QuestionPhotoSize, PhotoSizeBuilder> implements QuestionMessageOrBuilder {
        private PhotoSizeBuilder() {
            super(QuestionProto$QuestionPhotoSize.defaultInstance());
        }

        public PhotoSizeBuilder setHeight(int value) {
            copyOnWrite();
            QuestionProto$QuestionPhotoSize.setHeightOf(this.instance, value);
            return this;
        }

        public PhotoSizeBuilder setUrl(String value) {
            copyOnWrite();
            QuestionProto$QuestionPhotoSize.setUrlOf(this.instance, value);
            return this;
        }

        public PhotoSizeBuilder setWidth(int value) {
            copyOnWrite();
            QuestionProto$QuestionPhotoSize.setWidthOf(this.instance, value);
            return this;
        }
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

    public static QuestionProto$QuestionPhotoSize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhotoSizeBuilder newBuilder() {
        return (PhotoSizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static QuestionProto$QuestionPhotoSize parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
    }

    public static Parser<QuestionProto$QuestionPhotoSize> parser() {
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
                return new QuestionProto$QuestionPhotoSize();
            case NEW_BUILDER:
                return new PhotoSizeBuilder();
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor for width_, height_ (int32) and url_ (string)
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"width_", "height_", "url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (QuestionProto$QuestionPhotoSize.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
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

    static {
        GeneratedMessageLite.registerDefaultInstance(QuestionProto$QuestionPhotoSize.class, DEFAULT_INSTANCE);
    }

    public static PhotoSizeBuilder newBuilder(QuestionProto$QuestionPhotoSize prototype) {
        return (PhotoSizeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QuestionProto$QuestionPhotoSize parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(ByteBuffer bb, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb, extensionRegistry);
    }

    private QuestionProto$QuestionPhotoSize() {
    }

    static QuestionProto$QuestionPhotoSize defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setHeightOf(QuestionProto$QuestionPhotoSize instance, int value) {
        instance.setHeight(value);
    }

    static void setUrlOf(QuestionProto$QuestionPhotoSize instance, String value) {
        instance.setUrl(value);
    }

    static void setWidthOf(QuestionProto$QuestionPhotoSize instance, int value) {
        instance.setWidth(value);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$QuestionPhotoSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
