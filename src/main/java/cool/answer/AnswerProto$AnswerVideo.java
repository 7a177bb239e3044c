package cool.answer;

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

public final class AnswerProto$AnswerVideo extends GeneratedMessageLite<AnswerProto$AnswerVideo, AnswerProto$AnswerVideo.AnswerVideoBuilder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<AnswerProto$AnswerVideo> PARSER = null;
    public static final int SCREENSHOT_URL_FIELD_NUMBER = 3;
    public static final int SIZES_FIELD_NUMBER = 2;
    private static final AnswerProto$AnswerVideo DEFAULT_INSTANCE = new AnswerProto$AnswerVideo();
    private String id_ = "";
    private Internal.ProtobufList<AnswerProto$AnswerVideoSize> sizes_ = GeneratedMessageLite.emptyProtobufList();
    private String screenshotUrl_ = "";

    public static final class AnswerVideoBuilder extends GeneratedMessageLite.Builder<AnswerProto$AnswerVideo, AnswerProto$AnswerVideo.AnswerVideoBuilder> implements MessageLiteOrBuilder {
        private AnswerVideoBuilder() {
            super(AnswerProto$AnswerVideo.defaultInstance());
        }

        public AnswerProto$AnswerVideo.AnswerVideoBuilder addAllSizes3(Iterable<? extends AnswerProto$AnswerVideoSize> iterable) {
            copyOnWrite();
            AnswerProto$AnswerVideo.applyAllSizes(this.instance, iterable);
            return this;
        }

        public AnswerProto$AnswerVideo.AnswerVideoBuilder addSizes3(AnswerProto$AnswerVideoSize.AnswerVideoSizeBuilder answerVideoSizeBuilder) {
            copyOnWrite();
            AnswerProto$AnswerVideo.applySize(this.instance, answerVideoSizeBuilder.build());
            return this;
        }

        public AnswerProto$AnswerVideo.AnswerVideoBuilder setId4(String str) {
            copyOnWrite();
            AnswerProto$AnswerVideo.applyId(this.instance, str);
            return this;
        }

        public AnswerProto$AnswerVideo.AnswerVideoBuilder setScreenshotUrl2(String str) {
            copyOnWrite();
            AnswerProto$AnswerVideo.applyScreenshotUrl(this.instance, str);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$AnswerVideo.class, DEFAULT_INSTANCE);
    }

    private AnswerProto$AnswerVideo() {
    }

    // Entry point used by the builder to reach the private mutators.
    static void applyAllSizes(AnswerProto$AnswerVideo answerProto$AnswerVideo, Iterable iterable) {
        answerProto$AnswerVideo.addAllSizes(iterable);
    }

    private void addAllSizes(Iterable<? extends AnswerProto$AnswerVideoSize> iterable) {
        ensureSizesIsMutable();
        AbstractMessageLite.addAll(iterable, this.sizes_);
    }

    private void addSizes(AnswerProto$AnswerVideoSize answerProto$AnswerVideoSize) {
        answerProto$AnswerVideoSize.getClass();
        ensureSizesIsMutable();
        this.sizes_.add(answerProto$AnswerVideoSize);
    }

    static void applySize(AnswerProto$AnswerVideo answerProto$AnswerVideo, AnswerProto$AnswerVideoSize answerProto$AnswerVideoSize) {
        answerProto$AnswerVideo.addSizes(answerProto$AnswerVideoSize);
    }

    static void applyId(AnswerProto$AnswerVideo answerProto$AnswerVideo, String str) {
        answerProto$AnswerVideo.setId(str);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearScreenshotUrl() {
        this.screenshotUrl_ = getDefaultInstance().getScreenshotUrl();
    }

    private void clearSizes() {
        this.sizes_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void applyScreenshotUrl(AnswerProto$AnswerVideo answerProto$AnswerVideo, String str) {
        answerProto$AnswerVideo.setScreenshotUrl(str);
    }

    static AnswerProto$AnswerVideo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void ensureSizesIsMutable() {
        Internal.ProtobufList<AnswerProto$AnswerVideoSize> sizes = this.sizes_;
        if (!sizes.isModifiable()) {
            this.sizes_ = GeneratedMessageLite.mutableCopy(sizes);
        }
    }

    public static AnswerProto$AnswerVideo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$AnswerVideo.AnswerVideoBuilder newBuilder() {
        return (AnswerProto$AnswerVideo.AnswerVideoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$AnswerVideo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$AnswerVideo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AnswerProto$AnswerVideo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeSizes(int i) {
        ensureSizesIsMutable();
        this.sizes_.remove(i);
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setScreenshotUrl(String str) {
        str.getClass();
        this.screenshotUrl_ = str;
    }

    private void setScreenshotUrlBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.screenshotUrl_ = bytes.toStringUtf8();
    }

    private void setSizes(int i, AnswerProto$AnswerVideoSize answerProto$AnswerVideoSize) {
        answerProto$AnswerVideoSize.getClass();
        ensureSizesIsMutable();
        this.sizes_.set(i, answerProto$AnswerVideoSize);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$AnswerVideo();
            case NEW_BUILDER:
                return new AnswerVideoBuilder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002\u001b\u0003Ȉ", new Object[]{"id_", "sizes_", AnswerProto$AnswerVideoSize.class, "screenshotUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnswerProto$AnswerVideo> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$AnswerVideo.class) {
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

    public String getScreenshotUrl() {
        return this.screenshotUrl_;
    }

    public ByteString getScreenshotUrlBytes() {
        return ByteString.copyFromUtf8(this.screenshotUrl_);
    }

    public AnswerProto$AnswerVideoSize getSizes(int i) {
        return this.sizes_.get(i);
    }

    public int getSizesCount() {
        return this.sizes_.size();
    }

    public List<AnswerProto$AnswerVideoSize> getSizesList() {
        return this.sizes_;
    }

    public AnswerVideoSizeOrBuilder getSizesOrBuilder(int i) {
        return this.sizes_.get(i);
    }

    public List<? extends AnswerVideoSizeOrBuilder> getSizesOrBuilderList() {
        return this.sizes_;
    }

    public static AnswerProto$AnswerVideo.AnswerVideoBuilder newBuilder(AnswerProto$AnswerVideo answerProto$AnswerVideo) {
        return (AnswerProto$AnswerVideo.AnswerVideoBuilder) DEFAULT_INSTANCE.createBuilder(answerProto$AnswerVideo);
    }

    public static AnswerProto$AnswerVideo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$AnswerVideo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AnswerProto$AnswerVideo parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void addSizes(int i, AnswerProto$AnswerVideoSize answerProto$AnswerVideoSize) {
        answerProto$AnswerVideoSize.getClass();
        ensureSizesIsMutable();
        this.sizes_.add(i, answerProto$AnswerVideoSize);
    }

    public static AnswerProto$AnswerVideo parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static AnswerProto$AnswerVideo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static AnswerProto$AnswerVideo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static AnswerProto$AnswerVideo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$AnswerVideo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$AnswerVideo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$AnswerVideo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
