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

public final class QuestionProto$QuestionPhoto extends GeneratedMessageLite<QuestionProto$QuestionPhoto, QuestionProto$QuestionPhoto.PhotoBuilder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static final QuestionProto$QuestionPhoto DEFAULT_INSTANCE = new QuestionProto$QuestionPhoto();
    private static volatile Parser<QuestionProto$QuestionPhoto> PARSER = null;
    public static final int SIZES_FIELD_NUMBER = 2;
    private String id_ = "";
    private Internal.ProtobufList<QuestionProto$QuestionPhotoSize> sizes_ = emptyProtobufList();

    public static final class PhotoBuilder extends Builder<QuestionProto$QuestionPhoto, PhotoBuilder> implements MessageLiteOrBuilder {
        private PhotoBuilder() {
            super(QuestionProto$QuestionPhoto.defaultInstance());
        }

        public PhotoBuilder addAllSizes(Iterable<? extends QuestionProto$QuestionPhotoSize> values) {
            copyOnWrite();
            QuestionProto$QuestionPhoto.addAllSizesInto(this.instance, values);
            return this;
        }

        public PhotoBuilder setId(String value) {
            copyOnWrite();
            QuestionProto$QuestionPhoto.setPhotoId(this.instance, value);
            return this;
        }
    }

    private void addAllSizes(Iterable<? extends QuestionProto$QuestionPhotoSize> values) {
        ensureSizesIsMutable();
        AbstractMessageLite.addAll(values, this.sizes_);
    }

    private void addSizes(QuestionProto$QuestionPhotoSize value) {
        value.getClass();
        ensureSizesIsMutable();
        this.sizes_.add(value);
    }

    private void addSizes(int index, QuestionProto$QuestionPhotoSize value) {
        value.getClass();
        ensureSizesIsMutable();
        this.sizes_.add(index, value);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearSizes() {
        this.sizes_ = emptyProtobufList();
    }

    private void ensureSizesIsMutable() {
        Internal.ProtobufList<QuestionProto$QuestionPhotoSize> tmp = this.sizes_;
        if (!tmp.isModifiable()) {
            this.sizes_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static QuestionProto$QuestionPhoto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PhotoBuilder newBuilder() {
        return (PhotoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static QuestionProto$QuestionPhoto parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$QuestionPhoto parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
    }

    public static Parser<QuestionProto$QuestionPhoto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeSizes(int index) {
        ensureSizesIsMutable();
        this.sizes_.remove(index);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void setIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    private void setSizes(int index, QuestionProto$QuestionPhotoSize value) {
        value.getClass();
        ensureSizesIsMutable();
        this.sizes_.set(index, value);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QuestionProto$QuestionPhoto();
            case NEW_BUILDER:
                return new PhotoBuilder();
            case BUILD_MESSAGE_INFO:
                // Field layout descriptor for id_ (string) and sizes_ (repeated message)
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b", new Object[]{"id_", "sizes_", QuestionProto$QuestionPhotoSize.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser tmpParser = PARSER;
                if (tmpParser == null) {
                    synchronized (QuestionProto$QuestionPhoto.class) {
                        tmpParser = PARSER;
                        if (tmpParser == null) {
                            tmpParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpParser;
                        }
                    }
                }
                return tmpParser;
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

    public QuestionProto$QuestionPhotoSize getSizes(int index) {
        return this.sizes_.get(index);
    }

    public int getSizesCount() {
        return this.sizes_.size();
    }

    public List<QuestionProto$QuestionPhotoSize> getSizesList() {
        return this.sizes_;
    }

    public QuestionMessageOrBuilder getSizesOrBuilder(int index) {
        return this.sizes_.get(index);
    }

    public List<? extends QuestionMessageOrBuilder> getSizesOrBuilderList() {
        return this.sizes_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(QuestionProto$QuestionPhoto.class, DEFAULT_INSTANCE);
    }

    public static PhotoBuilder newBuilder(QuestionProto$QuestionPhoto prototype) {
        return (PhotoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QuestionProto$QuestionPhoto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuestionProto$QuestionPhoto parseFrom(ByteBuffer bb, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb, extensionRegistry);
    }

    private QuestionProto$QuestionPhoto() {
    }

    static QuestionProto$QuestionPhoto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void addAllSizesInto(QuestionProto$QuestionPhoto instance, Iterable iterable) {
        instance.addAllSizes(iterable);
    }

    static void setPhotoId(QuestionProto$QuestionPhoto instance, String value) {
        instance.setId(value);
    }

    public static QuestionProto$QuestionPhoto parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuestionProto$QuestionPhoto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuestionProto$QuestionPhoto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuestionProto$QuestionPhoto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuestionProto$QuestionPhoto parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$QuestionPhoto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuestionProto$QuestionPhoto parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$QuestionPhoto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
