package cool.chat.audio;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatAudioProto$ChatAudioFormat extends GeneratedMessageLite<ChatAudioProto$ChatAudioFormat, ChatAudioProto$ChatAudioFormat.ChatAudioFormatBuilder> implements ChatAudioFormatOrBuilder {
    public static final int FORMAT_FIELD_NUMBER = 1;
    private static volatile Parser<ChatAudioProto$ChatAudioFormat> PARSER = null;
    public static final int URL_FIELD_NUMBER = 2;
    private static final ChatAudioProto$ChatAudioFormat DEFAULT_INSTANCE = new ChatAudioProto$ChatAudioFormat();
    private String format_ = "";
    private String url_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ChatAudioProto$ChatAudioFormat.class, DEFAULT_INSTANCE);
    }

    private ChatAudioProto$ChatAudioFormat() {
    }

    static ChatAudioProto$ChatAudioFormat defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatAudioProto$ChatAudioFormat();
            case BUILD_MESSAGE_INFO:
                // Field layout read by the protobuf-lite runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"format_", "url_"});
            case NEW_BUILDER:
                return new ChatAudioFormatBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatAudioProto$ChatAudioFormat> parser = PARSER;
                Parser<ChatAudioProto$ChatAudioFormat> parser2 = parser;
                if (parser == null) {
                    synchronized (ChatAudioProto$ChatAudioFormat.class) {
                        Parser<ChatAudioProto$ChatAudioFormat> parser3 = PARSER;
                        parser2 = parser3;
                        if (parser3 == null) {
                            parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getFormat() {
        return this.format_;
    }

    public ByteString getFormatBytes() {
        return ByteString.copyFromUtf8(this.format_);
    }

    private void setFormat(String value) {
        value.getClass();
        this.format_ = value;
    }

    private void clearFormat() {
        this.format_ = getDefaultInstance().getFormat();
    }

    private void setFormatBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.format_ = value.toStringUtf8();
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(InputStream input) throws IOException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatAudioProto$ChatAudioFormat parseDelimitedFrom(InputStream input) throws IOException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatAudioProto$ChatAudioFormat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(CodedInputStream input) throws IOException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatAudioProto$ChatAudioFormat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatAudioProto$ChatAudioFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatAudioProto$ChatAudioFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatAudioProto$ChatAudioFormat> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ChatAudioFormatBuilder newBuilder() {
        return (ChatAudioFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChatAudioFormatBuilder newBuilder(ChatAudioProto$ChatAudioFormat prototype) {
        return (ChatAudioFormatBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ChatAudioFormatBuilder extends GeneratedMessageLite.Builder<ChatAudioProto$ChatAudioFormat, ChatAudioFormatBuilder> implements ChatAudioFormatOrBuilder {
        private ChatAudioFormatBuilder() {
            super(ChatAudioProto$ChatAudioFormat.defaultInstance());
        }

        public ChatAudioFormatBuilder setFormat(String value) {
            copyOnWrite();
            ChatAudioProto$ChatAudioFormat.setFormatFor(instance, value);
            return this;
        }

        public ChatAudioFormatBuilder setUrl(String value) {
            copyOnWrite();
            ChatAudioProto$ChatAudioFormat.setUrlFor(instance, value);
            return this;
        }
    }

    static void setFormatFor(ChatAudioProto$ChatAudioFormat format, String value) {
        format.setFormat(value);
    }

    static void setUrlFor(ChatAudioProto$ChatAudioFormat format, String value) {
        format.setUrl(value);
    }
}
