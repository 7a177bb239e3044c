package cool.answer;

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

public final class AnswerProto$ThinAnswer extends GeneratedMessageLite<AnswerProto$ThinAnswer, AnswerProto$ThinAnswer.AnswerProto$ThinAnswerBuilder> implements MessageLiteOrBuilder {
    private static final AnswerProto$ThinAnswer DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_HIGHLIGHTED_FIELD_NUMBER = 2;
    private static volatile Parser<AnswerProto$ThinAnswer> PARSER = null;
    public static final int PHOTO_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int VIDEO_FIELD_NUMBER = 5;
    private int bitField0_;
    private boolean isHighlighted_;
    private AnswerProto$AnswerPhoto photo_;
    private int type_;
    private AnswerProto$AnswerVideo video_;
    private String id_ = "";

    public enum AnswerType implements Internal.EnumLite {
        REACTION(0),
        ANSWER(1),
        POST(2),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<AnswerType> valueMap = new Internal.EnumLiteMap<AnswerType>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public AnswerType findValueByNumber(int i) {
                return AnswerType.forNumber(i);
            }
        };
        private final int value;

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        AnswerType(int i) {
            this.value = i;
        }

        public static AnswerType forNumber(int i) {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        return null;
                    }
                    return POST;
                }
                return ANSWER;
            }
            return REACTION;
        }
    }

    private AnswerProto$ThinAnswer() {
    }

    static void assignId(AnswerProto$ThinAnswer answer, String str) {
        answer.setId(str);
    }

    static void assignIsHighlighted(AnswerProto$ThinAnswer answer, boolean value) {
        answer.setIsHighlighted(value);
    }

    static void assignPhoto(AnswerProto$ThinAnswer answer, AnswerProto$AnswerPhoto photo) {
        answer.setPhoto(photo);
    }

    static void assignType(AnswerProto$ThinAnswer answer, AnswerType answerType) {
        answer.setType(answerType);
    }

    static void assignVideo(AnswerProto$ThinAnswer answer, AnswerProto$AnswerVideo video) {
        answer.setVideo(video);
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void clearIsHighlighted() {
        this.isHighlighted_ = false;
    }

    private void clearPhoto() {
        this.photo_ = null;
        this.bitField0_ &= -2;
    }

    private void clearType() {
        this.type_ = 0;
    }

    private void clearVideo() {
        this.video_ = null;
        this.bitField0_ &= -3;
    }

    static AnswerProto$ThinAnswer getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static AnswerProto$ThinAnswer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePhoto(AnswerProto$AnswerPhoto photo) {
        photo.getClass();
        AnswerProto$AnswerPhoto current = this.photo_;
        if (current != null && current != AnswerProto$AnswerPhoto.getDefaultInstance()) {
            this.photo_ = AnswerProto$AnswerPhoto.newBuilder(this.photo_).mergeFrom(photo).buildPartial();
        } else {
            this.photo_ = photo;
        }
        this.bitField0_ |= 1;
    }

    private void mergeVideo(AnswerProto$AnswerVideo video) {
        video.getClass();
        AnswerProto$AnswerVideo current = this.video_;
        if (current != null && current != AnswerProto$AnswerVideo.getDefaultInstance()) {
            this.video_ = AnswerProto$AnswerVideo.newBuilder(this.video_).mergeFrom(video).buildPartial();
        } else {
            this.video_ = video;
        }
        this.bitField0_ |= 2;
    }

    public static AnswerProto$ThinAnswerBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$ThinAnswer parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$ThinAnswer parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AnswerProto$ThinAnswer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setId(String str) {
        str.getClass();
        this.id_ = str;
    }

    private void setIdBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.id_ = bytes.toStringUtf8();
    }

    private void setIsHighlighted(boolean value) {
        this.isHighlighted_ = value;
    }

    private void setPhoto(AnswerProto$AnswerPhoto photo) {
        photo.getClass();
        this.photo_ = photo;
        this.bitField0_ |= 1;
    }

    private void setType(AnswerType answerType) {
        this.type_ = answerType.getNumber();
    }

    private void setTypeValue(int i) {
        this.type_ = i;
    }

    private void setVideo(AnswerProto$AnswerVideo video) {
        video.getClass();
        this.video_ = video;
        this.bitField0_ |= 2;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$ThinAnswer();
            case NEW_BUILDER:
                return new AnswerProto$ThinAnswerBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\f\u0004\u1009\u0000\u0005\u1009\u0001", new Object[]{"bitField0_", "id_", "isHighlighted_", "type_", "photo_", "video_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Parser is created lazily with double-checked locking
                Parser<AnswerProto$ThinAnswer> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$ThinAnswer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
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

    public boolean getIsHighlighted() {
        return this.isHighlighted_;
    }

    public AnswerProto$AnswerPhoto getPhoto() {
        AnswerProto$AnswerPhoto photo = this.photo_;
        return photo == null ? AnswerProto$AnswerPhoto.getDefaultInstance() : photo;
    }

    public AnswerType getType() {
        AnswerType forNumber = AnswerType.forNumber(this.type_);
        return forNumber == null ? AnswerType.UNRECOGNIZED : forNumber;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public AnswerProto$AnswerVideo getVideo() {
        AnswerProto$AnswerVideo video = this.video_;
        return video == null ? AnswerProto$AnswerVideo.getDefaultInstance() : video;
    }

    public boolean hasPhoto() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasVideo() {
        return (this.bitField0_ & 2) != 0;
    }

    public static AnswerProto$ThinAnswerBuilder newBuilder(AnswerProto$ThinAnswer prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AnswerProto$ThinAnswer parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$ThinAnswer parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AnswerProto$ThinAnswer parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$ThinAnswer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$ThinAnswer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$ThinAnswer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$ThinAnswer parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$ThinAnswer parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$ThinAnswer parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$ThinAnswer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class AnswerProto$ThinAnswerBuilder extends GeneratedMessageLite.Builder<AnswerProto$ThinAnswer, AnswerProto$ThinAnswerBuilder> implements MessageLiteOrBuilder {
        public AnswerProto$ThinAnswerBuilder setType(AnswerType answerType) {
            copyOnWrite();
            AnswerProto$ThinAnswer.assignType(instance, answerType);
            return this;
        }

        public AnswerProto$ThinAnswerBuilder setVideo(AnswerProto$AnswerVideo video) {
            copyOnWrite();
            AnswerProto$ThinAnswer.assignVideo(instance, video);
            return this;
        }

        public AnswerProto$ThinAnswerBuilder setId(String str) {
            copyOnWrite();
            AnswerProto$ThinAnswer.assignId(instance, str);
            return this;
        }

        public AnswerProto$ThinAnswerBuilder setIsHighlighted(boolean value) {
            copyOnWrite();
            AnswerProto$ThinAnswer.assignIsHighlighted(instance, value);
            return this;
        }

        public AnswerProto$ThinAnswerBuilder setPhoto(AnswerProto$AnswerPhoto photo) {
            copyOnWrite();
            AnswerProto$ThinAnswer.assignPhoto(instance, photo);
            return this;
        }

        private AnswerProto$ThinAnswerBuilder() {
            super(AnswerProto$ThinAnswer.getDefaultInstanceInternal());
        }
    }

    static {
        AnswerProto$ThinAnswer answer = new AnswerProto$ThinAnswer();
        DEFAULT_INSTANCE = answer;
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$ThinAnswer.class, answer);
    }
}
