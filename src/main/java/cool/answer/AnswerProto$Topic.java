package cool.answer;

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

public final class AnswerProto$Topic extends GeneratedMessageLite<AnswerProto$Topic, AnswerProto$Topic.Builder> implements MessageLiteOrBuilder {
    public static final int BACKGROUNDCOLOR_FIELD_NUMBER = 4;
    private static final AnswerProto$Topic DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<AnswerProto$Topic> PARSER = null;
    public static final int POSITION_FIELD_NUMBER = 5;
    public static final int TEXTCOLOR_FIELD_NUMBER = 3;
    public static final int TEXT_FIELD_NUMBER = 2;
    private int backgroundColor_;
    private String id_ = "";
    private int position_;
    private String text_ = "";
    private int textColor_;

    public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto$Topic, AnswerProto$Topic.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AnswerProto$Topic.defaultInstanceForBuilder());
        }

        public Builder setText(String value) {
            copyOnWrite();
            AnswerProto$Topic.applyText(this.instance, value);
            return this;
        }

        public Builder setTextColor(int value) {
            copyOnWrite();
            AnswerProto$Topic.applyTextColor(this.instance, value);
            return this;
        }

        public Builder setBackgroundColor(int value) {
            copyOnWrite();
            AnswerProto$Topic.applyBackgroundColor(this.instance, value);
            return this;
        }

        public Builder setId(String value) {
            copyOnWrite();
            AnswerProto$Topic.applyId(this.instance, value);
            return this;
        }

        public Builder setPosition(int value) {
            copyOnWrite();
            AnswerProto$Topic.applyPosition(this.instance, value);
            return this;
        }
    }

    static {
        AnswerProto$Topic defaultInstance = new AnswerProto$Topic();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$Topic.class, defaultInstance);
    }

    private AnswerProto$Topic() {
    }

    // Static accessors let the Builder reach the private setters of the wrapped instance.
    static void applyBackgroundColor(AnswerProto$Topic instance, int value) {
        instance.setBackgroundColor(value);
    }

    static void applyId(AnswerProto$Topic instance, String value) {
        instance.setId(value);
    }

    static void applyPosition(AnswerProto$Topic instance, int value) {
        instance.setPosition(value);
    }

    static void applyText(AnswerProto$Topic instance, String value) {
        instance.setText(value);
    }

    static void applyTextColor(AnswerProto$Topic instance, int value) {
        instance.setTextColor(value);
    }

    static AnswerProto$Topic defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$Topic getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$Topic parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$Topic parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AnswerProto$Topic> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBackgroundColor(int value) {
        this.backgroundColor_ = value;
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setPosition(int value) {
        this.position_ = value;
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void setTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    private void setTextColor(int value) {
        this.textColor_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$Topic();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0004", new Object[]{"id_", "text_", "textColor_", "backgroundColor_", "position_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnswerProto$Topic> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$Topic.class) {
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

    public int getBackgroundColor() {
        return this.backgroundColor_;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public int getPosition() {
        return this.position_;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    public int getTextColor() {
        return this.textColor_;
    }

    private void clearBackgroundColor() {
        this.backgroundColor_ = 0;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearPosition() {
        this.position_ = 0;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void clearTextColor() {
        this.textColor_ = 0;
    }

    public static Builder newBuilder(AnswerProto$Topic prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AnswerProto$Topic parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$Topic parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$Topic parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$Topic parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$Topic parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$Topic parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$Topic parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$Topic parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$Topic parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$Topic parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
