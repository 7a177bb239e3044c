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

public final class AnswerProto$LinearGradient extends GeneratedMessageLite<AnswerProto$LinearGradient, AnswerProto$LinearGradient.Builder> implements MessageLiteOrBuilder {
    public static final int ANGLE_FIELD_NUMBER = 1;
    public static final int COLOR1_FIELD_NUMBER = 2;
    public static final int COLOR2_FIELD_NUMBER = 3;
    private static final AnswerProto$LinearGradient DEFAULT_INSTANCE;
    private static volatile Parser<AnswerProto$LinearGradient> PARSER = null;
    private int angle_;
    private String color1_ = "";
    private String color2_ = "";

    private AnswerProto$LinearGradient() {
    }

    private void clearAngle() {
        this.angle_ = 0;
    }

    private void clearColor1() {
        this.color1_ = getDefaultInstance().getColor1();
    }

    private void clearColor2() {
        this.color2_ = getDefaultInstance().getColor2();
    }

    static void applyAngle(AnswerProto$LinearGradient instance, int i4) {
        instance.setAngle(i4);
    }

    static void applyColor1(AnswerProto$LinearGradient instance, String str) {
        instance.setColor1(str);
    }

    static void applyColor2(AnswerProto$LinearGradient instance, String str) {
        instance.setColor2(str);
    }

    static AnswerProto$LinearGradient defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$LinearGradient getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$LinearGradient parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$LinearGradient parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AnswerProto$LinearGradient> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAngle(int value) {
        this.angle_ = value;
    }

    private void setColor1(String value) {
        value.getClass();
        this.color1_ = value;
    }

    private void setColor1Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.color1_ = value.toStringUtf8();
    }

    private void setColor2(String value) {
        value.getClass();
        this.color2_ = value;
    }

    private void setColor2Bytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.color2_ = value.toStringUtf8();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$LinearGradient();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208", new Object[]{"angle_", "color1_", "color2_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnswerProto$LinearGradient> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$LinearGradient.class) {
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

    public int getAngle() {
        return this.angle_;
    }

    public String getColor1() {
        return this.color1_;
    }

    public ByteString getColor1Bytes() {
        return ByteString.copyFromUtf8(this.color1_);
    }

    public String getColor2() {
        return this.color2_;
    }

    public ByteString getColor2Bytes() {
        return ByteString.copyFromUtf8(this.color2_);
    }

    public static Builder newBuilder(AnswerProto$LinearGradient prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto$LinearGradient, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AnswerProto$LinearGradient.defaultInstance());
        }

        public Builder setAngle(int value) {
            copyOnWrite();
            AnswerProto$LinearGradient.applyAngle(this.instance, value);
            return this;
        }

        public Builder setColor1(String value) {
            copyOnWrite();
            AnswerProto$LinearGradient.applyColor1(this.instance, value);
            return this;
        }

        public Builder setColor2(String value) {
            copyOnWrite();
            AnswerProto$LinearGradient.applyColor2(this.instance, value);
            return this;
        }
    }

    public static AnswerProto$LinearGradient parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$LinearGradient parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$LinearGradient parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$LinearGradient parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$LinearGradient parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$LinearGradient parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$LinearGradient parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$LinearGradient parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$LinearGradient parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$LinearGradient parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        AnswerProto$LinearGradient answerProto$LinearGradient = new AnswerProto$LinearGradient();
        DEFAULT_INSTANCE = answerProto$LinearGradient;
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$LinearGradient.class, answerProto$LinearGradient);
    }
}
