package cool.chat.audio;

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

/** The messages of one schema file, each nested in this outer class as protoc lays them out. */
public final class ChatAudioProto {
    private ChatAudioProto() {
    }

    public static final class ChatAudio extends GeneratedMessageLite<ChatAudioProto.ChatAudio, ChatAudioProto.ChatAudio.ChatAudioBuilder> implements MessageLiteOrBuilder {
        public static final int FORMATS_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LENGTH_FIELD_NUMBER = 2;
        private static volatile Parser<ChatAudioProto.ChatAudio> PARSER = null;
        public static final int PLAYED_FIELD_NUMBER = 4;
        private static final ChatAudioProto.ChatAudio DEFAULT_INSTANCE = new ChatAudioProto.ChatAudio();
        private Internal.ProtobufList<ChatAudioProto.ChatAudioFormat> formats_ = GeneratedMessageLite.emptyProtobufList();
        private String id_ = "";
        private int length_;
        private boolean played_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ChatAudioProto.ChatAudio.class, DEFAULT_INSTANCE);
        }

        private ChatAudio() {
        }

        static ChatAudioProto.ChatAudio defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChatAudioProto.ChatAudio();
                case BUILD_MESSAGE_INFO:
                    // Field layout read by the protobuf-lite runtime.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u0004\u0003\u001b\u0004\u0007", new Object[]{"id_", "length_", "formats_", ChatAudioProto.ChatAudioFormat.class, "played_"});
                case NEW_BUILDER:
                    return new ChatAudioBuilder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ChatAudioProto.ChatAudio> parser = PARSER;
                    Parser<ChatAudioProto.ChatAudio> parser2 = parser;
                    if (parser == null) {
                        synchronized (ChatAudioProto.ChatAudio.class) {
                            Parser<ChatAudioProto.ChatAudio> parser3 = PARSER;
                            parser2 = parser3;
                            if (parser3 == null) {
                                parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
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

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        public int getLength() {
            return this.length_;
        }

        private void setLength(int value) {
            this.length_ = value;
        }

        private void clearLength() {
            this.length_ = 0;
        }

        public List<ChatAudioProto.ChatAudioFormat> getFormatsList() {
            return this.formats_;
        }

        public List<? extends ChatAudioFormatOrBuilder> getFormatsOrBuilderList() {
            return this.formats_;
        }

        public int getFormatsCount() {
            return this.formats_.size();
        }

        public ChatAudioProto.ChatAudioFormat getFormats(int index) {
            return this.formats_.get(index);
        }

        public ChatAudioFormatOrBuilder getFormatsOrBuilder(int index) {
            return this.formats_.get(index);
        }

        private void ensureFormatsIsMutable() {
            Internal.ProtobufList<ChatAudioProto.ChatAudioFormat> tmp = this.formats_;
            if (!tmp.isModifiable()) {
                this.formats_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setFormats(int index, ChatAudioProto.ChatAudioFormat value) {
            value.getClass();
            ensureFormatsIsMutable();
            this.formats_.set(index, value);
        }

        private void addFormats(ChatAudioProto.ChatAudioFormat value) {
            value.getClass();
            ensureFormatsIsMutable();
            this.formats_.add(value);
        }

        private void addFormats(int index, ChatAudioProto.ChatAudioFormat value) {
            value.getClass();
            ensureFormatsIsMutable();
            this.formats_.add(index, value);
        }

        private void addAllFormats(Iterable<? extends ChatAudioProto.ChatAudioFormat> values) {
            ensureFormatsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll((Iterable) values, (List) this.formats_);
        }

        private void clearFormats() {
            this.formats_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeFormats(int index) {
            ensureFormatsIsMutable();
            this.formats_.remove(index);
        }

        public boolean getPlayed() {
            return this.played_;
        }

        private void setPlayed(boolean value) {
            this.played_ = value;
        }

        private void clearPlayed() {
            this.played_ = false;
        }

        public static ChatAudioProto.ChatAudio parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatAudioProto.ChatAudio parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudio parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatAudioProto.ChatAudio parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudio parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatAudioProto.ChatAudio parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudio parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatAudioProto.ChatAudio parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudio parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatAudioProto.ChatAudio parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudio parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatAudioProto.ChatAudio parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudio getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatAudioProto.ChatAudio> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChatAudioBuilder newBuilder() {
            return (ChatAudioBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ChatAudioBuilder newBuilder(ChatAudioProto.ChatAudio prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class ChatAudioBuilder extends GeneratedMessageLite.Builder<ChatAudioProto.ChatAudio, ChatAudioBuilder> implements MessageLiteOrBuilder {
            private ChatAudioBuilder() {
                super(ChatAudioProto.ChatAudio.defaultInstance());
            }

            public ChatAudioBuilder setLength(int value) {
                copyOnWrite();
                ChatAudioProto.ChatAudio.setLengthFor(instance, value);
                return this;
            }

            public ChatAudioBuilder setPlayed(boolean value) {
                copyOnWrite();
                ChatAudioProto.ChatAudio.setPlayedFor(instance, value);
                return this;
            }

            public ChatAudioBuilder addAllFormats(Iterable<? extends ChatAudioProto.ChatAudioFormat> values) {
                copyOnWrite();
                ChatAudioProto.ChatAudio.addAllFormatsTo(instance, values);
                return this;
            }

            public ChatAudioBuilder addFormats(ChatAudioProto.ChatAudioFormat.ChatAudioFormatBuilder builderForValue) {
                copyOnWrite();
                ChatAudioProto.ChatAudio.addFormatTo(instance, builderForValue.build());
                return this;
            }

            public ChatAudioBuilder setId(String value) {
                copyOnWrite();
                ChatAudioProto.ChatAudio.setIdFor(instance, value);
                return this;
            }
        

            public ChatAudioBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public ChatAudioBuilder setIdBytes(ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public ChatAudioBuilder clearLength() {
                copyOnWrite();
                instance.clearLength();
                return this;
            }

            public ChatAudioBuilder setFormats(int index, ChatAudioProto.ChatAudioFormat value) {
                copyOnWrite();
                instance.setFormats(index, value);
                return this;
            }

            public ChatAudioBuilder clearFormats() {
                copyOnWrite();
                instance.clearFormats();
                return this;
            }

            public ChatAudioBuilder removeFormats(int index) {
                copyOnWrite();
                instance.removeFormats(index);
                return this;
            }

            public ChatAudioBuilder clearPlayed() {
                copyOnWrite();
                instance.clearPlayed();
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public int getLength() {
                return instance.getLength();
            }

            public List<ChatAudioProto.ChatAudioFormat> getFormatsList() {
                return instance.getFormatsList();
            }

            public List<? extends ChatAudioFormatOrBuilder> getFormatsOrBuilderList() {
                return instance.getFormatsOrBuilderList();
            }

            public int getFormatsCount() {
                return instance.getFormatsCount();
            }

            public ChatAudioProto.ChatAudioFormat getFormats(int index) {
                return instance.getFormats(index);
            }

            public ChatAudioFormatOrBuilder getFormatsOrBuilder(int index) {
                return instance.getFormatsOrBuilder(index);
            }

            public boolean getPlayed() {
                return instance.getPlayed();
            }


            public ChatAudioBuilder addFormats(ChatAudioProto.ChatAudioFormat value) {
                copyOnWrite();
                instance.addFormats(value);
                return this;
            }

            public ChatAudioBuilder addFormats(int index, ChatAudioProto.ChatAudioFormat value) {
                copyOnWrite();
                instance.addFormats(index, value);
                return this;
            }
}

        static void setIdFor(ChatAudioProto.ChatAudio audio, String value) {
            audio.setId(value);
        }

        static void setLengthFor(ChatAudioProto.ChatAudio audio, int value) {
            audio.setLength(value);
        }

        static void addFormatTo(ChatAudioProto.ChatAudio audio, ChatAudioProto.ChatAudioFormat value) {
            audio.addFormats(value);
        }

        static void addAllFormatsTo(ChatAudioProto.ChatAudio audio, Iterable values) {
            audio.addAllFormats(values);
        }

        static void setPlayedFor(ChatAudioProto.ChatAudio audio, boolean value) {
            audio.setPlayed(value);
        }
    }

    public static final class ChatAudioFormat extends GeneratedMessageLite<ChatAudioProto.ChatAudioFormat, ChatAudioProto.ChatAudioFormat.ChatAudioFormatBuilder> implements ChatAudioFormatOrBuilder {
        public static final int FORMAT_FIELD_NUMBER = 1;
        private static volatile Parser<ChatAudioProto.ChatAudioFormat> PARSER = null;
        public static final int URL_FIELD_NUMBER = 2;
        private static final ChatAudioProto.ChatAudioFormat DEFAULT_INSTANCE = new ChatAudioProto.ChatAudioFormat();
        private String format_ = "";
        private String url_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ChatAudioProto.ChatAudioFormat.class, DEFAULT_INSTANCE);
        }

        private ChatAudioFormat() {
        }

        static ChatAudioProto.ChatAudioFormat defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChatAudioProto.ChatAudioFormat();
                case BUILD_MESSAGE_INFO:
                    // Field layout read by the protobuf-lite runtime.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"format_", "url_"});
                case NEW_BUILDER:
                    return new ChatAudioFormatBuilder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ChatAudioProto.ChatAudioFormat> parser = PARSER;
                    Parser<ChatAudioProto.ChatAudioFormat> parser2 = parser;
                    if (parser == null) {
                        synchronized (ChatAudioProto.ChatAudioFormat.class) {
                            Parser<ChatAudioProto.ChatAudioFormat> parser3 = PARSER;
                            parser2 = parser3;
                            if (parser3 == null) {
                                parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser2;
                            }
                        }
                    }
                    return parser2;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public String getFormat() {
            return this.format_;
        }

        public ByteString getFormatBytes() {
            return ByteString.copyFromUtf8(this.format_);
        }

        private void setFormat(String value) {
            value.getClass();
            this.format_ = value;
        }

        private void clearFormat() {
            this.format_ = getDefaultInstance().getFormat();
        }

        private void setFormatBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.format_ = value.toStringUtf8();
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        private void setUrl(String value) {
            value.getClass();
            this.url_ = value;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void setUrlBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudioFormat parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatAudioProto.ChatAudioFormat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatAudioProto.ChatAudioFormat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatAudioProto.ChatAudioFormat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ChatAudioProto.ChatAudioFormat> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChatAudioFormatBuilder newBuilder() {
            return (ChatAudioFormatBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ChatAudioFormatBuilder newBuilder(ChatAudioProto.ChatAudioFormat prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class ChatAudioFormatBuilder extends GeneratedMessageLite.Builder<ChatAudioProto.ChatAudioFormat, ChatAudioFormatBuilder> implements ChatAudioFormatOrBuilder {
            private ChatAudioFormatBuilder() {
                super(ChatAudioProto.ChatAudioFormat.defaultInstance());
            }

            public ChatAudioFormatBuilder setFormat(String value) {
                copyOnWrite();
                ChatAudioProto.ChatAudioFormat.setFormatFor(instance, value);
                return this;
            }

            public ChatAudioFormatBuilder setUrl(String value) {
                copyOnWrite();
                ChatAudioProto.ChatAudioFormat.setUrlFor(instance, value);
                return this;
            }
        

            public ChatAudioFormatBuilder clearFormat() {
                copyOnWrite();
                instance.clearFormat();
                return this;
            }

            public ChatAudioFormatBuilder setFormatBytes(ByteString value) {
                copyOnWrite();
                instance.setFormatBytes(value);
                return this;
            }

            public ChatAudioFormatBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public ChatAudioFormatBuilder setUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            public String getFormat() {
                return instance.getFormat();
            }

            public ByteString getFormatBytes() {
                return instance.getFormatBytes();
            }

            public String getUrl() {
                return instance.getUrl();
            }

            public ByteString getUrlBytes() {
                return instance.getUrlBytes();
            }
}

        static void setFormatFor(ChatAudioProto.ChatAudioFormat format, String value) {
            format.setFormat(value);
        }

        static void setUrlFor(ChatAudioProto.ChatAudioFormat format, String value) {
            format.setUrl(value);
        }
    }
}
