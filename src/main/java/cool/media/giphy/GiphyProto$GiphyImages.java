package cool.media.giphy;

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

public final class GiphyProto$GiphyImages extends GeneratedMessageLite<GiphyProto$GiphyImages, GiphyProto$GiphyImages.ImagesBuilder> implements MessageLiteOrBuilder {
    public static final int DOWNSIZEDLARGE_FIELD_NUMBER = 4;
    public static final int FIXED_HEIGHT_DOWNSAMPLED_FIELD_NUMBER = 1;
    public static final int FIXED_HEIGHT_FIELD_NUMBER = 3;
    public static final int ORIGINAL_FIELD_NUMBER = 2;
    private static volatile Parser<GiphyProto$GiphyImages> PARSER;
    private static final GiphyProto$GiphyImages DEFAULT_INSTANCE = new GiphyProto$GiphyImages();
    private int bitField0_;
    private GiphyProto$GiphyImage downsizedLarge_;
    private GiphyProto$GiphyImage fixedHeightDownsampled_;
    private GiphyProto$GiphyImage fixedHeight_;
    private GiphyProto$GiphyImage original_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GiphyProto$GiphyImages.class, DEFAULT_INSTANCE);
    }

    private GiphyProto$GiphyImages() {
    }

    static void applyDownsizedLarge(GiphyProto$GiphyImages giphyProto$GiphyImages, GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImages.setDownsizedLarge(giphyProto$GiphyImage);
    }

    static void applyFixedHeight(GiphyProto$GiphyImages giphyProto$GiphyImages, GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImages.setFixedHeight(giphyProto$GiphyImage);
    }

    static void applyFixedHeightDownsampled(GiphyProto$GiphyImages giphyProto$GiphyImages, GiphyProto$GiphyImage giphyProto$GiphyImage) {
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

    static void applyOriginal(GiphyProto$GiphyImages giphyProto$GiphyImages, GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImages.setOriginal(giphyProto$GiphyImage);
    }

    static GiphyProto$GiphyImages defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GiphyProto$GiphyImages getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeDownsizedLarge(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        GiphyProto$GiphyImage giphyProto$GiphyImage2 = this.downsizedLarge_;
        if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto$GiphyImage.getDefaultInstance()) {
            this.downsizedLarge_ = giphyProto$GiphyImage;
        } else {
            this.downsizedLarge_ = GiphyProto$GiphyImage.newBuilder(this.downsizedLarge_).mergeFrom(giphyProto$GiphyImage).buildPartial();
        }
        this.bitField0_ |= 8;
    }

    private void mergeFixedHeight(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        GiphyProto$GiphyImage giphyProto$GiphyImage2 = this.fixedHeight_;
        if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto$GiphyImage.getDefaultInstance()) {
            this.fixedHeight_ = giphyProto$GiphyImage;
        } else {
            this.fixedHeight_ = GiphyProto$GiphyImage.newBuilder(this.fixedHeight_).mergeFrom(giphyProto$GiphyImage).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void mergeFixedHeightDownsampled(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        GiphyProto$GiphyImage giphyProto$GiphyImage2 = this.fixedHeightDownsampled_;
        if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto$GiphyImage.getDefaultInstance()) {
            this.fixedHeightDownsampled_ = giphyProto$GiphyImage;
        } else {
            this.fixedHeightDownsampled_ = GiphyProto$GiphyImage.newBuilder(this.fixedHeightDownsampled_).mergeFrom(giphyProto$GiphyImage).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void mergeOriginal(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        GiphyProto$GiphyImage giphyProto$GiphyImage2 = this.original_;
        if (giphyProto$GiphyImage2 == null || giphyProto$GiphyImage2 == GiphyProto$GiphyImage.getDefaultInstance()) {
            this.original_ = giphyProto$GiphyImage;
        } else {
            this.original_ = GiphyProto$GiphyImage.newBuilder(this.original_).mergeFrom(giphyProto$GiphyImage).buildPartial();
        }
        this.bitField0_ |= 4;
    }

    public static ImagesBuilder newBuilder() {
        return (ImagesBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GiphyProto$GiphyImages parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiphyProto$GiphyImages parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GiphyProto$GiphyImages> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDownsizedLarge(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        this.downsizedLarge_ = giphyProto$GiphyImage;
        this.bitField0_ |= 8;
    }

    private void setFixedHeight(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        this.fixedHeight_ = giphyProto$GiphyImage;
        this.bitField0_ |= 1;
    }

    private void setFixedHeightDownsampled(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        this.fixedHeightDownsampled_ = giphyProto$GiphyImage;
        this.bitField0_ |= 2;
    }

    private void setOriginal(GiphyProto$GiphyImage giphyProto$GiphyImage) {
        giphyProto$GiphyImage.getClass();
        this.original_ = giphyProto$GiphyImage;
        this.bitField0_ |= 4;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiphyProto$GiphyImages();
            case NEW_BUILDER:
                return new ImagesBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1009\u0001\u0002\u1009\u0002\u0003\u1009\u0000\u0004\u1009\u0003", new Object[]{"bitField0_", "fixedHeightDownsampled_", "original_", "fixedHeight_", "downsizedLarge_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiphyProto$GiphyImages> parser = PARSER;
                if (parser == null) {
                    synchronized (GiphyProto$GiphyImages.class) {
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

    public GiphyProto$GiphyImage getDownsizedLarge() {
        GiphyProto$GiphyImage giphyProto$GiphyImage = this.downsizedLarge_;
        return giphyProto$GiphyImage == null ? GiphyProto$GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
    }

    public GiphyProto$GiphyImage getFixedHeight() {
        GiphyProto$GiphyImage giphyProto$GiphyImage = this.fixedHeight_;
        return giphyProto$GiphyImage == null ? GiphyProto$GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
    }

    public GiphyProto$GiphyImage getFixedHeightDownsampled() {
        GiphyProto$GiphyImage giphyProto$GiphyImage = this.fixedHeightDownsampled_;
        return giphyProto$GiphyImage == null ? GiphyProto$GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
    }

    public GiphyProto$GiphyImage getOriginal() {
        GiphyProto$GiphyImage giphyProto$GiphyImage = this.original_;
        return giphyProto$GiphyImage == null ? GiphyProto$GiphyImage.getDefaultInstance() : giphyProto$GiphyImage;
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

    public static ImagesBuilder newBuilder(GiphyProto$GiphyImages giphyProto$GiphyImages) {
        return (ImagesBuilder) DEFAULT_INSTANCE.createBuilder(giphyProto$GiphyImages);
    }

    public static GiphyProto$GiphyImages parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GiphyProto$GiphyImages parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static GiphyProto$GiphyImages parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static GiphyProto$GiphyImages parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static GiphyProto$GiphyImages parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GiphyProto$GiphyImages parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static GiphyProto$GiphyImages parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiphyProto$GiphyImages parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static GiphyProto$GiphyImages parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiphyProto$GiphyImages parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class ImagesBuilder extends GeneratedMessageLite.Builder<GiphyProto$GiphyImages, ImagesBuilder> implements MessageLiteOrBuilder {
        private ImagesBuilder() {
            super(GiphyProto$GiphyImages.defaultInstance());
        }

        public ImagesBuilder setDownsizedLarge(GiphyProto$GiphyImage giphyProto$GiphyImage) {
            copyOnWrite();
            GiphyProto$GiphyImages.applyDownsizedLarge(instance, giphyProto$GiphyImage);
            return this;
        }

        public ImagesBuilder setFixedHeight(GiphyProto$GiphyImage giphyProto$GiphyImage) {
            copyOnWrite();
            GiphyProto$GiphyImages.applyFixedHeight(instance, giphyProto$GiphyImage);
            return this;
        }

        public ImagesBuilder setFixedHeightDownsampled(GiphyProto$GiphyImage giphyProto$GiphyImage) {
            copyOnWrite();
            GiphyProto$GiphyImages.applyFixedHeightDownsampled(instance, giphyProto$GiphyImage);
            return this;
        }

        public ImagesBuilder setOriginal(GiphyProto$GiphyImage giphyProto$GiphyImage) {
            copyOnWrite();
            GiphyProto$GiphyImages.applyOriginal(instance, giphyProto$GiphyImage);
            return this;
        }
    }
}
