package cool.answer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnswerProto$AnswerVideoSize extends GeneratedMessageLite<AnswerProto$AnswerVideoSize,AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder> implements AnswerVideoSizeOrBuilder {
    public static final int WIDTH_FIELD_NUMBER = 1;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 3;

    private static final AnswerProto$AnswerVideoSize DEFAULT_INSTANCE = new AnswerProto$AnswerVideoSize();

    public static AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder newBuilder() {
        return (AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$AnswerVideoSize.class, DEFAULT_INSTANCE);
    }

    static void applyUrl(AnswerProto$AnswerVideoSize size, String value) {
        size.setUrl(value);
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void setUrlBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    static void applyWidth(AnswerProto$AnswerVideoSize size, int value) {
        size.setWidth(value);
    }

    static void applyHeight(AnswerProto$AnswerVideoSize size, int value) {
        size.setHeight(value);
    }

    /**
     * int32 width = 1;
     */
    private int width_;

    private void setWidth(int value) {
        this.width_ = value;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    /**
     * int32 height = 2;
     */
    private int height_;

    private void setHeight(int value) {
        this.height_ = value;
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    /**
     * string url = 3;
     */
    private String url_ = "";

    private void clearUrl() {

        url_ = getDefaultInstance().getUrl();
    }

    /**
     * string url = 3;
     * @return The url.
     */
    public String getUrl() {
        return url_;
    }

    /**
     * string url = 3;
     * @return The bytes for url.
     */
    public com.google.protobuf.ByteString
    getUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }

    private AnswerProto$AnswerVideoSize() {
    }

    @Override
    protected final Object
    dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AnswerProto$AnswerVideoSize();
            }
            case NEW_BUILDER: {
                return new AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "width_",
                        "height_",
                        "url_",
                };
                String info =
                        "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AnswerProto$AnswerVideoSize> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$AnswerVideoSize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * int32 width = 1;
     * @return The width.
     */
    public int getWidth() {
        return width_;
    }

    /**
     * int32 height = 2;
     * @return The height.
     */
    public int getHeight() {
        return height_;
    }

    public static final class AnswerVideoSizeBuilder extends
            GeneratedMessageLite.Builder<AnswerProto$AnswerVideoSize, AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder> implements
            AnswerVideoSizeOrBuilder {

        public AnswerVideoSizeBuilder setWidth3(int value) {
            copyOnWrite();
            applyWidth(instance, value);
            return this;
        }

        public int getWidth3() {
            return instance.getWidth();
        }

        public AnswerVideoSizeBuilder setHeight3(int value) {
            copyOnWrite();
            applyHeight(instance, value);
            return this;
        }

        public int getHeight3() {
            return instance.getHeight();
        }

        public AnswerVideoSizeBuilder setUrl3(String value) {
            copyOnWrite();
            applyUrl(instance, value);
            return this;
        }

        public String getUrl3() {
            return instance.getUrl();
        }

        private AnswerVideoSizeBuilder() {
            super(AnswerProto$AnswerVideoSize.getDefaultInstanceInternal());
        }
    }

    public static AnswerProto$AnswerVideoSize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AnswerProto$AnswerVideoSize> PARSER;


    public static Parser<AnswerProto$AnswerVideoSize> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static AnswerProto$AnswerVideoSize getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder newBuilder(
            AnswerProto$AnswerVideoSize prototype) {
        return (AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AnswerProto$AnswerVideoSize parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$AnswerVideoSize parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$AnswerVideoSize parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
