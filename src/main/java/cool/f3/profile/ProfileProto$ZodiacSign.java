package cool.f3.profile;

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

public final class ProfileProto$ZodiacSign extends GeneratedMessageLite<ProfileProto$ZodiacSign, ProfileProto$ZodiacSign.ZodiacSignBuilder> implements MessageLiteOrBuilder {
    public static final int DATERANGE_FIELD_NUMBER = 3;
    private static final ProfileProto$ZodiacSign DEFAULT_INSTANCE = new ProfileProto$ZodiacSign();
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<ProfileProto$ZodiacSign> PARSER = null;
    public static final int TRANSLATEDNAME_FIELD_NUMBER = 2;
    private String dateRange_ = "";
    private String name_ = "";
    private String translatedName_ = "";

    public static final class ZodiacSignBuilder extends Builder<ProfileProto$ZodiacSign, ZodiacSignBuilder> implements MessageLiteOrBuilder {
        private ZodiacSignBuilder() {
            super(ProfileProto$ZodiacSign.defaultInstance());
        }

        public ZodiacSignBuilder setName(String value) {
            copyOnWrite();
            ProfileProto$ZodiacSign.builderSetName(instance, value);
            return this;
        }

        public ZodiacSignBuilder setTranslatedName(String value) {
            copyOnWrite();
            ProfileProto$ZodiacSign.builderSetTranslatedName(instance, value);
            return this;
        }

        public String getDateRange() {
            return this.instance.getDateRange();
        }

        public ZodiacSignBuilder setDateRange(String value) {
            copyOnWrite();
            ProfileProto$ZodiacSign.builderSetDateRange(instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileProto$ZodiacSign.class, DEFAULT_INSTANCE);
    }

    private ProfileProto$ZodiacSign() {
    }

    private void setName(String value) {
        if (value != null) {
            this.name_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setTranslatedName(String value) {
        if (value != null) {
            this.translatedName_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearTranslatedName() {
        this.translatedName_ = getDefaultInstance().getTranslatedName();
    }

    private void setTranslatedNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.translatedName_ = value.toStringUtf8();
    }

    private void setDateRange(String value) {
        if (value != null) {
            this.dateRange_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearDateRange() {
        this.dateRange_ = getDefaultInstance().getDateRange();
    }

    private void setDateRangeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.dateRange_ = value.toStringUtf8();
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public String getTranslatedName() {
        return this.translatedName_;
    }

    public ByteString getTranslatedNameBytes() {
        return ByteString.copyFromUtf8(this.translatedName_);
    }

    public String getDateRange() {
        return this.dateRange_;
    }

    public ByteString getDateRangeBytes() {
        return ByteString.copyFromUtf8(this.dateRange_);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileProto$ZodiacSign();
            case NEW_BUILDER:
                return new ZodiacSignBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"name_", "translatedName_", "dateRange_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ProfileProto$ZodiacSign.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ProfileProto$ZodiacSign getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProfileProto$ZodiacSign> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ZodiacSignBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ZodiacSignBuilder newBuilder(ProfileProto$ZodiacSign prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProfileProto$ZodiacSign parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ZodiacSign parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ZodiacSign parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ZodiacSign parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ZodiacSign parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ZodiacSign parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ZodiacSign parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ZodiacSign parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ZodiacSign parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ZodiacSign parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ZodiacSign parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ZodiacSign parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static ProfileProto$ZodiacSign defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void builderSetName(ProfileProto$ZodiacSign message, String value) {
        message.setName(value);
    }

    static void builderSetTranslatedName(ProfileProto$ZodiacSign message, String value) {
        message.setTranslatedName(value);
    }

    static void builderSetDateRange(ProfileProto$ZodiacSign message, String value) {
        message.setDateRange(value);
    }
}
