package cool.app.photo;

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
public final class ChatPhotoProto {
    private ChatPhotoProto() {
    }

    public interface PhotoOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class ChatPhoto extends GeneratedMessageLite<ChatPhotoProto.ChatPhoto, ChatPhotoProto.ChatPhoto.ChatPhotoBuilder> implements MessageLiteOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<ChatPhotoProto.ChatPhoto> PARSER;
        public static final int SIZES_FIELD_NUMBER = 2;
        private static final ChatPhotoProto.ChatPhoto DEFAULT_INSTANCE = new ChatPhotoProto.ChatPhoto();
        private String id_ = "";
        private Internal.ProtobufList<ChatPhotoProto.ChatPhotoSize> sizes_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ChatPhotoProto.ChatPhoto.class, DEFAULT_INSTANCE);
        }

        private ChatPhoto() {
        }

        static void addAllSizesFrom(ChatPhotoProto.ChatPhoto photo, Iterable iterable) {
            photo.addAllSizes(iterable);
        }

        private void addAllSizes(Iterable<? extends ChatPhotoProto.ChatPhotoSize> iterable) {
            ensureSizesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.sizes_);
        }

        private void addSizes(ChatPhotoProto.ChatPhotoSize size) {
            size.getClass();
            ensureSizesIsMutable();
            this.sizes_.add(size);
        }

        static void setIdOf(ChatPhotoProto.ChatPhoto photo, String id) {
            photo.setId(id);
        }

        static ChatPhotoProto.ChatPhoto defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearSizes() {
            this.sizes_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureSizesIsMutable() {
            Internal.ProtobufList<ChatPhotoProto.ChatPhotoSize> sizes = this.sizes_;
            if (!sizes.isModifiable()) {
                this.sizes_ = GeneratedMessageLite.mutableCopy(sizes);
            }
        }

        public static ChatPhotoProto.ChatPhoto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatPhotoBuilder newBuilder() {
            return (ChatPhotoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ChatPhotoProto.ChatPhoto parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<ChatPhotoProto.ChatPhoto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeSizes(int index) {
            ensureSizesIsMutable();
            this.sizes_.remove(index);
        }

        private void setId(String id) {
            id.getClass();
            this.id_ = id;
        }

        private void setIdBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.id_ = byteString.toStringUtf8();
        }

        private void setSizes(int index, ChatPhotoProto.ChatPhotoSize size) {
            size.getClass();
            ensureSizesIsMutable();
            this.sizes_.set(index, size);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChatPhotoProto.ChatPhoto();
                case NEW_BUILDER:
                    return new ChatPhotoBuilder();
                case BUILD_MESSAGE_INFO:
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatPhotoProto.ChatPhoto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", new Object[]{"id_", "sizes_", ChatPhotoProto.ChatPhotoSize.class});
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public ChatPhotoProto.ChatPhotoSize getSizes(int index) {
            return this.sizes_.get(index);
        }

        public int getSizesCount() {
            return this.sizes_.size();
        }

        public List<ChatPhotoProto.ChatPhotoSize> getSizesList() {
            return this.sizes_;
        }

        public PhotoOrBuilder getSizesOrBuilder(int index) {
            return this.sizes_.get(index);
        }

        public List<? extends PhotoOrBuilder> getSizesOrBuilderList() {
            return this.sizes_;
        }

        public static ChatPhotoBuilder newBuilder(ChatPhotoProto.ChatPhoto photo) {
            return DEFAULT_INSTANCE.createBuilder(photo);
        }

        public static ChatPhotoProto.ChatPhoto parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        private void addSizes(int index, ChatPhotoProto.ChatPhotoSize size) {
            size.getClass();
            ensureSizesIsMutable();
            this.sizes_.add(index, size);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ChatPhotoProto.ChatPhoto parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static final class ChatPhotoBuilder extends GeneratedMessageLite.Builder<ChatPhotoProto.ChatPhoto, ChatPhotoProto.ChatPhoto.ChatPhotoBuilder> implements MessageLiteOrBuilder {
            public ChatPhotoProto.ChatPhoto.ChatPhotoBuilder addAllSizes(Iterable<? extends ChatPhotoProto.ChatPhotoSize> iterable) {
                copyOnWrite();
                ChatPhotoProto.ChatPhoto.addAllSizesFrom(this.instance, iterable);
                return this;
            }

            public ChatPhotoProto.ChatPhoto.ChatPhotoBuilder setId(String id) {
                copyOnWrite();
                ChatPhotoProto.ChatPhoto.setIdOf(this.instance, id);
                return this;
            }

            private ChatPhotoBuilder() {
                super(ChatPhotoProto.ChatPhoto.defaultInstance());
            }
        

            public ChatPhotoBuilder addSizes(ChatPhotoProto.ChatPhotoSize size) {
                copyOnWrite();
                instance.addSizes(size);
                return this;
            }

            public ChatPhotoBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public ChatPhotoBuilder clearSizes() {
                copyOnWrite();
                instance.clearSizes();
                return this;
            }

            public ChatPhotoBuilder removeSizes(int index) {
                copyOnWrite();
                instance.removeSizes(index);
                return this;
            }

            public ChatPhotoBuilder setIdBytes(ByteString byteString) {
                copyOnWrite();
                instance.setIdBytes(byteString);
                return this;
            }

            public ChatPhotoBuilder setSizes(int index, ChatPhotoProto.ChatPhotoSize size) {
                copyOnWrite();
                instance.setSizes(index, size);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public ChatPhotoProto.ChatPhotoSize getSizes(int index) {
                return instance.getSizes(index);
            }

            public int getSizesCount() {
                return instance.getSizesCount();
            }

            public List<ChatPhotoProto.ChatPhotoSize> getSizesList() {
                return instance.getSizesList();
            }

            public PhotoOrBuilder getSizesOrBuilder(int index) {
                return instance.getSizesOrBuilder(index);
            }

            public List<? extends PhotoOrBuilder> getSizesOrBuilderList() {
                return instance.getSizesOrBuilderList();
            }


            public ChatPhotoBuilder addSizes(int index, ChatPhotoProto.ChatPhotoSize size) {
                copyOnWrite();
                instance.addSizes(index, size);
                return this;
            }
}
    }

    public static final class ChatPhotoSize extends GeneratedMessageLite<ChatPhotoProto.ChatPhotoSize, ChatPhotoProto.ChatPhotoSize.ChatPhotoSizeBuilder> implements PhotoOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 2;
        private static volatile Parser<ChatPhotoProto.ChatPhotoSize> PARSER;
        public static final int URL_FIELD_NUMBER = 3;
        public static final int WIDTH_FIELD_NUMBER = 1;
        private static final ChatPhotoProto.ChatPhotoSize DEFAULT_INSTANCE = new ChatPhotoProto.ChatPhotoSize();
        private int height_;
        private String url_ = "";
        private int width_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ChatPhotoProto.ChatPhotoSize.class, DEFAULT_INSTANCE);
        }

        private ChatPhotoSize() {
        }

        static void setHeightOf(ChatPhotoProto.ChatPhotoSize size, int height) {
            size.setHeight(height);
        }

        static void setUrlOf(ChatPhotoProto.ChatPhotoSize size, String url) {
            size.setUrl(url);
        }

        static void setWidthOf(ChatPhotoProto.ChatPhotoSize size, int width) {
            size.setWidth(width);
        }

        private void clearHeight() {
            this.height_ = 0;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void clearWidth() {
            this.width_ = 0;
        }

        static ChatPhotoProto.ChatPhotoSize defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatPhotoProto.ChatPhotoSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatPhotoSizeBuilder newBuilder() {
            return (ChatPhotoSizeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ChatPhotoProto.ChatPhotoSize parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<ChatPhotoProto.ChatPhotoSize> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setHeight(int height) {
            this.height_ = height;
        }

        private void setUrl(String url) {
            url.getClass();
            this.url_ = url;
        }

        private void setUrlBytes(ByteString byteString) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.url_ = byteString.toStringUtf8();
        }

        private void setWidth(int width) {
            this.width_ = width;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object firstArg, Object secondArg) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ChatPhotoProto.ChatPhotoSize();
                case NEW_BUILDER:
                    return new ChatPhotoSizeBuilder();
                case BUILD_MESSAGE_INFO:
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatPhotoProto.ChatPhotoSize.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"width_", "height_", "url_"});
        }

        public int getHeight() {
            return this.height_;
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        public int getWidth() {
            return this.width_;
        }

        public static ChatPhotoSizeBuilder newBuilder(ChatPhotoProto.ChatPhotoSize size) {
            return DEFAULT_INSTANCE.createBuilder(size);
        }

        public static ChatPhotoProto.ChatPhotoSize parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ChatPhotoProto.ChatPhotoSize parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
        }

        public static final class ChatPhotoSizeBuilder extends GeneratedMessageLite.Builder<ChatPhotoProto.ChatPhotoSize, ChatPhotoProto.ChatPhotoSize.ChatPhotoSizeBuilder> implements PhotoOrBuilder {
            public ChatPhotoProto.ChatPhotoSize.ChatPhotoSizeBuilder setHeight(int height) {
                copyOnWrite();
                ChatPhotoProto.ChatPhotoSize.setHeightOf(this.instance, height);
                return this;
            }

            public ChatPhotoProto.ChatPhotoSize.ChatPhotoSizeBuilder setUrl(String url) {
                copyOnWrite();
                ChatPhotoProto.ChatPhotoSize.setUrlOf(this.instance, url);
                return this;
            }

            public ChatPhotoProto.ChatPhotoSize.ChatPhotoSizeBuilder setWidth(int width) {
                copyOnWrite();
                ChatPhotoProto.ChatPhotoSize.setWidthOf(this.instance, width);
                return this;
            }

            private ChatPhotoSizeBuilder() {
                super(ChatPhotoProto.ChatPhotoSize.defaultInstance());
            }
        

            public ChatPhotoSizeBuilder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public ChatPhotoSizeBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public ChatPhotoSizeBuilder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public ChatPhotoSizeBuilder setUrlBytes(ByteString byteString) {
                copyOnWrite();
                instance.setUrlBytes(byteString);
                return this;
            }

            public int getHeight() {
                return instance.getHeight();
            }

            public String getUrl() {
                return instance.getUrl();
            }

            public ByteString getUrlBytes() {
                return instance.getUrlBytes();
            }

            public int getWidth() {
                return instance.getWidth();
            }
}
    }
}
