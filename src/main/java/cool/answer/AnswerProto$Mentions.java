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
import java.util.List;

public final class AnswerProto$Mentions extends GeneratedMessageLite<AnswerProto$Mentions, AnswerProto$Mentions.AnswerProto$MentionsBuilder> implements MessageLiteOrBuilder {
    private static final AnswerProto$Mentions DEFAULT_INSTANCE;
    public static final int MENTIONS_FIELD_NUMBER = 1;
    private static volatile Parser<AnswerProto$Mentions> PARSER;
    private Internal.ProtobufList<AnswerProto$Mention> mentions_ = GeneratedMessageLite.emptyProtobufList();

    private AnswerProto$Mentions() {
    }

    static void addAllMentionsTo(AnswerProto$Mentions mentions, Iterable iterable) {
        mentions.addAllMentions(iterable);
    }

    private void addAllMentions(Iterable<? extends AnswerProto$Mention> iterable) {
        ensureMentionsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.mentions_);
    }

    private void addMentions(int i, AnswerProto$Mention mention) {
        mention.getClass();
        ensureMentionsIsMutable();
        this.mentions_.add(i, mention);
    }

    private void addMentions(AnswerProto$Mention mention) {
        mention.getClass();
        ensureMentionsIsMutable();
        this.mentions_.add(mention);
    }

    private void clearMentions() {
        this.mentions_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static AnswerProto$Mentions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void ensureMentionsIsMutable() {
        Internal.ProtobufList<AnswerProto$Mention> current = this.mentions_;
        if (current.isModifiable()) {
            return;
        }
        this.mentions_ = GeneratedMessageLite.mutableCopy(current);
    }

    public static AnswerProto$Mentions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void removeMentions(int i) {
        ensureMentionsIsMutable();
        this.mentions_.remove(i);
    }

    private void setMentions(int i, AnswerProto$Mention mention) {
        mention.getClass();
        ensureMentionsIsMutable();
        this.mentions_.set(i, mention);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswerProto$Mentions();
            case NEW_BUILDER:
                return new AnswerProto$MentionsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"mentions_", AnswerProto$Mention.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Parser is created lazily with double-checked locking
                Parser<AnswerProto$Mentions> parser = PARSER;
                if (parser == null) {
                    synchronized (AnswerProto$Mentions.class) {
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

    public AnswerProto$Mention getMentions(int i) {
        return this.mentions_.get(i);
    }

    public int getMentionsCount() {
        return this.mentions_.size();
    }

    public List<AnswerProto$Mention> getMentionsList() {
        return this.mentions_;
    }

    public MentionOrBuilder getMentionsOrBuilder(int i) {
        return this.mentions_.get(i);
    }

    public List<? extends MentionOrBuilder> getMentionsOrBuilderList() {
        return this.mentions_;
    }

    public static AnswerProto$MentionsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AnswerProto$Mentions parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$Mentions parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<AnswerProto$Mentions> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static AnswerProto$MentionsBuilder newBuilder(AnswerProto$Mentions prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AnswerProto$Mentions parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$Mentions parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static AnswerProto$Mentions parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$Mentions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnswerProto$Mentions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnswerProto$Mentions parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AnswerProto$Mentions parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static AnswerProto$Mentions parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnswerProto$Mentions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        AnswerProto$Mentions mentions = new AnswerProto$Mentions();
        DEFAULT_INSTANCE = mentions;
        GeneratedMessageLite.registerDefaultInstance(AnswerProto$Mentions.class, mentions);
    }

    static AnswerProto$Mentions getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    public static final class AnswerProto$MentionsBuilder extends GeneratedMessageLite.Builder<AnswerProto$Mentions, AnswerProto$MentionsBuilder> implements MessageLiteOrBuilder {
        public AnswerProto$MentionsBuilder addAllMentions(Iterable<? extends AnswerProto$Mention> iterable) {
            copyOnWrite();
            AnswerProto$Mentions.addAllMentionsTo(instance, iterable);
            return this;
        }

        private AnswerProto$MentionsBuilder() {
            super(AnswerProto$Mentions.getDefaultInstanceInternal());
        }
    }
}
