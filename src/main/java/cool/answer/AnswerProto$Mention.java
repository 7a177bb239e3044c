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

public final class AnswerProto$Mention extends GeneratedMessageLite<AnswerProto$Mention, AnswerProto$Mention.Builder> implements MentionOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static final AnswerProto$Mention DEFAULT_INSTANCE;
    private static volatile Parser<AnswerProto$Mention> PARSER = null;
    public static final int USERNAME_FIELD_NUMBER = 2;
    private String id_ = "";
    private String username_ = "";

    private AnswerProto$Mention() {
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearUsername() {
        this.username_ = getDefaultInstance().getUsername();
    }

    static void applyId(AnswerProto$Mention instance, String str) {
        instance.setId(str);
    }

    static void applyUsername(AnswerProto$Mention instance, String str) {
        instance.setUsername(str);
    }

    static AnswerProto$Mention defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$Mention getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$Mention parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$Mention parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AnswerProto$Mention> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setUsername(String value) {
        value.getClass();
        this.username_ = value;
    }

    private void setUsernameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.username_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$Mention();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"id_", "username_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnswerProto$Mention> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$Mention.class) {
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

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public String getUsername() {
        return this.username_;
    }

    public ByteString getUsernameBytes() {
        return ByteString.copyFromUtf8(this.username_);
    }

    public static Builder newBuilder(AnswerProto$Mention prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto$Mention, Builder> implements MentionOrBuilder {
        private Builder() {
            super(AnswerProto$Mention.defaultInstance());
        }

        public Builder setId(String value) {
            copyOnWrite();
            AnswerProto$Mention.applyId(this.instance, value);
            return this;
        }

        public Builder setUsername(String value) {
            copyOnWrite();
            AnswerProto$Mention.applyUsername(this.instance, value);
            return this;
        }
    }

    public static AnswerProto$Mention parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$Mention parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$Mention parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$Mention parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$Mention parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$Mention parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$Mention parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$Mention parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$Mention parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$Mention parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        AnswerProto$Mention answerProto$Mention = new AnswerProto$Mention();
        DEFAULT_INSTANCE = answerProto$Mention;
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$Mention.class, answerProto$Mention);
    }
}
