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
import com.google.protobuf.Internal;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

/** The messages of one schema file, each nested in this outer class as protoc lays them out. */
public final class ProfileProto {
    private ProfileProto() {
    }

    public interface ProfileOrBuilder extends MessageLiteOrBuilder {
    }

    public interface ProfileOptionsOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class ProfilePhotoImageProto extends GeneratedMessageLite<ProfileProto.ProfilePhotoImageProto, ProfileProto.ProfilePhotoImageProto.ProfilePhotoImageBuilder> implements ProfileOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 2;
        private static volatile Parser<ProfileProto.ProfilePhotoImageProto> PARSER = null;
        public static final int URL_FIELD_NUMBER = 3;
        public static final int WIDTH_FIELD_NUMBER = 1;
        private static final ProfileProto.ProfilePhotoImageProto DEFAULT_INSTANCE = new ProfileProto.ProfilePhotoImageProto();
        private int height_;
        private String url_ = "";
        private int width_;

        public static final class ProfilePhotoImageBuilder extends Builder<ProfileProto.ProfilePhotoImageProto, ProfilePhotoImageBuilder> implements ProfileOrBuilder {
            private ProfilePhotoImageBuilder() {
                super(ProfileProto.ProfilePhotoImageProto.defaultInstance());
            }

            public ProfilePhotoImageBuilder setWidth(int value) {
                copyOnWrite();
                ProfileProto.ProfilePhotoImageProto.builderSetWidth(instance, value);
                return this;
            }

            public ProfilePhotoImageBuilder setHeight(int value) {
                copyOnWrite();
                ProfileProto.ProfilePhotoImageProto.builderSetHeight(instance, value);
                return this;
            }

            public ProfilePhotoImageBuilder setUrl(String value) {
                copyOnWrite();
                ProfileProto.ProfilePhotoImageProto.builderSetUrl(instance, value);
                return this;
            }
        

            public ProfilePhotoImageBuilder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public ProfilePhotoImageBuilder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public ProfilePhotoImageBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public ProfilePhotoImageBuilder setUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            public int getWidth() {
                return instance.getWidth();
            }

            public int getHeight() {
                return instance.getHeight();
            }

            public String getUrl() {
                return instance.getUrl();
            }

            public ByteString getUrlBytes() {
                return instance.getUrlBytes();
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(ProfileProto.ProfilePhotoImageProto.class, DEFAULT_INSTANCE);
        }

        private ProfilePhotoImageProto() {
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
                    return new ProfileProto.ProfilePhotoImageProto();
                case NEW_BUILDER:
                    return new ProfilePhotoImageBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"width_", "height_", "url_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ProfileProto.ProfilePhotoImageProto.class) {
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

        public static ProfileProto.ProfilePhotoImageProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProfileProto.ProfilePhotoImageProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ProfilePhotoImageBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ProfilePhotoImageBuilder newBuilder(ProfileProto.ProfilePhotoImageProto prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ProfileProto.ProfilePhotoImageProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotoImageProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotoImageProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static ProfileProto.ProfilePhotoImageProto defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void builderSetWidth(ProfileProto.ProfilePhotoImageProto message, int value) {
            message.setWidth(value);
        }

        static void builderSetHeight(ProfileProto.ProfilePhotoImageProto message, int value) {
            message.setHeight(value);
        }

        static void builderSetUrl(ProfileProto.ProfilePhotoImageProto message, String value) {
            message.setUrl(value);
        }
    }

    public static final class ProfilePhotoProto extends GeneratedMessageLite<ProfileProto.ProfilePhotoProto, ProfileProto.ProfilePhotoProto.ProfilePhotoBuilder> implements ProfileOptionsOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMAGES_FIELD_NUMBER = 2;
        private static volatile Parser<ProfileProto.ProfilePhotoProto> PARSER = null;
        private static final ProfileProto.ProfilePhotoProto DEFAULT_INSTANCE = new ProfileProto.ProfilePhotoProto();
        private String id_ = "";
        private Internal.ProtobufList<ProfileProto.ProfilePhotoImageProto> images_ = emptyProtobufList();

        public static final class ProfilePhotoBuilder extends Builder<ProfileProto.ProfilePhotoProto, ProfilePhotoBuilder> implements ProfileOptionsOrBuilder {
            private ProfilePhotoBuilder() {
                super(ProfileProto.ProfilePhotoProto.defaultInstance());
            }

            public ProfilePhotoBuilder setId(String value) {
                copyOnWrite();
                ProfileProto.ProfilePhotoProto.builderSetId(instance, value);
                return this;
            }

            public ProfilePhotoBuilder addAllImages(Iterable<? extends ProfileProto.ProfilePhotoImageProto> images) {
                copyOnWrite();
                ProfileProto.ProfilePhotoProto.builderAddAllImages(instance, images);
                return this;
            }
        

            public ProfilePhotoBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public ProfilePhotoBuilder setIdBytes(ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public ProfilePhotoBuilder setImages(int index, ProfileProto.ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
                copyOnWrite();
                instance.setImages(index, profileProto$ProfilePhotoImageProto);
                return this;
            }

            public ProfilePhotoBuilder addImages(ProfileProto.ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
                copyOnWrite();
                instance.addImages(profileProto$ProfilePhotoImageProto);
                return this;
            }

            public ProfilePhotoBuilder clearImages() {
                copyOnWrite();
                instance.clearImages();
                return this;
            }

            public ProfilePhotoBuilder removeImages(int index) {
                copyOnWrite();
                instance.removeImages(index);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public List<ProfileProto.ProfilePhotoImageProto> getImagesList() {
                return instance.getImagesList();
            }

            public List<? extends ProfileOrBuilder> getImagesOrBuilderList() {
                return instance.getImagesOrBuilderList();
            }

            public int getImagesCount() {
                return instance.getImagesCount();
            }

            public ProfileProto.ProfilePhotoImageProto getImages(int index) {
                return instance.getImages(index);
            }

            public ProfileOrBuilder getImagesOrBuilder(int index) {
                return instance.getImagesOrBuilder(index);
            }


            public ProfilePhotoBuilder addImages(int index, ProfileProto.ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
                copyOnWrite();
                instance.addImages(index, profileProto$ProfilePhotoImageProto);
                return this;
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(ProfileProto.ProfilePhotoProto.class, DEFAULT_INSTANCE);
        }

        private ProfilePhotoProto() {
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

        private void setImages(int index, ProfileProto.ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
            if (profileProto$ProfilePhotoImageProto != null) {
                ensureImagesIsMutable();
                this.images_.set(index, profileProto$ProfilePhotoImageProto);
                return;
            }
            throw new NullPointerException();
        }

        private void addImages(ProfileProto.ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
            if (profileProto$ProfilePhotoImageProto != null) {
                ensureImagesIsMutable();
                this.images_.add(profileProto$ProfilePhotoImageProto);
                return;
            }
            throw new NullPointerException();
        }

        private void addImages(int index, ProfileProto.ProfilePhotoImageProto profileProto$ProfilePhotoImageProto) {
            if (profileProto$ProfilePhotoImageProto != null) {
                ensureImagesIsMutable();
                this.images_.add(index, profileProto$ProfilePhotoImageProto);
                return;
            }
            throw new NullPointerException();
        }

        private void addAllImages(Iterable<? extends ProfileProto.ProfilePhotoImageProto> values) {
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

        public List<ProfileProto.ProfilePhotoImageProto> getImagesList() {
            return this.images_;
        }

        public List<? extends ProfileOrBuilder> getImagesOrBuilderList() {
            return this.images_;
        }

        public int getImagesCount() {
            return this.images_.size();
        }

        public ProfileProto.ProfilePhotoImageProto getImages(int index) {
            return this.images_.get(index);
        }

        public ProfileOrBuilder getImagesOrBuilder(int index) {
            return this.images_.get(index);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ProfileProto.ProfilePhotoProto();
                case NEW_BUILDER:
                    return new ProfilePhotoBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b", new Object[]{"id_", "images_", ProfileProto.ProfilePhotoImageProto.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ProfileProto.ProfilePhotoProto.class) {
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

        public static ProfileProto.ProfilePhotoProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProfileProto.ProfilePhotoProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ProfilePhotoBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ProfilePhotoBuilder newBuilder(ProfileProto.ProfilePhotoProto prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ProfileProto.ProfilePhotoProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotoProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotoProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static ProfileProto.ProfilePhotoProto defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void builderSetId(ProfileProto.ProfilePhotoProto message, String value) {
            message.setId(value);
        }

        static void builderAddAllImages(ProfileProto.ProfilePhotoProto message, Iterable values) {
            message.addAllImages(values);
        }
    }

    public static final class ProfilePhotosProto extends GeneratedMessageLite<ProfileProto.ProfilePhotosProto, ProfileProto.ProfilePhotosProto.ProfilePhotosBuilder> implements MessageLiteOrBuilder {
        private static final ProfileProto.ProfilePhotosProto DEFAULT_INSTANCE = new ProfileProto.ProfilePhotosProto();
        private static volatile Parser<ProfileProto.ProfilePhotosProto> PARSER = null;
        public static final int PHOTOS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<ProfileProto.ProfilePhotoProto> photos_ = emptyProtobufList();

        public static final class ProfilePhotosBuilder extends Builder<ProfileProto.ProfilePhotosProto, ProfilePhotosBuilder> implements MessageLiteOrBuilder {
            private ProfilePhotosBuilder() {
                super(ProfileProto.ProfilePhotosProto.defaultInstance());
            }

            public ProfilePhotosBuilder addAllPhotos(Iterable<? extends ProfileProto.ProfilePhotoProto> photos) {
                copyOnWrite();
                ProfileProto.ProfilePhotosProto.builderAddAllPhotos(instance, photos);
                return this;
            }
        

            public ProfilePhotosBuilder setPhotos(int index, ProfileProto.ProfilePhotoProto profileProto$ProfilePhotoProto) {
                copyOnWrite();
                instance.setPhotos(index, profileProto$ProfilePhotoProto);
                return this;
            }

            public ProfilePhotosBuilder addPhotos(ProfileProto.ProfilePhotoProto profileProto$ProfilePhotoProto) {
                copyOnWrite();
                instance.addPhotos(profileProto$ProfilePhotoProto);
                return this;
            }

            public ProfilePhotosBuilder clearPhotos() {
                copyOnWrite();
                instance.clearPhotos();
                return this;
            }

            public ProfilePhotosBuilder removePhotos(int index) {
                copyOnWrite();
                instance.removePhotos(index);
                return this;
            }

            public List<ProfileProto.ProfilePhotoProto> getPhotosList() {
                return instance.getPhotosList();
            }

            public List<? extends ProfileOptionsOrBuilder> getPhotosOrBuilderList() {
                return instance.getPhotosOrBuilderList();
            }

            public int getPhotosCount() {
                return instance.getPhotosCount();
            }

            public ProfileProto.ProfilePhotoProto getPhotos(int index) {
                return instance.getPhotos(index);
            }

            public ProfileOptionsOrBuilder getPhotosOrBuilder(int index) {
                return instance.getPhotosOrBuilder(index);
            }


            public ProfilePhotosBuilder addPhotos(int index, ProfileProto.ProfilePhotoProto profileProto$ProfilePhotoProto) {
                copyOnWrite();
                instance.addPhotos(index, profileProto$ProfilePhotoProto);
                return this;
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(ProfileProto.ProfilePhotosProto.class, DEFAULT_INSTANCE);
        }

        private ProfilePhotosProto() {
        }

        private void ensurePhotosIsMutable() {
            if (!this.photos_.isModifiable()) {
                this.photos_ = mutableCopy(this.photos_);
            }
        }

        private void setPhotos(int index, ProfileProto.ProfilePhotoProto profileProto$ProfilePhotoProto) {
            if (profileProto$ProfilePhotoProto != null) {
                ensurePhotosIsMutable();
                this.photos_.set(index, profileProto$ProfilePhotoProto);
                return;
            }
            throw new NullPointerException();
        }

        private void addPhotos(ProfileProto.ProfilePhotoProto profileProto$ProfilePhotoProto) {
            if (profileProto$ProfilePhotoProto != null) {
                ensurePhotosIsMutable();
                this.photos_.add(profileProto$ProfilePhotoProto);
                return;
            }
            throw new NullPointerException();
        }

        private void addPhotos(int index, ProfileProto.ProfilePhotoProto profileProto$ProfilePhotoProto) {
            if (profileProto$ProfilePhotoProto != null) {
                ensurePhotosIsMutable();
                this.photos_.add(index, profileProto$ProfilePhotoProto);
                return;
            }
            throw new NullPointerException();
        }

        private void addAllPhotos(Iterable<? extends ProfileProto.ProfilePhotoProto> values) {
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

        public List<ProfileProto.ProfilePhotoProto> getPhotosList() {
            return this.photos_;
        }

        public List<? extends ProfileOptionsOrBuilder> getPhotosOrBuilderList() {
            return this.photos_;
        }

        public int getPhotosCount() {
            return this.photos_.size();
        }

        public ProfileProto.ProfilePhotoProto getPhotos(int index) {
            return this.photos_.get(index);
        }

        public ProfileOptionsOrBuilder getPhotosOrBuilder(int index) {
            return this.photos_.get(index);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ProfileProto.ProfilePhotosProto();
                case NEW_BUILDER:
                    return new ProfilePhotosBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"photos_", ProfileProto.ProfilePhotoProto.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ProfileProto.ProfilePhotosProto.class) {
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

        public static ProfileProto.ProfilePhotosProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProfileProto.ProfilePhotosProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ProfilePhotosBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ProfilePhotosBuilder newBuilder(ProfileProto.ProfilePhotosProto prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ProfileProto.ProfilePhotosProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotosProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfilePhotosProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static ProfileProto.ProfilePhotosProto defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void builderAddAllPhotos(ProfileProto.ProfilePhotosProto message, Iterable values) {
            message.addAllPhotos(values);
        }
    }

    public static final class ProfileThemeProto extends GeneratedMessageLite<ProfileProto.ProfileThemeProto, ProfileProto.ProfileThemeProto.ProfileThemeBuilder> implements MessageLiteOrBuilder {
        public static final int ACCENT_FIELD_NUMBER = 3;
        public static final int BACKGROUND_FIELD_NUMBER = 4;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<ProfileProto.ProfileThemeProto> PARSER = null;
        public static final int PRIMARY_FIELD_NUMBER = 2;
        private static final ProfileProto.ProfileThemeProto DEFAULT_INSTANCE = new ProfileProto.ProfileThemeProto();
        private int accent_;
        private int background_;
        private String id_ = "";
        private int primary_;

        public static final class ProfileThemeBuilder extends Builder<ProfileProto.ProfileThemeProto, ProfileThemeBuilder> implements MessageLiteOrBuilder {
            private ProfileThemeBuilder() {
                super(ProfileProto.ProfileThemeProto.defaultInstance());
            }

            public ProfileThemeBuilder setId(String value) {
                copyOnWrite();
                ProfileProto.ProfileThemeProto.builderSetId(instance, value);
                return this;
            }

            public ProfileThemeBuilder setPrimary(int value) {
                copyOnWrite();
                ProfileProto.ProfileThemeProto.builderSetPrimary(instance, value);
                return this;
            }

            public ProfileThemeBuilder setAccent(int value) {
                copyOnWrite();
                ProfileProto.ProfileThemeProto.builderSetAccent(instance, value);
                return this;
            }

            public ProfileThemeBuilder setBackground(int value) {
                copyOnWrite();
                ProfileProto.ProfileThemeProto.builderSetBackground(instance, value);
                return this;
            }
        

            public ProfileThemeBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public ProfileThemeBuilder setIdBytes(ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public ProfileThemeBuilder clearPrimary() {
                copyOnWrite();
                instance.clearPrimary();
                return this;
            }

            public ProfileThemeBuilder clearAccent() {
                copyOnWrite();
                instance.clearAccent();
                return this;
            }

            public ProfileThemeBuilder clearBackground() {
                copyOnWrite();
                instance.clearBackground();
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public int getPrimary() {
                return instance.getPrimary();
            }

            public int getAccent() {
                return instance.getAccent();
            }

            public int getBackground() {
                return instance.getBackground();
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(ProfileProto.ProfileThemeProto.class, DEFAULT_INSTANCE);
        }

        private ProfileThemeProto() {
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
                    return new ProfileProto.ProfileThemeProto();
                case NEW_BUILDER:
                    return new ProfileThemeBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0004", new Object[]{"id_", "primary_", "accent_", "background_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ProfileProto.ProfileThemeProto.class) {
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

        public static ProfileProto.ProfileThemeProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProfileProto.ProfileThemeProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ProfileThemeBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ProfileThemeBuilder newBuilder(ProfileProto.ProfileThemeProto prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ProfileProto.ProfileThemeProto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfileThemeProto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ProfileThemeProto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static ProfileProto.ProfileThemeProto defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void builderSetId(ProfileProto.ProfileThemeProto message, String value) {
            message.setId(value);
        }

        static void builderSetPrimary(ProfileProto.ProfileThemeProto message, int value) {
            message.setPrimary(value);
        }

        static void builderSetAccent(ProfileProto.ProfileThemeProto message, int value) {
            message.setAccent(value);
        }

        static void builderSetBackground(ProfileProto.ProfileThemeProto message, int value) {
            message.setBackground(value);
        }
    }

    public static final class ZodiacSign extends GeneratedMessageLite<ProfileProto.ZodiacSign, ProfileProto.ZodiacSign.ZodiacSignBuilder> implements MessageLiteOrBuilder {
        public static final int DATERANGE_FIELD_NUMBER = 3;
        private static final ProfileProto.ZodiacSign DEFAULT_INSTANCE = new ProfileProto.ZodiacSign();
        public static final int NAME_FIELD_NUMBER = 1;
        private static volatile Parser<ProfileProto.ZodiacSign> PARSER = null;
        public static final int TRANSLATEDNAME_FIELD_NUMBER = 2;
        private String dateRange_ = "";
        private String name_ = "";
        private String translatedName_ = "";

        public static final class ZodiacSignBuilder extends Builder<ProfileProto.ZodiacSign, ZodiacSignBuilder> implements MessageLiteOrBuilder {
            private ZodiacSignBuilder() {
                super(ProfileProto.ZodiacSign.defaultInstance());
            }

            public ZodiacSignBuilder setName(String value) {
                copyOnWrite();
                ProfileProto.ZodiacSign.builderSetName(instance, value);
                return this;
            }

            public ZodiacSignBuilder setTranslatedName(String value) {
                copyOnWrite();
                ProfileProto.ZodiacSign.builderSetTranslatedName(instance, value);
                return this;
            }

            public String getDateRange() {
                return this.instance.getDateRange();
            }

            public ZodiacSignBuilder setDateRange(String value) {
                copyOnWrite();
                ProfileProto.ZodiacSign.builderSetDateRange(instance, value);
                return this;
            }
        

            public ZodiacSignBuilder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            public ZodiacSignBuilder setNameBytes(ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            public ZodiacSignBuilder clearTranslatedName() {
                copyOnWrite();
                instance.clearTranslatedName();
                return this;
            }

            public ZodiacSignBuilder setTranslatedNameBytes(ByteString value) {
                copyOnWrite();
                instance.setTranslatedNameBytes(value);
                return this;
            }

            public ZodiacSignBuilder clearDateRange() {
                copyOnWrite();
                instance.clearDateRange();
                return this;
            }

            public ZodiacSignBuilder setDateRangeBytes(ByteString value) {
                copyOnWrite();
                instance.setDateRangeBytes(value);
                return this;
            }

            public String getName() {
                return instance.getName();
            }

            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            public String getTranslatedName() {
                return instance.getTranslatedName();
            }

            public ByteString getTranslatedNameBytes() {
                return instance.getTranslatedNameBytes();
            }

            public ByteString getDateRangeBytes() {
                return instance.getDateRangeBytes();
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(ProfileProto.ZodiacSign.class, DEFAULT_INSTANCE);
        }

        private ZodiacSign() {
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
                    return new ProfileProto.ZodiacSign();
                case NEW_BUILDER:
                    return new ZodiacSignBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"name_", "translatedName_", "dateRange_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ProfileProto.ZodiacSign.class) {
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

        public static ProfileProto.ZodiacSign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ProfileProto.ZodiacSign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ZodiacSignBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ZodiacSignBuilder newBuilder(ProfileProto.ZodiacSign prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ProfileProto.ZodiacSign parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ZodiacSign parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ZodiacSign parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ZodiacSign parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ZodiacSign parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ZodiacSign parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ZodiacSign parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ProfileProto.ZodiacSign parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ProfileProto.ZodiacSign parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ZodiacSign parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ProfileProto.ZodiacSign parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ProfileProto.ZodiacSign parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static ProfileProto.ZodiacSign defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void builderSetName(ProfileProto.ZodiacSign message, String value) {
            message.setName(value);
        }

        static void builderSetTranslatedName(ProfileProto.ZodiacSign message, String value) {
            message.setTranslatedName(value);
        }

        static void builderSetDateRange(ProfileProto.ZodiacSign message, String value) {
            message.setDateRange(value);
        }
    }
}
