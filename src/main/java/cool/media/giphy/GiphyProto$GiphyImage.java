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

public final class GiphyProto$GiphyImage extends GeneratedMessageLite<GiphyProto$GiphyImage, GiphyProto$GiphyImage.ImageBuilder> implements MessageLiteOrBuilder {
    public static final int HEIGHT_FIELD_NUMBER = 3;
    public static final int MP4_FIELD_NUMBER = 5;
    public static final int MP4_SIZE_FIELD_NUMBER = 6;
    private static volatile Parser<GiphyProto$GiphyImage> PARSER = null;
    public static final int SIZE_FIELD_NUMBER = 4;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int WEBP_FIELD_NUMBER = 7;
    public static final int WEBP_SIZE_FIELD_NUMBER = 8;
    public static final int WIDTH_FIELD_NUMBER = 2;
    private static final GiphyProto$GiphyImage DEFAULT_INSTANCE = new GiphyProto$GiphyImage();
    private int height_;
    private long mp4Size_;
    private long size_;
    private long webpSize_;
    private int width_;
    private String url_ = "";
    private String mp4_ = "";
    private String webp_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GiphyProto$GiphyImage.class, DEFAULT_INSTANCE);
    }

    private GiphyProto$GiphyImage() {
    }

    static void applyWidth(GiphyProto$GiphyImage giphyProto$GiphyImage, int i) {
        giphyProto$GiphyImage.setWidth(i);
    }

    static void applySize(GiphyProto$GiphyImage giphyProto$GiphyImage, long j) {
        giphyProto$GiphyImage.setSize(j);
    }

    static void applyUrl(GiphyProto$GiphyImage giphyProto$GiphyImage, String str) {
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

    static void applyHeight(GiphyProto$GiphyImage giphyProto$GiphyImage, int i) {
        giphyProto$GiphyImage.setHeight(i);
    }

    static GiphyProto$GiphyImage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GiphyProto$GiphyImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ImageBuilder newBuilder() {
        return (ImageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GiphyProto$GiphyImage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiphyProto$GiphyImage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GiphyProto$GiphyImage> parser() {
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
                return new GiphyProto$GiphyImage();
            case NEW_BUILDER:
                return new ImageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\0\u0001\b\b\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0002\u0005\u0208\u0006\u0002\u0007\u0208\b\u0002", new Object[]{"url_", "width_", "height_", "size_", "mp4_", "mp4Size_", "webp_", "webpSize_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiphyProto$GiphyImage> parser = PARSER;
                if (parser == null) {
                    synchronized (GiphyProto$GiphyImage.class) {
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

    public static ImageBuilder newBuilder(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        return (ImageBuilder) DEFAULT_INSTANCE.createBuilder(giphyProto$GiphyImage);
    }

    public static GiphyProto$GiphyImage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GiphyProto$GiphyImage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GiphyProto$GiphyImage parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static GiphyProto$GiphyImage parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static GiphyProto$GiphyImage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GiphyProto$GiphyImage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static GiphyProto$GiphyImage parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiphyProto$GiphyImage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GiphyProto$GiphyImage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiphyProto$GiphyImage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class ImageBuilder extends GeneratedMessageLite.Builder<GiphyProto$GiphyImage, ImageBuilder> implements MessageLiteOrBuilder {
        private ImageBuilder() {
            super(GiphyProto$GiphyImage.defaultInstance());
        }

        public ImageBuilder setHeight(int i) {
            copyOnWrite();
            GiphyProto$GiphyImage.applyHeight(instance, i);
            return this;
        }

        public ImageBuilder setSize(long j) {
            copyOnWrite();
            GiphyProto$GiphyImage.applySize(instance, j);
            return this;
        }

        public ImageBuilder setUrl(String str) {
            copyOnWrite();
            GiphyProto$GiphyImage.applyUrl(instance, str);
            return this;
        }

        public ImageBuilder setWidth(int i) {
            copyOnWrite();
            GiphyProto$GiphyImage.applyWidth(instance, i);
            return this;
        }
    }
}
