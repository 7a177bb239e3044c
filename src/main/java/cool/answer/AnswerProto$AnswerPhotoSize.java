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

public final class AnswerProto$AnswerPhotoSize extends GeneratedMessageLite<AnswerProto$AnswerPhotoSize, AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder> implements AnswerPhotoSizeOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static volatile Parser<AnswerProto$AnswerPhotoSize> PARSER = null;
    public static final int URL_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private static final AnswerProto$AnswerPhotoSize DEFAULT_INSTANCE = new AnswerProto$AnswerPhotoSize();
    private int height_;
    private String url_ = "";
    private int width_;

    public static final class AnswerPhotoSizeBuilder extends GeneratedMessageLite.Builder<AnswerProto$AnswerPhotoSize, AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder> implements AnswerPhotoSizeOrBuilder {
        private AnswerPhotoSizeBuilder() {
            super(AnswerProto$AnswerPhotoSize.defaultInstance());
        }

        public AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder setHeight2(int i) {
            copyOnWrite();
            AnswerProto$AnswerPhotoSize.applyHeight(this.instance, i);
            return this;
        }

        public AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder setUrl2(String str) {
            copyOnWrite();
            AnswerProto$AnswerPhotoSize.applyUrl(this.instance, str);
            return this;
        }

        public AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder setWidth2(int i) {
            copyOnWrite();
            AnswerProto$AnswerPhotoSize.applyWidth(this.instance, i);
            return this;
        }

        public int getHeight2() {
            return this.instance.getHeight();
        }

        public String getUrl2() {
            return this.instance.getUrl();
        }

        public int getWidth2() {
            return this.instance.getWidth();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$AnswerPhotoSize.class, DEFAULT_INSTANCE);
    }

    private AnswerProto$AnswerPhotoSize() {
    }

    // Entry points used by the builder to reach the private setters.
    static void applyHeight(AnswerProto$AnswerPhotoSize answerProto$AnswerPhotoSize, int i) {
        answerProto$AnswerPhotoSize.setHeight(i);
    }

    static void applyUrl(AnswerProto$AnswerPhotoSize answerProto$AnswerPhotoSize, String str) {
        answerProto$AnswerPhotoSize.setUrl(str);
    }

    static void applyWidth(AnswerProto$AnswerPhotoSize answerProto$AnswerPhotoSize, int i) {
        answerProto$AnswerPhotoSize.setWidth(i);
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

    static AnswerProto$AnswerPhotoSize defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$AnswerPhotoSize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder newBuilder() {
        return (AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$AnswerPhotoSize parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AnswerProto$AnswerPhotoSize> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHeight(int i) {
        this.height_ = i;
    }

    private void setUrl(String str) {
        str.getClass();
        this.url_ = str;
    }

    private void setUrlBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.url_ = bytes.toStringUtf8();
    }

    private void setWidth(int i) {
        this.width_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$AnswerPhotoSize();
            case NEW_BUILDER:
                return new AnswerPhotoSizeBuilder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003Ȉ", new Object[]{"width_", "height_", "url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnswerProto$AnswerPhotoSize> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$AnswerPhotoSize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder newBuilder(AnswerProto$AnswerPhotoSize answerProto$AnswerPhotoSize) {
        return (AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder) DEFAULT_INSTANCE.createBuilder(answerProto$AnswerPhotoSize);
    }

    public static AnswerProto$AnswerPhotoSize parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$AnswerPhotoSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
