package cool.answer;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnswerProto$BackgroundImage extends GeneratedMessageLite<AnswerProto$BackgroundImage, AnswerProto$BackgroundImage.BackgroundImageBuilder> implements MessageLiteOrBuilder
{
    public static final int SIZES_FIELD_NUMBER = 1;

    private static final AnswerProto$BackgroundImage DEFAULT_INSTANCE = new AnswerProto$BackgroundImage();

    public static AnswerProto$BackgroundImage.BackgroundImageBuilder newBuilder() {
        return (AnswerProto$BackgroundImage.BackgroundImageBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$BackgroundImage.class, DEFAULT_INSTANCE);
    }

    static void addAllSizesTo(AnswerProto$BackgroundImage b, Iterable list) {
        b.addAllSizes(list);
    }

    private void ensureSizesIsMutable() {
        Internal.ProtobufList<AnswerProto$BackgroundImageSize> protobuf = this.sizes_;
        if (!protobuf.isModifiable()) {
            this.sizes_ = GeneratedMessageLite.mutableCopy(protobuf);
        }
    }

    private void setSizes(int index, AnswerProto$BackgroundImageSize size) {
        size.getClass();
        this.ensureSizesIsMutable();
        this.sizes_.set(index, size);
    }

    private void addSizes(AnswerProto$BackgroundImageSize size) {
        size.getClass();
        this.ensureSizesIsMutable();
        this.sizes_.add(size);
    }

    private void addAllSizes(Iterable<? extends AnswerProto$BackgroundImageSize> iterable) {
        this.ensureSizesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.sizes_);
    }

    private void addSizes(int index, AnswerProto$BackgroundImageSize size) {
        size.getClass();
        this.ensureSizesIsMutable();
        this.sizes_.add(index, size);
    }

    private void removeSizes(int index) {
        this.ensureSizesIsMutable();
        this.sizes_.remove(index);
    }

    /**
     * repeated BackgroundImageSize sizes = 1;
     */
    private Internal.ProtobufList<AnswerProto$BackgroundImageSize> sizes_ = GeneratedMessageLite.emptyProtobufList();

    private void clearSizes() {
        this.sizes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private AnswerProto$BackgroundImage() {
    }

    @Override
    protected final Object
    dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AnswerProto$BackgroundImage();
            }
            case NEW_BUILDER: {
                return new AnswerProto$BackgroundImage.BackgroundImageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "sizes_",
                        AnswerProto$BackgroundImageSize.class,
                };
                String info =
                        "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AnswerProto$BackgroundImage> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$BackgroundImage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * repeated BackgroundImageSize sizes = 1;
     */
    public List<AnswerProto$BackgroundImageSize> getSizesList() {
        return this.sizes_;
    }

    /**
     * repeated BackgroundImageSize sizes = 1;
     */
    public List<? extends BackgroundImageSizeOrBuilder>
    getSizesOrBuilderList() {
        return this.sizes_;
    }

    /**
     * repeated BackgroundImageSize sizes = 1;
     */
    public int getSizesCount() {
        return this.sizes_.size();
    }

    /**
     * repeated BackgroundImageSize sizes = 1;
     */
    public AnswerProto$BackgroundImageSize getSizes(int index) {
        return this.sizes_.get(index);
    }

    /**
     * repeated BackgroundImageSize sizes = 1;
     */
    public BackgroundImageSizeOrBuilder getSizesOrBuilder(
            int index) {
        return this.sizes_.get(index);
    }

    public static final class BackgroundImageBuilder extends
            GeneratedMessageLite.Builder<AnswerProto$BackgroundImage, AnswerProto$BackgroundImage.BackgroundImageBuilder> implements
            MessageLiteOrBuilder {

        public AnswerProto$BackgroundImage.BackgroundImageBuilder addAllSizes4(Iterable<? extends AnswerProto$BackgroundImageSize> values) {
            copyOnWrite();
            AnswerProto$BackgroundImage.addAllSizesTo(instance, values);
            return this;
        }

        private BackgroundImageBuilder() {
            super(AnswerProto$BackgroundImage.getDefaultInstanceInternal());
        }
    }

    public static AnswerProto$BackgroundImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AnswerProto$BackgroundImage> PARSER;


    public static Parser<AnswerProto$BackgroundImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static AnswerProto$BackgroundImage getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$BackgroundImage.BackgroundImageBuilder newBuilder(
            AnswerProto$BackgroundImage prototype) {
        return (AnswerProto$BackgroundImage.BackgroundImageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AnswerProto$BackgroundImage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$BackgroundImage parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$BackgroundImage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$BackgroundImage parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$BackgroundImage parseFrom(com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$BackgroundImage parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$BackgroundImage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$BackgroundImage parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$BackgroundImage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$BackgroundImage parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnswerProto$BackgroundImage parseFrom(com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$BackgroundImage parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

}
