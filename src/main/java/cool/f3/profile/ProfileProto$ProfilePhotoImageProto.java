package cool.f3.profile;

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

public final class ProfileProto$ProfilePhotoImageProto extends GeneratedMessageLite<ProfileProto$ProfilePhotoImageProto, ProfileProto$ProfilePhotoImageProto.ProfilePhotoImageBuilder> implements ProfileOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static volatile Parser<ProfileProto$ProfilePhotoImageProto> PARSER = null;
    public static final int URL_FIELD_NUMBER = 3;
    public static final int WIDTH_FIELD_NUMBER = 1;
    private static final ProfileProto$ProfilePhotoImageProto DEFAULT_INSTANCE = new ProfileProto$ProfilePhotoImageProto();
    private int height_;
    private String url_ = "";
    private int width_;

    public static final class ProfilePhotoImageBuilder extends Builder<ProfileProto$ProfilePhotoImageProto, ProfilePhotoImageBuilder> implements ProfileOrBuilder {
        private ProfilePhotoImageBuilder() {
            super(ProfileProto$ProfilePhotoImageProto.defaultInstance());
        }

        public ProfilePhotoImageBuilder setWidth(int value) {
            copyOnWrite();
            ProfileProto$ProfilePhotoImageProto.builderSetWidth(instance, value);
            return this;
        }

        public ProfilePhotoImageBuilder setHeight(int value) {
            copyOnWrite();
            ProfileProto$ProfilePhotoImageProto.builderSetHeight(instance, value);
            return this;
        }

        public ProfilePhotoImageBuilder setUrl(String value) {
            copyOnWrite();
            ProfileProto$ProfilePhotoImageProto.builderSetUrl(instance, value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileProto$ProfilePhotoImageProto.class, DEFAULT_INSTANCE);
    }

    private ProfileProto$ProfilePhotoImageProto() {
    }

    private void setWidth(int value) {
        this.width_ = value;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    private void setHeight(int value) {
        this.height_ = value;
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    private void setUrl(String value) {
        if (value != null) {
            this.url_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    private void setUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    public int getWidth() {
        return this.width_;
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

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileProto$ProfilePhotoImageProto();
            case NEW_BUILDER:
                return new ProfilePhotoImageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"width_", "height_", "url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ProfileProto$ProfilePhotoImageProto.class) {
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

    public static ProfileProto$ProfilePhotoImageProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProfileProto$ProfilePhotoImageProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProfilePhotoImageBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfilePhotoImageBuilder newBuilder(ProfileProto$ProfilePhotoImageProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProfileProto$ProfilePhotoImageProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotoImageProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotoImageProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static ProfileProto$ProfilePhotoImageProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void builderSetWidth(ProfileProto$ProfilePhotoImageProto message, int value) {
        message.setWidth(value);
    }

    static void builderSetHeight(ProfileProto$ProfilePhotoImageProto message, int value) {
        message.setHeight(value);
    }

    static void builderSetUrl(ProfileProto$ProfilePhotoImageProto message, String value) {
        message.setUrl(value);
    }
}
