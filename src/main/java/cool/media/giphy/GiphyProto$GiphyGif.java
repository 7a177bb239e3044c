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

public final class GiphyProto$GiphyGif extends GeneratedMessageLite<GiphyProto$GiphyGif, GiphyProto$GiphyGif.GifBuilder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IMAGES_FIELD_NUMBER = 4;
    private static volatile Parser<GiphyProto$GiphyGif> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 3;
    private static final GiphyProto$GiphyGif DEFAULT_INSTANCE = new GiphyProto$GiphyGif();
    private int bitField0_;
    private GiphyProto$GiphyImages images_;
    private String id_ = "";
    private String type_ = "";
    private String url_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GiphyProto$GiphyGif.class, DEFAULT_INSTANCE);
    }

    private GiphyProto$GiphyGif() {
    }

    static void applyId(GiphyProto$GiphyGif giphyProto$GiphyGif, String str) {
        giphyProto$GiphyGif.setId(str);
    }

    static void applyImages(GiphyProto$GiphyGif giphyProto$GiphyGif, GiphyProto$GiphyImages giphyProto$GiphyImages) {
        giphyProto$GiphyGif.setImages(giphyProto$GiphyImages);
    }

    static void applyType(GiphyProto$GiphyGif giphyProto$GiphyGif, String str) {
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

    static void applyUrl(GiphyProto$GiphyGif giphyProto$GiphyGif, String str) {
        giphyProto$GiphyGif.setUrl(str);
    }

    static GiphyProto$GiphyGif defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GiphyProto$GiphyGif getDefaultInstance() {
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

    private void setImages(GiphyProto$GiphyImages giphyProto$GiphyImages) {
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

    public static GiphyProto$GiphyGif parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiphyProto$GiphyGif parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GiphyProto$GiphyGif> parser() {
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
                return new GiphyProto$GiphyGif();
            case NEW_BUILDER:
                return new GifBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u1009\0", new Object[]{"bitField0_", "id_", "type_", "url_", "images_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiphyProto$GiphyGif> parser = PARSER;
                if (parser == null) {
                    synchronized (GiphyProto$GiphyGif.class) {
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

    public GiphyProto$GiphyImages getImages() {
        GiphyProto$GiphyImages giphyProto$GiphyImages = this.images_;
        return giphyProto$GiphyImages == null ? GiphyProto$GiphyImages.getDefaultInstance() : giphyProto$GiphyImages;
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

    private void mergeImages(GiphyProto$GiphyImages giphyProto$GiphyImages) {
        giphyProto$GiphyImages.getClass();
        GiphyProto$GiphyImages giphyProto$GiphyImages2 = this.images_;
        if (giphyProto$GiphyImages2 == null || giphyProto$GiphyImages2 == GiphyProto$GiphyImages.getDefaultInstance()) {
            this.images_ = giphyProto$GiphyImages;
        } else {
            this.images_ = GiphyProto$GiphyImages.newBuilder(this.images_).mergeFrom(giphyProto$GiphyImages).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static GifBuilder newBuilder(GiphyProto$GiphyGif giphyProto$GiphyGif) {
        return (GifBuilder) DEFAULT_INSTANCE.createBuilder(giphyProto$GiphyGif);
    }

    public static GiphyProto$GiphyGif parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GiphyProto$GiphyGif parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GiphyProto$GiphyGif parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static GiphyProto$GiphyGif parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static GiphyProto$GiphyGif parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GiphyProto$GiphyGif parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static GiphyProto$GiphyGif parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiphyProto$GiphyGif parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GiphyProto$GiphyGif parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiphyProto$GiphyGif parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class GifBuilder extends GeneratedMessageLite.Builder<GiphyProto$GiphyGif, GifBuilder> implements MessageLiteOrBuilder {
        private GifBuilder() {
            super(GiphyProto$GiphyGif.defaultInstance());
        }

        public GifBuilder setId(String str) {
            copyOnWrite();
            GiphyProto$GiphyGif.applyId(instance, str);
            return this;
        }

        public GifBuilder setImages(GiphyProto$GiphyImages giphyProto$GiphyImages) {
            copyOnWrite();
            GiphyProto$GiphyGif.applyImages(instance, giphyProto$GiphyImages);
            return this;
        }

        public GifBuilder setType(String str) {
            copyOnWrite();
            GiphyProto$GiphyGif.applyType(instance, str);
            return this;
        }

        public GifBuilder setUrl(String str) {
            copyOnWrite();
            GiphyProto$GiphyGif.applyUrl(instance, str);
            return this;
        }
    }
}
