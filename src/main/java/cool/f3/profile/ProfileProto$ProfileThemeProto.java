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

public final class ProfileProto$ProfileThemeProto extends GeneratedMessageLite<ProfileProto$ProfileThemeProto, ProfileProto$ProfileThemeProto.ProfileThemeBuilder> implements MessageLiteOrBuilder {
    public static final int ACCENT_FIELD_NUMBER = 3;
    public static final int BACKGROUND_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<ProfileProto$ProfileThemeProto> PARSER = null;
    public static final int PRIMARY_FIELD_NUMBER = 2;
    private static final ProfileProto$ProfileThemeProto DEFAULT_INSTANCE = new ProfileProto$ProfileThemeProto();
    private int accent_;
    private int background_;
    private String id_ = "";
    private int primary_;

    public static final class ProfileThemeBuilder extends Builder<ProfileProto$ProfileThemeProto, ProfileThemeBuilder> implements MessageLiteOrBuilder {
        private ProfileThemeBuilder() {
            super(ProfileProto$ProfileThemeProto.defaultInstance());
        }

        public ProfileThemeBuilder setId(String value) {
            copyOnWrite();
            ProfileProto$ProfileThemeProto.builderSetId(instance, value);
            return this;
        }

        public ProfileThemeBuilder setPrimary(int value) {
            copyOnWrite();
            ProfileProto$ProfileThemeProto.builderSetPrimary(instance, value);
            return this;
        }

        public ProfileThemeBuilder setAccent(int value) {
            copyOnWrite();
            ProfileProto$ProfileThemeProto.builderSetAccent(instance, value);
            return this;
        }

        public ProfileThemeBuilder setBackground(int value) {
            copyOnWrite();
            ProfileProto$ProfileThemeProto.builderSetBackground(instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileProto$ProfileThemeProto.class, DEFAULT_INSTANCE);
    }

    private ProfileProto$ProfileThemeProto() {
    }

    private void setId(String value) {
        if (value != null) {
            this.id_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setPrimary(int value) {
        this.primary_ = value;
    }

    private void clearPrimary() {
        this.primary_ = 0;
    }

    private void setAccent(int value) {
        this.accent_ = value;
    }

    private void clearAccent() {
        this.accent_ = 0;
    }

    private void setBackground(int value) {
        this.background_ = value;
    }

    private void clearBackground() {
        this.background_ = 0;
    }

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    public int getPrimary() {
        return this.primary_;
    }

    public int getAccent() {
        return this.accent_;
    }

    public int getBackground() {
        return this.background_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileProto$ProfileThemeProto();
            case NEW_BUILDER:
                return new ProfileThemeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0004", new Object[]{"id_", "primary_", "accent_", "background_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ProfileProto$ProfileThemeProto.class) {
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

    public static ProfileProto$ProfileThemeProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProfileProto$ProfileThemeProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProfileThemeBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfileThemeBuilder newBuilder(ProfileProto$ProfileThemeProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProfileProto$ProfileThemeProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfileThemeProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfileThemeProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static ProfileProto$ProfileThemeProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void builderSetId(ProfileProto$ProfileThemeProto message, String value) {
        message.setId(value);
    }

    static void builderSetPrimary(ProfileProto$ProfileThemeProto message, int value) {
        message.setPrimary(value);
    }

    static void builderSetAccent(ProfileProto$ProfileThemeProto message, int value) {
        message.setAccent(value);
    }

    static void builderSetBackground(ProfileProto$ProfileThemeProto message, int value) {
        message.setBackground(value);
    }
}
