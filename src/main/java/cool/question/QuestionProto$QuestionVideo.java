package cool.question;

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

public final class QuestionProto$QuestionVideo extends GeneratedMessageLite<QuestionProto$QuestionVideo, QuestionProto$QuestionVideo.Builder> implements MessageLiteOrBuilder {
    private static final QuestionProto$QuestionVideo DEFAULT_INSTANCE = new QuestionProto$QuestionVideo();
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<QuestionProto$QuestionVideo> PARSER = null;
    public static final int SCREENSHOT_URL_FIELD_NUMBER = 3;
    public static final int SIZES_FIELD_NUMBER = 2;
    private String id_ = "";
    private Internal.ProtobufList<QuestionProto$QuestionVideoSize> sizes_ = GeneratedMessageLite.emptyProtobufList();
    private String screenshotUrl_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<QuestionProto$QuestionVideo, Builder> implements MessageLiteOrBuilder {
        public Builder addAllSizes(Iterable<? extends QuestionProto$QuestionVideoSize> iterable) {
            copyOnWrite();
            QuestionProto$QuestionVideo.addAllSizesOf(instance, iterable);
            return this;
        }

        public Builder setId(String str) {
            copyOnWrite();
            QuestionProto$QuestionVideo.setIdOf(instance, str);
            return this;
        }

        public Builder setScreenshotUrl(String str) {
            copyOnWrite();
            QuestionProto$QuestionVideo.setScreenshotUrlOf(instance, str);
            return this;
        }

        private Builder() {
            super(QuestionProto$QuestionVideo.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(QuestionProto$QuestionVideo.class, DEFAULT_INSTANCE);
    }

    private QuestionProto$QuestionVideo() {
    }

    // Lets the Builder reach the private mutators.
    static void addAllSizesOf(QuestionProto$QuestionVideo questionProto$QuestionVideo, Iterable iterable) {
        questionProto$QuestionVideo.addAllSizes(iterable);
    }

    private void addAllSizes(Iterable<? extends QuestionProto$QuestionVideoSize> iterable) {
        ensureSizesIsMutable();
        AbstractMessageLite.addAll(iterable, this.sizes_);
    }

    private void addSizes(QuestionProto$QuestionVideoSize questionProto$QuestionVideoSize) {
        questionProto$QuestionVideoSize.getClass();
        ensureSizesIsMutable();
        this.sizes_.add(questionProto$QuestionVideoSize);
    }

    static void setIdOf(QuestionProto$QuestionVideo questionProto$QuestionVideo, String str) {
        questionProto$QuestionVideo.setId(str);
    }

    static void setScreenshotUrlOf(QuestionProto$QuestionVideo questionProto$QuestionVideo, String str) {
        questionProto$QuestionVideo.setScreenshotUrl(str);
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

    static QuestionProto$QuestionVideo defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void ensureSizesIsMutable() {
        Internal.ProtobufList<QuestionProto$QuestionVideoSize> protobufList = this.sizes_;
        if (!protobufList.isModifiable()) {
            this.sizes_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static QuestionProto$QuestionVideo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static QuestionProto$QuestionVideo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuestionProto$QuestionVideo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<QuestionProto$QuestionVideo> parser() {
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

    private void setIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.id_ = byteString.toStringUtf8();
    }

    private void setScreenshotUrl(String str) {
        str.getClass();
        this.screenshotUrl_ = str;
    }

    private void setScreenshotUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.screenshotUrl_ = byteString.toStringUtf8();
    }

    private void setSizes(int i, QuestionProto$QuestionVideoSize questionProto$QuestionVideoSize) {
        questionProto$QuestionVideoSize.getClass();
        ensureSizesIsMutable();
        this.sizes_.set(i, questionProto$QuestionVideoSize);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0208\u0002\u001b\u0003\u0208", new Object[]{"id_", "sizes_", QuestionProto$QuestionVideoSize.class, "screenshotUrl_"});
            case NEW_MUTABLE_INSTANCE:
                return new QuestionProto$QuestionVideo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QuestionProto$QuestionVideo> parser = PARSER;
                if (parser == null) {
                    synchronized (QuestionProto$QuestionVideo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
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

    public QuestionProto$QuestionVideoSize getSizes(int i) {
        return this.sizes_.get(i);
    }

    public int getSizesCount() {
        return this.sizes_.size();
    }

    public List<QuestionProto$QuestionVideoSize> getSizesList() {
        return this.sizes_;
    }

    public QuestionVideoSizeOrBuilder getSizesOrBuilder(int i) {
        return this.sizes_.get(i);
    }

    public List<? extends QuestionVideoSizeOrBuilder> getSizesOrBuilderList() {
        return this.sizes_;
    }

    public static Builder newBuilder(QuestionProto$QuestionVideo questionProto$QuestionVideo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(questionProto$QuestionVideo);
    }

    public static QuestionProto$QuestionVideo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QuestionProto$QuestionVideo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static QuestionProto$QuestionVideo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void addSizes(int i, QuestionProto$QuestionVideoSize questionProto$QuestionVideoSize) {
        questionProto$QuestionVideoSize.getClass();
        ensureSizesIsMutable();
        this.sizes_.add(i, questionProto$QuestionVideoSize);
    }

    public static QuestionProto$QuestionVideo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static QuestionProto$QuestionVideo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static QuestionProto$QuestionVideo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static QuestionProto$QuestionVideo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuestionProto$QuestionVideo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static QuestionProto$QuestionVideo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static QuestionProto$QuestionVideo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
