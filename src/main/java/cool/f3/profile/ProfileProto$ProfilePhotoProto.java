package cool.f3.profile;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ProfileProto$ProfilePhotoProto extends GeneratedMessageLite<ProfileProto$ProfilePhotoProto, ProfileProto$ProfilePhotoProto.ProfilePhotoBuilder> implements ProfileOptionsOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGES_FIELD_NUMBER = 2;
    private static volatile Parser<ProfileProto$ProfilePhotoProto> PARSER = null;
    private static final ProfileProto$ProfilePhotoProto DEFAULT_INSTANCE = new ProfileProto$ProfilePhotoProto();
    private String id_ = "";
    private Internal.ProtobufList<ProfileProto$ProfilePhotoImageProto> images_ = emptyProtobufList();

    public static final class ProfilePhotoBuilder extends Builder<ProfileProto$ProfilePhotoProto, ProfilePhotoBuilder> implements ProfileOptionsOrBuilder {
        private ProfilePhotoBuilder() {
            super(ProfileProto$ProfilePhotoProto.defaultInstance());
        }

        public ProfilePhotoBuilder setId(String value) {
            copyOnWrite();
            ProfileProto$ProfilePhotoProto.builderSetId(instance, value);
            return this;
        }

        public ProfilePhotoBuilder addAllImages(Iterable<? extends ProfileProto$ProfilePhotoImageProto> images) {
            copyOnWrite();
            ProfileProto$ProfilePhotoProto.builderAddAllImages(instance, images);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileProto$ProfilePhotoProto.class, DEFAULT_INSTANCE);
    }

    private ProfileProto$ProfilePhotoProto() {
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

    public String getId() {
        return this.id_;
    }

    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void ensureImagesIsMutable() {
        if (!this.images_.isModifiable()) {
            this.images_ = mutableCopy(this.images_);
        }
    }

    private void setImages(int index, ProfileProto$ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
        if (profileProto$ProfilePhotoImageProto != null) {
            ensureImagesIsMutable();
            this.images_.set(index, profileProto$ProfilePhotoImageProto);
            return;
        }
        throw new NullPointerException();
    }

    private void addImages(ProfileProto$ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
        if (profileProto$ProfilePhotoImageProto != null) {
            ensureImagesIsMutable();
            this.images_.add(profileProto$ProfilePhotoImageProto);
            return;
        }
        throw new NullPointerException();
    }

    private void addImages(int index, ProfileProto$ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
        if (profileProto$ProfilePhotoImageProto != null) {
            ensureImagesIsMutable();
            this.images_.add(index, profileProto$ProfilePhotoImageProto);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllImages(Iterable<? extends ProfileProto$ProfilePhotoImageProto> values) {
        ensureImagesIsMutable();
        AbstractMessageLite.addAll(values, this.images_);
    }

    private void clearImages() {
        this.images_ = emptyProtobufList();
    }

    private void removeImages(int index) {
        ensureImagesIsMutable();
        this.images_.remove(index);
    }

    public List<ProfileProto$ProfilePhotoImageProto> getImagesList() {
        return this.images_;
    }

    public List<? extends ProfileOrBuilder> getImagesOrBuilderList() {
        return this.images_;
    }

    public int getImagesCount() {
        return this.images_.size();
    }

    public ProfileProto$ProfilePhotoImageProto getImages(int index) {
        return this.images_.get(index);
    }

    public ProfileOrBuilder getImagesOrBuilder(int index) {
        return this.images_.get(index);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileProto$ProfilePhotoProto();
            case NEW_BUILDER:
                return new ProfilePhotoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b", new Object[]{"id_", "images_", ProfileProto$ProfilePhotoImageProto.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ProfileProto$ProfilePhotoProto.class) {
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

    public static ProfileProto$ProfilePhotoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProfileProto$ProfilePhotoProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProfilePhotoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfilePhotoBuilder newBuilder(ProfileProto$ProfilePhotoProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProfileProto$ProfilePhotoProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotoProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotoProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static ProfileProto$ProfilePhotoProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void builderSetId(ProfileProto$ProfilePhotoProto message, String value) {
        message.setId(value);
    }

    static void builderAddAllImages(ProfileProto$ProfilePhotoProto message, Iterable values) {
        message.addAllImages(values);
    }
}
