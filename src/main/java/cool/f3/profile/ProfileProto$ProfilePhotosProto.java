package cool.f3.profile;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ProfileProto$ProfilePhotosProto extends GeneratedMessageLite<ProfileProto$ProfilePhotosProto, ProfileProto$ProfilePhotosProto.ProfilePhotosBuilder> implements MessageLiteOrBuilder {
    private static final ProfileProto$ProfilePhotosProto DEFAULT_INSTANCE = new ProfileProto$ProfilePhotosProto();
    private static volatile Parser<ProfileProto$ProfilePhotosProto> PARSER = null;
    public static final int PHOTOS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ProfileProto$ProfilePhotoProto> photos_ = emptyProtobufList();

    public static final class ProfilePhotosBuilder extends Builder<ProfileProto$ProfilePhotosProto, ProfilePhotosBuilder> implements MessageLiteOrBuilder {
        private ProfilePhotosBuilder() {
            super(ProfileProto$ProfilePhotosProto.defaultInstance());
        }

        public ProfilePhotosBuilder addAllPhotos(Iterable<? extends ProfileProto$ProfilePhotoProto> photos) {
            copyOnWrite();
            ProfileProto$ProfilePhotosProto.builderAddAllPhotos(instance, photos);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileProto$ProfilePhotosProto.class, DEFAULT_INSTANCE);
    }

    private ProfileProto$ProfilePhotosProto() {
    }

    private void ensurePhotosIsMutable() {
        if (!this.photos_.isModifiable()) {
            this.photos_ = mutableCopy(this.photos_);
        }
    }

    private void setPhotos(int index, ProfileProto$ProfilePhotoProto profileProto$ProfilePhotoProto) {
        if (profileProto$ProfilePhotoProto != null) {
            ensurePhotosIsMutable();
            this.photos_.set(index, profileProto$ProfilePhotoProto);
            return;
        }
        throw new NullPointerException();
    }

    private void addPhotos(ProfileProto$ProfilePhotoProto profileProto$ProfilePhotoProto) {
        if (profileProto$ProfilePhotoProto != null) {
            ensurePhotosIsMutable();
            this.photos_.add(profileProto$ProfilePhotoProto);
            return;
        }
        throw new NullPointerException();
    }

    private void addPhotos(int index, ProfileProto$ProfilePhotoProto profileProto$ProfilePhotoProto) {
        if (profileProto$ProfilePhotoProto != null) {
            ensurePhotosIsMutable();
            this.photos_.add(index, profileProto$ProfilePhotoProto);
            return;
        }
        throw new NullPointerException();
    }

    private void addAllPhotos(Iterable<? extends ProfileProto$ProfilePhotoProto> values) {
        ensurePhotosIsMutable();
        AbstractMessageLite.addAll(values, this.photos_);
    }

    private void clearPhotos() {
        this.photos_ = emptyProtobufList();
    }

    private void removePhotos(int index) {
        ensurePhotosIsMutable();
        this.photos_.remove(index);
    }

    public List<ProfileProto$ProfilePhotoProto> getPhotosList() {
        return this.photos_;
    }

    public List<? extends ProfileOptionsOrBuilder> getPhotosOrBuilderList() {
        return this.photos_;
    }

    public int getPhotosCount() {
        return this.photos_.size();
    }

    public ProfileProto$ProfilePhotoProto getPhotos(int index) {
        return this.photos_.get(index);
    }

    public ProfileOptionsOrBuilder getPhotosOrBuilder(int index) {
        return this.photos_.get(index);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ProfileProto$ProfilePhotosProto();
            case NEW_BUILDER:
                return new ProfilePhotosBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"photos_", ProfileProto$ProfilePhotoProto.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ProfileProto$ProfilePhotosProto.class) {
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

    public static ProfileProto$ProfilePhotosProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ProfileProto$ProfilePhotosProto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ProfilePhotosBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProfilePhotosBuilder newBuilder(ProfileProto$ProfilePhotosProto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ProfileProto$ProfilePhotosProto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotosProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ProfileProto$ProfilePhotosProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static ProfileProto$ProfilePhotosProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void builderAddAllPhotos(ProfileProto$ProfilePhotosProto message, Iterable values) {
        message.addAllPhotos(values);
    }
}
