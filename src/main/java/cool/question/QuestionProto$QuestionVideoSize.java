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

/**
 * Protobuf type {@code QuestionVideoSize}
 */
public final class QuestionProto$QuestionVideoSize extends
        GeneratedMessageLite<QuestionProto$QuestionVideoSize,
                QuestionProto$QuestionVideoSize.Builder> implements
        QuestionVideoSizeOrBuilder {
    private QuestionProto$QuestionVideoSize() {
        url_ = "";
    }
    public static final int WIDTH_FIELD_NUMBER = 1;
    private int width_;
    /**
     * <code>int32 width = 1;</code>
     */
    public int getWidth() {
        return width_;
    }
    /**
     * <code>int32 width = 1;</code>
     */
    private void setWidth(int value) {

        width_ = value;
    }
    /**
     * <code>int32 width = 1;</code>
     */
    private void clearWidth() {

        width_ = 0;
    }

    public static final int HEIGHT_FIELD_NUMBER = 2;
    private int height_;
    /**
     * <code>int32 height = 2;</code>
     */
    public int getHeight() {
        return height_;
    }
    /**
     * <code>int32 height = 2;</code>
     */
    private void setHeight(int value) {

        height_ = value;
    }
    /**
     * <code>int32 height = 2;</code>
     */
    private void clearHeight() {

        height_ = 0;
    }

    public static final int URL_FIELD_NUMBER = 3;
    private String url_;
    /**
     * <code>string url = 3;</code>
     */
    public String getUrl() {
        return url_;
    }
    /**
     * <code>string url = 3;</code>
     */
    public ByteString
    getUrlBytes() {
        return ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 3;</code>
     */
    private void setUrl(
            String value) {
        value.getClass();

        url_ = value;
    }
    /**
     * <code>string url = 3;</code>
     */
    private void clearUrl() {

        url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 3;</code>
     */
    private void setUrlBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();

    }

    public static QuestionProto$QuestionVideoSize parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuestionProto$QuestionVideoSize parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$QuestionVideoSize parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "width_",
                        "height_",
                        "url_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
                                + "\u0004\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new QuestionProto$QuestionVideoSize();
            }
            case NEW_BUILDER: {
                return new QuestionProto$QuestionVideoSize.Builder();
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case GET_PARSER: {
                Parser<QuestionProto$QuestionVideoSize> parser = PARSER;
                if (parser == null) {
                    synchronized (QuestionProto$QuestionVideoSize.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<QuestionProto$QuestionVideoSize>(
                                            DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final QuestionProto$QuestionVideoSize DEFAULT_INSTANCE;
    static {
        QuestionProto$QuestionVideoSize defaultInstance = new QuestionProto$QuestionVideoSize();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                QuestionProto$QuestionVideoSize.class, defaultInstance);
    }

    public static QuestionProto$QuestionVideoSize getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QuestionProto$QuestionVideoSize> PARSER;

    public static QuestionProto$QuestionVideoSize parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static QuestionProto$QuestionVideoSize parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(QuestionProto$QuestionVideoSize prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code QuestionVideoSize}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    QuestionProto$QuestionVideoSize, Builder> implements
            QuestionVideoSizeOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int32 width = 1;</code>
         */
        public Builder setWidth(int value) {
            copyOnWrite();
            instance.setWidth(value);
            return this;
        }
        /**
         * <code>int32 height = 2;</code>
         */
        public Builder setHeight(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }
        /**
         * <code>string url = 3;</code>
         */
        public Builder setUrl(
                String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
    }
}
