package cool.media.giphy;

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

/** The messages of one schema file, each nested in this outer class as protoc lays them out. */
public final class GiphyProto {
    private GiphyProto() {
    }

    public static final class GiphyGif extends GeneratedMessageLite<GiphyProto.GiphyGif, GiphyProto.GiphyGif.GifBuilder> implements MessageLiteOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMAGES_FIELD_NUMBER = 4;
        private static volatile Parser<GiphyProto.GiphyGif> PARSER = null;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int URL_FIELD_NUMBER = 3;
        private static final GiphyProto.GiphyGif DEFAULT_INSTANCE = new GiphyProto.GiphyGif();
        private int bitField0_;
        private GiphyProto.GiphyImages images_;
        private String id_ = "";
        private String type_ = "";
        private String url_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(GiphyProto.GiphyGif.class, DEFAULT_INSTANCE);
        }

        private GiphyGif() {
        }

        static void applyId(GiphyProto.GiphyGif giphyProto$GiphyGif, String str) {
            giphyProto$GiphyGif.setId(str);
        }

        static void applyImages(GiphyProto.GiphyGif giphyProto$GiphyGif, GiphyProto.GiphyImages giphyProto$GiphyImages) {
            giphyProto$GiphyGif.setImages(giphyProto$GiphyImages);
        }

        static void applyType(GiphyProto.GiphyGif giphyProto$GiphyGif, String str) {
            giphyProto$GiphyGif.setType(str);
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearImages() {
            this.images_ = null;
            this.bitField0_ &= -2;
        }

        private void clearType() {
            this.type_ = getDefaultInstance().getType();
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        static void applyUrl(GiphyProto.GiphyGif giphyProto$GiphyGif, String str) {
            giphyProto$GiphyGif.setUrl(str);
        }

        static GiphyProto.GiphyGif defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GiphyProto.GiphyGif getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void setId(String str) {
            str.getClass();
            this.id_ = str;
        }

        private void setIdBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.id_ = bytes.toStringUtf8();
        }

        private void setImages(GiphyProto.GiphyImages giphyProto$GiphyImages) {
            giphyProto$GiphyImages.getClass();
            this.images_ = giphyProto$GiphyImages;
            this.bitField0_ |= 1;
        }

        private void setUrl(String str) {
            str.getClass();
            this.url_ = str;
        }

        private void setUrlBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.url_ = bytes.toStringUtf8();
        }

        public static GifBuilder newBuilder() {
            return (GifBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GiphyProto.GiphyGif parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GiphyProto.GiphyGif parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<GiphyProto.GiphyGif> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setType(String str) {
            str.getClass();
            this.type_ = str;
        }

        private void setTypeBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.type_ = bytes.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GiphyProto.GiphyGif();
                case NEW_BUILDER:
                    return new GifBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u1009\0", new Object[]{"bitField0_", "id_", "type_", "url_", "images_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GiphyProto.GiphyGif> parser = PARSER;
                    if (parser == null) {
                        synchronized (GiphyProto.GiphyGif.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public GiphyProto.GiphyImages getImages() {
            GiphyProto.GiphyImages giphyProto$GiphyImages = this.images_;
            return giphyProto$GiphyImages == null ? GiphyProto.GiphyImages.getDefaultInstance() : giphyProto$GiphyImages;
        }

        public String getType() {
            return this.type_;
        }

        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(this.type_);
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        public boolean hasImages() {
            return (this.bitField0_ & 1) != 0;
        }

        private void mergeImages(GiphyProto.GiphyImages giphyProto$GiphyImages) {
            giphyProto$GiphyImages.getClass();
            GiphyProto.GiphyImages giphyProto$GiphyImages2 = this.images_;
            if (giphyProto$GiphyImages2 == null || giphyProto$GiphyImages2 == GiphyProto.GiphyImages.getDefaultInstance()) {
                this.images_ = giphyProto$GiphyImages;
            } else {
                this.images_ = GiphyProto.GiphyImages.newBuilder(this.images_).mergeFrom(giphyProto$GiphyImages).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static GifBuilder newBuilder(GiphyProto.GiphyGif giphyProto$GiphyGif) {
            return DEFAULT_INSTANCE.createBuilder(giphyProto$GiphyGif);
        }

        public static GiphyProto.GiphyGif parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static GiphyProto.GiphyGif parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static GiphyProto.GiphyGif parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static GiphyProto.GiphyGif parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static GiphyProto.GiphyGif parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static GiphyProto.GiphyGif parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static GiphyProto.GiphyGif parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GiphyProto.GiphyGif parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static GiphyProto.GiphyGif parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GiphyProto.GiphyGif parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class GifBuilder extends GeneratedMessageLite.Builder<GiphyProto.GiphyGif, GifBuilder> implements MessageLiteOrBuilder {
            private GifBuilder() {
                super(GiphyProto.GiphyGif.defaultInstance());
            }

            public GifBuilder setId(String str) {
                copyOnWrite();
                GiphyProto.GiphyGif.applyId(instance, str);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public GifBuilder setImages(GiphyProto.GiphyImages giphyProto$GiphyImages) {
                copyOnWrite();
                GiphyProto.GiphyGif.applyImages(instance, giphyProto$GiphyImages);
                return this;
            }

            public GiphyProto.GiphyImages getImages() {
                return instance.getImages();
            }

            public GifBuilder setType(String str) {
                copyOnWrite();
                GiphyProto.GiphyGif.applyType(instance, str);
                return this;
            }

            public String getType() {
                return instance.getType();
            }

            public GifBuilder setUrl(String str) {
                copyOnWrite();
                GiphyProto.GiphyGif.applyUrl(instance, str);
                return this;
            }

            public String getUrl() {
                return instance.getUrl();
            }
        

            public GifBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public GifBuilder clearImages() {
                copyOnWrite();
                instance.clearImages();
                return this;
            }

            public GifBuilder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public GifBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public GifBuilder setIdBytes(ByteString bytes) {
                copyOnWrite();
                instance.setIdBytes(bytes);
                return this;
            }

            public GifBuilder setUrlBytes(ByteString bytes) {
                copyOnWrite();
                instance.setUrlBytes(bytes);
                return this;
            }

            public GifBuilder setTypeBytes(ByteString bytes) {
                copyOnWrite();
                instance.setTypeBytes(bytes);
                return this;
            }

            public GifBuilder mergeImages(GiphyProto.GiphyImages giphyProto$GiphyImages) {
                copyOnWrite();
                instance.mergeImages(giphyProto$GiphyImages);
                return this;
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public ByteString getTypeBytes() {
                return instance.getTypeBytes();
            }

            public ByteString getUrlBytes() {
                return instance.getUrlBytes();
            }

            public boolean hasImages() {
                return instance.hasImages();
            }
}
    }

    public static final class GiphyImage extends GeneratedMessageLite<GiphyProto.GiphyImage, GiphyProto.GiphyImage.ImageBuilder> implements MessageLiteOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 3;
        public static final int MP4_FIELD_NUMBER = 5;
        public static final int MP4_SIZE_FIELD_NUMBER = 6;
        private static volatile Parser<GiphyProto.GiphyImage> PARSER = null;
        public static final int SIZE_FIELD_NUMBER = 4;
        public static final int URL_FIELD_NUMBER = 1;
        public static final int WEBP_FIELD_NUMBER = 7;
        public static final int WEBP_SIZE_FIELD_NUMBER = 8;
        public static final int WIDTH_FIELD_NUMBER = 2;
        private static final GiphyProto.GiphyImage DEFAULT_INSTANCE = new GiphyProto.GiphyImage();
        private int height_;
        private long mp4Size_;
        private long size_;
        private long webpSize_;
        private int width_;
        private String url_ = "";
        private String mp4_ = "";
        private String webp_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(GiphyProto.GiphyImage.class, DEFAULT_INSTANCE);
        }

        private GiphyImage() {
        }

        static void applyWidth(GiphyProto.GiphyImage giphyProto$GiphyImage, int i) {
            giphyProto$GiphyImage.setWidth(i);
        }

        static void applySize(GiphyProto.GiphyImage giphyProto$GiphyImage, long j) {
            giphyProto$GiphyImage.setSize(j);
        }

        static void applyUrl(GiphyProto.GiphyImage giphyProto$GiphyImage, String str) {
            giphyProto$GiphyImage.setUrl(str);
        }

        private void clearHeight() {
            this.height_ = 0;
        }

        private void clearMp4() {
            this.mp4_ = getDefaultInstance().getMp4();
        }

        private void clearMp4Size() {
            this.mp4Size_ = 0;
        }

        private void clearSize() {
            this.size_ = 0;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void clearWebp() {
            this.webp_ = getDefaultInstance().getWebp();
        }

        private void clearWebpSize() {
            this.webpSize_ = 0;
        }

        private void clearWidth() {
            this.width_ = 0;
        }

        static void applyHeight(GiphyProto.GiphyImage giphyProto$GiphyImage, int i) {
            giphyProto$GiphyImage.setHeight(i);
        }

        static GiphyProto.GiphyImage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GiphyProto.GiphyImage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ImageBuilder newBuilder() {
            return (ImageBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GiphyProto.GiphyImage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GiphyProto.GiphyImage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<GiphyProto.GiphyImage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setHeight(int i) {
            this.height_ = i;
        }

        private void setMp4(String str) {
            str.getClass();
            this.mp4_ = str;
        }

        private void setMp4Bytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.mp4_ = bytes.toStringUtf8();
        }

        private void setMp4Size(long j) {
            this.mp4Size_ = j;
        }

        private void setSize(long j) {
            this.size_ = j;
        }

        private void setUrl(String str) {
            str.getClass();
            this.url_ = str;
        }

        private void setUrlBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.url_ = bytes.toStringUtf8();
        }

        private void setWebp(String str) {
            str.getClass();
            this.webp_ = str;
        }

        private void setWebpBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.webp_ = bytes.toStringUtf8();
        }

        private void setWebpSize(long j) {
            this.webpSize_ = j;
        }

        private void setWidth(int i) {
            this.width_ = i;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GiphyProto.GiphyImage();
                case NEW_BUILDER:
                    return new ImageBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0002\u0005\u0208\u0006\u0002\u0007\u0208\b\u0002", new Object[]{"url_", "width_", "height_", "size_", "mp4_", "mp4Size_", "webp_", "webpSize_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GiphyProto.GiphyImage> parser = PARSER;
                    if (parser == null) {
                        synchronized (GiphyProto.GiphyImage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public int getHeight() {
            return this.height_;
        }

        public String getMp4() {
            return this.mp4_;
        }

        public ByteString getMp4Bytes() {
            return ByteString.copyFromUtf8(this.mp4_);
        }

        public long getMp4Size() {
            return this.mp4Size_;
        }

        public long getSize() {
            return this.size_;
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        public String getWebp() {
            return this.webp_;
        }

        public ByteString getWebpBytes() {
            return ByteString.copyFromUtf8(this.webp_);
        }

        public long getWebpSize() {
            return this.webpSize_;
        }

        public int getWidth() {
            return this.width_;
        }

        public static ImageBuilder newBuilder(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            return DEFAULT_INSTANCE.createBuilder(giphyProto$GiphyImage);
        }

        public static GiphyProto.GiphyImage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static GiphyProto.GiphyImage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static GiphyProto.GiphyImage parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static GiphyProto.GiphyImage parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static GiphyProto.GiphyImage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static GiphyProto.GiphyImage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static GiphyProto.GiphyImage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GiphyProto.GiphyImage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static GiphyProto.GiphyImage parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GiphyProto.GiphyImage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class ImageBuilder extends GeneratedMessageLite.Builder<GiphyProto.GiphyImage, ImageBuilder> implements MessageLiteOrBuilder {
            private ImageBuilder() {
                super(GiphyProto.GiphyImage.defaultInstance());
            }

            public ImageBuilder setHeight(int i) {
                copyOnWrite();
                GiphyProto.GiphyImage.applyHeight(instance, i);
                return this;
            }

            public int getHeight() {
                return instance.getHeight();
            }

            public ImageBuilder setSize(long j) {
                copyOnWrite();
                GiphyProto.GiphyImage.applySize(instance, j);
                return this;
            }

            public long getSize() {
                return instance.getSize();
            }

            public ImageBuilder setUrl(String str) {
                copyOnWrite();
                GiphyProto.GiphyImage.applyUrl(instance, str);
                return this;
            }

            public String getUrl() {
                return instance.getUrl();
            }

            public ImageBuilder setWidth(int i) {
                copyOnWrite();
                GiphyProto.GiphyImage.applyWidth(instance, i);
                return this;
            }

            public int getWidth() {
                return instance.getWidth();
            }
        

            public ImageBuilder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public ImageBuilder clearMp4() {
                copyOnWrite();
                instance.clearMp4();
                return this;
            }

            public ImageBuilder clearMp4Size() {
                copyOnWrite();
                instance.clearMp4Size();
                return this;
            }

            public ImageBuilder clearSize() {
                copyOnWrite();
                instance.clearSize();
                return this;
            }

            public ImageBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public ImageBuilder clearWebp() {
                copyOnWrite();
                instance.clearWebp();
                return this;
            }

            public ImageBuilder clearWebpSize() {
                copyOnWrite();
                instance.clearWebpSize();
                return this;
            }

            public ImageBuilder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public ImageBuilder setMp4(String str) {
                copyOnWrite();
                instance.setMp4(str);
                return this;
            }

            public ImageBuilder setMp4Bytes(ByteString bytes) {
                copyOnWrite();
                instance.setMp4Bytes(bytes);
                return this;
            }

            public ImageBuilder setMp4Size(long j) {
                copyOnWrite();
                instance.setMp4Size(j);
                return this;
            }

            public ImageBuilder setUrlBytes(ByteString bytes) {
                copyOnWrite();
                instance.setUrlBytes(bytes);
                return this;
            }

            public ImageBuilder setWebp(String str) {
                copyOnWrite();
                instance.setWebp(str);
                return this;
            }

            public ImageBuilder setWebpBytes(ByteString bytes) {
                copyOnWrite();
                instance.setWebpBytes(bytes);
                return this;
            }

            public ImageBuilder setWebpSize(long j) {
                copyOnWrite();
                instance.setWebpSize(j);
                return this;
            }

            public String getMp4() {
                return instance.getMp4();
            }

            public ByteString getMp4Bytes() {
                return instance.getMp4Bytes();
            }

            public long getMp4Size() {
                return instance.getMp4Size();
            }

            public ByteString getUrlBytes() {
                return instance.getUrlBytes();
            }

            public String getWebp() {
                return instance.getWebp();
            }

            public ByteString getWebpBytes() {
                return instance.getWebpBytes();
            }

            public long getWebpSize() {
                return instance.getWebpSize();
            }
}
    }

    public static final class GiphyImages extends GeneratedMessageLite<GiphyProto.GiphyImages, GiphyProto.GiphyImages.ImagesBuilder> implements MessageLiteOrBuilder {
        public static final int DOWNSIZEDLARGE_FIELD_NUMBER = 4;
        public static final int FIXED_HEIGHT_DOWNSAMPLED_FIELD_NUMBER = 1;
        public static final int FIXED_HEIGHT_FIELD_NUMBER = 3;
        public static final int ORIGINAL_FIELD_NUMBER = 2;
        private static volatile Parser<GiphyProto.GiphyImages> PARSER;
        private static final GiphyProto.GiphyImages DEFAULT_INSTANCE = new GiphyProto.GiphyImages();
        private int bitField0_;
        private GiphyProto.GiphyImage downsizedLarge_;
        private GiphyProto.GiphyImage fixedHeightDownsampled_;
        private GiphyProto.GiphyImage fixedHeight_;
        private GiphyProto.GiphyImage original_;

        static {
            GeneratedMessageLite.registerDefaultInstance(GiphyProto.GiphyImages.class, DEFAULT_INSTANCE);
        }

        private GiphyImages() {
        }

        static void applyDownsizedLarge(GiphyProto.GiphyImages giphyProto$GiphyImages, GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImages.setDownsizedLarge(giphyProto$GiphyImage);
        }

        static void applyFixedHeight(GiphyProto.GiphyImages giphyProto$GiphyImages, GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImages.setFixedHeight(giphyProto$GiphyImage);
        }

        static void applyFixedHeightDownsampled(GiphyProto.GiphyImages giphyProto$GiphyImages, GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImages.setFixedHeightDownsampled(giphyProto$GiphyImage);
        }

        private void clearDownsizedLarge() {
            this.downsizedLarge_ = null;
            this.bitField0_ &= -9;
        }

        private void clearFixedHeight() {
            this.fixedHeight_ = null;
            this.bitField0_ &= -2;
        }

        private void clearFixedHeightDownsampled() {
            this.fixedHeightDownsampled_ = null;
            this.bitField0_ &= -3;
        }

        private void clearOriginal() {
            this.original_ = null;
            this.bitField0_ &= -5;
        }

        static void applyOriginal(GiphyProto.GiphyImages giphyProto$GiphyImages, GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImages.setOriginal(giphyProto$GiphyImage);
        }

        static GiphyProto.GiphyImages defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GiphyProto.GiphyImages getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeDownsizedLarge(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            GiphyProto.GiphyImage giphyProto$GiphyImage2 = this.downsizedLarge_;
            if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto.GiphyImage.getDefaultInstance()) {
                this.downsizedLarge_ = giphyProto$GiphyImage;
            } else {
                this.downsizedLarge_ = GiphyProto.GiphyImage.newBuilder(this.downsizedLarge_).mergeFrom(giphyProto$GiphyImage).buildPartial();
            }
            this.bitField0_ |= 8;
        }

        private void mergeFixedHeight(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            GiphyProto.GiphyImage giphyProto$GiphyImage2 = this.fixedHeight_;
            if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto.GiphyImage.getDefaultInstance()) {
                this.fixedHeight_ = giphyProto$GiphyImage;
            } else {
                this.fixedHeight_ = GiphyProto.GiphyImage.newBuilder(this.fixedHeight_).mergeFrom(giphyProto$GiphyImage).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void mergeFixedHeightDownsampled(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            GiphyProto.GiphyImage giphyProto$GiphyImage2 = this.fixedHeightDownsampled_;
            if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto.GiphyImage.getDefaultInstance()) {
                this.fixedHeightDownsampled_ = giphyProto$GiphyImage;
            } else {
                this.fixedHeightDownsampled_ = GiphyProto.GiphyImage.newBuilder(this.fixedHeightDownsampled_).mergeFrom(giphyProto$GiphyImage).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void mergeOriginal(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            GiphyProto.GiphyImage giphyProto$GiphyImage2 = this.original_;
            if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto.GiphyImage.getDefaultInstance()) {
                this.original_ = giphyProto$GiphyImage;
            } else {
                this.original_ = GiphyProto.GiphyImage.newBuilder(this.original_).mergeFrom(giphyProto$GiphyImage).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        public static ImagesBuilder newBuilder() {
            return (ImagesBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GiphyProto.GiphyImages parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GiphyProto.GiphyImages parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<GiphyProto.GiphyImages> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setDownsizedLarge(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            this.downsizedLarge_ = giphyProto$GiphyImage;
            this.bitField0_ |= 8;
        }

        private void setFixedHeight(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            this.fixedHeight_ = giphyProto$GiphyImage;
            this.bitField0_ |= 1;
        }

        private void setFixedHeightDownsampled(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            this.fixedHeightDownsampled_ = giphyProto$GiphyImage;
            this.bitField0_ |= 2;
        }

        private void setOriginal(GiphyProto.GiphyImage giphyProto$GiphyImage) {
            giphyProto$GiphyImage.getClass();
            this.original_ = giphyProto$GiphyImage;
            this.bitField0_ |= 4;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GiphyProto.GiphyImages();
                case NEW_BUILDER:
                    return new ImagesBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0001\u0002\u1009\u0002\u0003\u1009\u0000\u0004\u1009\u0003", new Object[]{"bitField0_", "fixedHeightDownsampled_", "original_", "fixedHeight_", "downsizedLarge_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GiphyProto.GiphyImages> parser = PARSER;
                    if (parser == null) {
                        synchronized (GiphyProto.GiphyImages.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public GiphyProto.GiphyImage getDownsizedLarge() {
            GiphyProto.GiphyImage giphyProto$GiphyImage = this.downsizedLarge_;
            return giphyProto$GiphyImage == null ? GiphyProto.GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
        }

        public GiphyProto.GiphyImage getFixedHeight() {
            GiphyProto.GiphyImage giphyProto$GiphyImage = this.fixedHeight_;
            return giphyProto$GiphyImage == null ? GiphyProto.GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
        }

        public GiphyProto.GiphyImage getFixedHeightDownsampled() {
            GiphyProto.GiphyImage giphyProto$GiphyImage = this.fixedHeightDownsampled_;
            return giphyProto$GiphyImage == null ? GiphyProto.GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
        }

        public GiphyProto.GiphyImage getOriginal() {
            GiphyProto.GiphyImage giphyProto$GiphyImage = this.original_;
            return giphyProto$GiphyImage == null ? GiphyProto.GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
        }

        public boolean hasDownsizedLarge() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasFixedHeight() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasFixedHeightDownsampled() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasOriginal() {
            return (this.bitField0_ & 4) != 0;
        }

        public static ImagesBuilder newBuilder(GiphyProto.GiphyImages giphyProto$GiphyImages) {
            return DEFAULT_INSTANCE.createBuilder(giphyProto$GiphyImages);
        }

        public static GiphyProto.GiphyImages parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static GiphyProto.GiphyImages parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static GiphyProto.GiphyImages parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static GiphyProto.GiphyImages parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static GiphyProto.GiphyImages parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static GiphyProto.GiphyImages parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static GiphyProto.GiphyImages parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GiphyProto.GiphyImages parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static GiphyProto.GiphyImages parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GiphyProto.GiphyImages parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class ImagesBuilder extends GeneratedMessageLite.Builder<GiphyProto.GiphyImages, ImagesBuilder> implements MessageLiteOrBuilder {
            private ImagesBuilder() {
                super(GiphyProto.GiphyImages.defaultInstance());
            }

            public ImagesBuilder setDownsizedLarge(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                GiphyProto.GiphyImages.applyDownsizedLarge(instance, giphyProto$GiphyImage);
                return this;
            }

            public GiphyProto.GiphyImage getDownsizedLarge() {
                return instance.getDownsizedLarge();
            }

            public ImagesBuilder setFixedHeight(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                GiphyProto.GiphyImages.applyFixedHeight(instance, giphyProto$GiphyImage);
                return this;
            }

            public GiphyProto.GiphyImage getFixedHeight() {
                return instance.getFixedHeight();
            }

            public ImagesBuilder setFixedHeightDownsampled(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                GiphyProto.GiphyImages.applyFixedHeightDownsampled(instance, giphyProto$GiphyImage);
                return this;
            }

            public GiphyProto.GiphyImage getFixedHeightDownsampled() {
                return instance.getFixedHeightDownsampled();
            }

            public ImagesBuilder setOriginal(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                GiphyProto.GiphyImages.applyOriginal(instance, giphyProto$GiphyImage);
                return this;
            }

            public GiphyProto.GiphyImage getOriginal() {
                return instance.getOriginal();
            }
        

            public ImagesBuilder clearDownsizedLarge() {
                copyOnWrite();
                instance.clearDownsizedLarge();
                return this;
            }

            public ImagesBuilder clearFixedHeight() {
                copyOnWrite();
                instance.clearFixedHeight();
                return this;
            }

            public ImagesBuilder clearFixedHeightDownsampled() {
                copyOnWrite();
                instance.clearFixedHeightDownsampled();
                return this;
            }

            public ImagesBuilder clearOriginal() {
                copyOnWrite();
                instance.clearOriginal();
                return this;
            }

            public ImagesBuilder mergeDownsizedLarge(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                instance.mergeDownsizedLarge(giphyProto$GiphyImage);
                return this;
            }

            public ImagesBuilder mergeFixedHeight(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                instance.mergeFixedHeight(giphyProto$GiphyImage);
                return this;
            }

            public ImagesBuilder mergeFixedHeightDownsampled(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                instance.mergeFixedHeightDownsampled(giphyProto$GiphyImage);
                return this;
            }

            public ImagesBuilder mergeOriginal(GiphyProto.GiphyImage giphyProto$GiphyImage) {
                copyOnWrite();
                instance.mergeOriginal(giphyProto$GiphyImage);
                return this;
            }

            public boolean hasDownsizedLarge() {
                return instance.hasDownsizedLarge();
            }

            public boolean hasFixedHeight() {
                return instance.hasFixedHeight();
            }

            public boolean hasFixedHeightDownsampled() {
                return instance.hasFixedHeightDownsampled();
            }

            public boolean hasOriginal() {
                return instance.hasOriginal();
            }
}
    }
}
