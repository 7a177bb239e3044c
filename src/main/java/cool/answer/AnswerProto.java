package cool.answer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** The messages of one schema file, each nested in this outer class as protoc lays them out. */
public final class AnswerProto {
    private AnswerProto() {
    }

    public interface MentionOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BackgroundImageSizeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface AnswerVideoSizeOrBuilder extends MessageLiteOrBuilder {
    }

    public interface AnswerPhotoSizeOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class AnswerPhoto extends
        GeneratedMessageLite<
            AnswerProto.AnswerPhoto, AnswerProto.AnswerPhoto.AnswerPhotoBuilder> implements
        MessageLiteOrBuilder {
      private AnswerPhoto() {
        id_ = "";
        sizes_ = emptyProtobufList();
      }
      private int bitField0_;
      public static final int ID_FIELD_NUMBER = 1;
      private java.lang.String id_;
      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      public java.lang.String getId() {
        return id_;
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      public com.google.protobuf.ByteString
          getIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       */
      private void setId(
          java.lang.String value) {
        value.getClass();

        id_ = value;
      }
      /**
       * <code>string id = 1;</code>
       */
      private void clearId() {

        id_ = getDefaultInstance().getId();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       */
      private void setIdBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();

      }

      public static final int SIZES_FIELD_NUMBER = 2;
      private Internal.ProtobufList<AnswerProto.AnswerPhotoSize> sizes_;
      public java.util.List<AnswerProto.AnswerPhotoSize> getSizesList() {
        return sizes_;
      }
      public java.util.List<? extends AnswerPhotoSizeOrBuilder> getSizesOrBuilderList() {
        return sizes_;
      }
      public int getSizesCount() {
        return sizes_.size();
      }
      public AnswerProto.AnswerPhotoSize getSizes(int index) {
        return sizes_.get(index);
      }
      public AnswerPhotoSizeOrBuilder getSizesOrBuilder(
          int index) {
        return sizes_.get(index);
      }
      private void ensureSizesIsMutable() {
        Internal.ProtobufList<AnswerProto.AnswerPhotoSize> tmp = sizes_;
        if (!tmp.isModifiable()) {
          sizes_ =
              GeneratedMessageLite.mutableCopy(tmp);
        }
      }
      private void setSizes(
          int index, AnswerProto.AnswerPhotoSize value) {
        value.getClass();
      ensureSizesIsMutable();
        sizes_.set(index, value);
      }
      private void addSizes(AnswerProto.AnswerPhotoSize value) {
        value.getClass();
      ensureSizesIsMutable();
        sizes_.add(value);
      }
      private void addSizes(
          int index, AnswerProto.AnswerPhotoSize value) {
        value.getClass();
      ensureSizesIsMutable();
        sizes_.add(index, value);
      }
      private void addAllSizes(
          java.lang.Iterable<? extends AnswerProto.AnswerPhotoSize> values) {
        ensureSizesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, sizes_);
      }
      private void clearSizes() {
        sizes_ = emptyProtobufList();
      }
      private void removeSizes(int index) {
        ensureSizesIsMutable();
        sizes_.remove(index);
      }

      public static final int BACKGROUND_FIELD_NUMBER = 3;
      private AnswerProto.Background background_;
      public boolean hasBackground() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      public AnswerProto.Background getBackground() {
        AnswerProto.Background result = background_;
        return result == null ? AnswerProto.Background.getDefaultInstance() : result;
      }
      private void setBackground(AnswerProto.Background value) {
        value.getClass();
        background_ = value;
        bitField0_ |= 0x00000001;
        }
      private void mergeBackground(AnswerProto.Background value) {
        value.getClass();
      AnswerProto.Background prev = background_;
        if (prev != null &&
            prev != AnswerProto.Background.getDefaultInstance()) {
          background_ =
            AnswerProto.Background.newBuilder(background_).mergeFrom(value).buildPartial();
        } else {
          background_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      private void clearBackground() {  background_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          com.google.protobuf.ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static cool.answer.AnswerProto.AnswerPhoto parseFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static AnswerPhotoBuilder newBuilder() {
        return (AnswerPhotoBuilder) DEFAULT_INSTANCE.createBuilder();
      }
      public static AnswerPhotoBuilder newBuilder(cool.answer.AnswerProto.AnswerPhoto prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class AnswerPhotoBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            cool.answer.AnswerProto.AnswerPhoto, AnswerPhotoBuilder> implements
          MessageLiteOrBuilder {
        private AnswerPhotoBuilder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public AnswerPhotoBuilder setId3(
            java.lang.String value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }

        public AnswerPhotoBuilder addAllSizes2(
            java.lang.Iterable<? extends AnswerProto.AnswerPhotoSize> values) {
          copyOnWrite();
          instance.addAllSizes(values);
          return this;
        }

        public AnswerPhotoBuilder addSizes2(
            AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder builderForValue) {
          copyOnWrite();
          instance.addSizes(builderForValue.build());
          return this;
        }

        public AnswerPhotoBuilder setBackground2(AnswerProto.Background value) {
          copyOnWrite();
          instance.setBackground(value);
          return this;
          }

      

            public AnswerPhotoBuilder setId(java.lang.String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public AnswerPhotoBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public AnswerPhotoBuilder setIdBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public AnswerPhotoBuilder setSizes(int index, AnswerProto.AnswerPhotoSize value) {
                copyOnWrite();
                instance.setSizes(index, value);
                return this;
            }

            public AnswerPhotoBuilder addSizes(AnswerProto.AnswerPhotoSize value) {
                copyOnWrite();
                instance.addSizes(value);
                return this;
            }

            public AnswerPhotoBuilder addAllSizes(java.lang.Iterable<? extends AnswerProto.AnswerPhotoSize> values) {
                copyOnWrite();
                instance.addAllSizes(values);
                return this;
            }

            public AnswerPhotoBuilder clearSizes() {
                copyOnWrite();
                instance.clearSizes();
                return this;
            }

            public AnswerPhotoBuilder removeSizes(int index) {
                copyOnWrite();
                instance.removeSizes(index);
                return this;
            }

            public AnswerPhotoBuilder setBackground(AnswerProto.Background value) {
                copyOnWrite();
                instance.setBackground(value);
                return this;
            }

            public AnswerPhotoBuilder mergeBackground(AnswerProto.Background value) {
                copyOnWrite();
                instance.mergeBackground(value);
                return this;
            }

            public AnswerPhotoBuilder clearBackground() {
                copyOnWrite();
                instance.clearBackground();
                return this;
            }

            public java.lang.String getId() {
                return instance.getId();
            }

            public java.util.List<AnswerProto.AnswerPhotoSize> getSizesList() {
                return instance.getSizesList();
            }

            public java.util.List<? extends AnswerPhotoSizeOrBuilder> getSizesOrBuilderList() {
                return instance.getSizesOrBuilderList();
            }

            public int getSizesCount() {
                return instance.getSizesCount();
            }

            public AnswerProto.AnswerPhotoSize getSizes(int index) {
                return instance.getSizes(index);
            }

            public AnswerPhotoSizeOrBuilder getSizesOrBuilder(int index) {
                return instance.getSizesOrBuilder(index);
            }

            public boolean hasBackground() {
                return instance.hasBackground();
            }

            public AnswerProto.Background getBackground() {
                return instance.getBackground();
            }


            public AnswerPhotoBuilder addSizes(int index, AnswerProto.AnswerPhotoSize value) {
                copyOnWrite();
                instance.addSizes(index, value);
                return this;
            }
}
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new cool.answer.AnswerProto.AnswerPhoto();
          }
          case NEW_BUILDER: {
            return new AnswerPhotoBuilder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "id_",
                "sizes_",
                cool.answer.AnswerProto.AnswerPhotoSize.class,
                "background_",
              };
              String info =
                  "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0208\u0002\u001b" +
                  "\u0003\u1009\u0000";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<cool.answer.AnswerProto.AnswerPhoto> parser = PARSER;
            if (parser == null) {
              synchronized (cool.answer.AnswerProto.AnswerPhoto.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<cool.answer.AnswerProto.AnswerPhoto>(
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


      private static final cool.answer.AnswerProto.AnswerPhoto DEFAULT_INSTANCE;
      static {
        AnswerProto.AnswerPhoto defaultInstance = new AnswerProto.AnswerPhoto();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          AnswerProto.AnswerPhoto.class, defaultInstance);
      }

      public static cool.answer.AnswerProto.AnswerPhoto getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<cool.answer.AnswerProto.AnswerPhoto> PARSER;

      public static com.google.protobuf.Parser<cool.answer.AnswerProto.AnswerPhoto> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class AnswerPhotoSize extends GeneratedMessageLite<AnswerProto.AnswerPhotoSize, AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder> implements AnswerPhotoSizeOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 2;
        private static volatile Parser<AnswerProto.AnswerPhotoSize> PARSER = null;
        public static final int URL_FIELD_NUMBER = 3;
        public static final int WIDTH_FIELD_NUMBER = 1;
        private static final AnswerProto.AnswerPhotoSize DEFAULT_INSTANCE = new AnswerProto.AnswerPhotoSize();
        private int height_;
        private String url_ = "";
        private int width_;

        public static final class AnswerPhotoSizeBuilder extends GeneratedMessageLite.Builder<AnswerProto.AnswerPhotoSize, AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder> implements AnswerPhotoSizeOrBuilder {
            private AnswerPhotoSizeBuilder() {
                super(AnswerProto.AnswerPhotoSize.defaultInstance());
            }

            public AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder setHeight2(int i) {
                copyOnWrite();
                AnswerProto.AnswerPhotoSize.applyHeight(this.instance, i);
                return this;
            }

            public AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder setUrl2(String str) {
                copyOnWrite();
                AnswerProto.AnswerPhotoSize.applyUrl(this.instance, str);
                return this;
            }

            public AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder setWidth2(int i) {
                copyOnWrite();
                AnswerProto.AnswerPhotoSize.applyWidth(this.instance, i);
                return this;
            }

            public int getHeight2() {
                return this.instance.getHeight();
            }

            public String getUrl2() {
                return this.instance.getUrl();
            }

            public int getWidth2() {
                return this.instance.getWidth();
            }
        

            public AnswerPhotoSizeBuilder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public AnswerPhotoSizeBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public AnswerPhotoSizeBuilder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public AnswerPhotoSizeBuilder setHeight(int i) {
                copyOnWrite();
                instance.setHeight(i);
                return this;
            }

            public AnswerPhotoSizeBuilder setUrl(String str) {
                copyOnWrite();
                instance.setUrl(str);
                return this;
            }

            public AnswerPhotoSizeBuilder setUrlBytes(ByteString bytes) {
                copyOnWrite();
                instance.setUrlBytes(bytes);
                return this;
            }

            public AnswerPhotoSizeBuilder setWidth(int i) {
                copyOnWrite();
                instance.setWidth(i);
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

        static {
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.AnswerPhotoSize.class, DEFAULT_INSTANCE);
        }

        private AnswerPhotoSize() {
        }

        // Entry points used by the builder to reach the private setters.
        static void applyHeight(AnswerProto.AnswerPhotoSize answerProto$AnswerPhotoSize, int i) {
            answerProto$AnswerPhotoSize.setHeight(i);
        }

        static void applyUrl(AnswerProto.AnswerPhotoSize answerProto$AnswerPhotoSize, String str) {
            answerProto$AnswerPhotoSize.setUrl(str);
        }

        static void applyWidth(AnswerProto.AnswerPhotoSize answerProto$AnswerPhotoSize, int i) {
            answerProto$AnswerPhotoSize.setWidth(i);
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

        static AnswerProto.AnswerPhotoSize defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.AnswerPhotoSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder newBuilder() {
            return (AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AnswerProto.AnswerPhotoSize parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<AnswerProto.AnswerPhotoSize> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setHeight(int i) {
            this.height_ = i;
        }

        private void setUrl(String str) {
            str.getClass();
            this.url_ = str;
        }

        private void setUrlBytes(ByteString bytes) {
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.url_ = bytes.toStringUtf8();
        }

        private void setWidth(int i) {
            this.width_ = i;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.AnswerPhotoSize();
                case NEW_BUILDER:
                    return new AnswerPhotoSizeBuilder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout for the lite runtime
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003Ȉ", new Object[]{"width_", "height_", "url_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnswerProto.AnswerPhotoSize> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.AnswerPhotoSize.class) {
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

        public static AnswerProto.AnswerPhotoSize.AnswerPhotoSizeBuilder newBuilder(AnswerProto.AnswerPhotoSize answerProto$AnswerPhotoSize) {
            return DEFAULT_INSTANCE.createBuilder(answerProto$AnswerPhotoSize);
        }

        public static AnswerProto.AnswerPhotoSize parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.AnswerPhotoSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class AnswerVideo extends GeneratedMessageLite<AnswerProto.AnswerVideo, AnswerProto.AnswerVideo.AnswerVideoBuilder> implements MessageLiteOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<AnswerProto.AnswerVideo> PARSER = null;
        public static final int SCREENSHOT_URL_FIELD_NUMBER = 3;
        public static final int SIZES_FIELD_NUMBER = 2;
        private static final AnswerProto.AnswerVideo DEFAULT_INSTANCE = new AnswerProto.AnswerVideo();
        private String id_ = "";
        private Internal.ProtobufList<AnswerProto.AnswerVideoSize> sizes_ = GeneratedMessageLite.emptyProtobufList();
        private String screenshotUrl_ = "";

        public static final class AnswerVideoBuilder extends GeneratedMessageLite.Builder<AnswerProto.AnswerVideo, AnswerProto.AnswerVideo.AnswerVideoBuilder> implements MessageLiteOrBuilder {
            private AnswerVideoBuilder() {
                super(AnswerProto.AnswerVideo.defaultInstance());
            }

            public AnswerProto.AnswerVideo.AnswerVideoBuilder addAllSizes3(Iterable<? extends AnswerProto.AnswerVideoSize> iterable) {
                copyOnWrite();
                AnswerProto.AnswerVideo.applyAllSizes(this.instance, iterable);
                return this;
            }

            public AnswerProto.AnswerVideo.AnswerVideoBuilder addSizes3(AnswerProto.AnswerVideoSize.AnswerVideoSizeBuilder answerVideoSizeBuilder) {
                copyOnWrite();
                AnswerProto.AnswerVideo.applySize(this.instance, answerVideoSizeBuilder.build());
                return this;
            }

            public AnswerProto.AnswerVideo.AnswerVideoBuilder setId4(String str) {
                copyOnWrite();
                AnswerProto.AnswerVideo.applyId(this.instance, str);
                return this;
            }

            public AnswerProto.AnswerVideo.AnswerVideoBuilder setScreenshotUrl2(String str) {
                copyOnWrite();
                AnswerProto.AnswerVideo.applyScreenshotUrl(this.instance, str);
                return this;
            }
        

            public AnswerVideoBuilder addAllSizes(Iterable<? extends AnswerProto.AnswerVideoSize> iterable) {
                copyOnWrite();
                instance.addAllSizes(iterable);
                return this;
            }

            public AnswerVideoBuilder addSizes(AnswerProto.AnswerVideoSize answerProto$AnswerVideoSize) {
                copyOnWrite();
                instance.addSizes(answerProto$AnswerVideoSize);
                return this;
            }

            public AnswerVideoBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public AnswerVideoBuilder clearScreenshotUrl() {
                copyOnWrite();
                instance.clearScreenshotUrl();
                return this;
            }

            public AnswerVideoBuilder clearSizes() {
                copyOnWrite();
                instance.clearSizes();
                return this;
            }

            public AnswerVideoBuilder removeSizes(int i) {
                copyOnWrite();
                instance.removeSizes(i);
                return this;
            }

            public AnswerVideoBuilder setId(String str) {
                copyOnWrite();
                instance.setId(str);
                return this;
            }

            public AnswerVideoBuilder setIdBytes(ByteString bytes) {
                copyOnWrite();
                instance.setIdBytes(bytes);
                return this;
            }

            public AnswerVideoBuilder setScreenshotUrl(String str) {
                copyOnWrite();
                instance.setScreenshotUrl(str);
                return this;
            }

            public AnswerVideoBuilder setScreenshotUrlBytes(ByteString bytes) {
                copyOnWrite();
                instance.setScreenshotUrlBytes(bytes);
                return this;
            }

            public AnswerVideoBuilder setSizes(int i, AnswerProto.AnswerVideoSize answerProto$AnswerVideoSize) {
                copyOnWrite();
                instance.setSizes(i, answerProto$AnswerVideoSize);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public String getScreenshotUrl() {
                return instance.getScreenshotUrl();
            }

            public ByteString getScreenshotUrlBytes() {
                return instance.getScreenshotUrlBytes();
            }

            public AnswerProto.AnswerVideoSize getSizes(int i) {
                return instance.getSizes(i);
            }

            public int getSizesCount() {
                return instance.getSizesCount();
            }

            public List<AnswerProto.AnswerVideoSize> getSizesList() {
                return instance.getSizesList();
            }

            public AnswerVideoSizeOrBuilder getSizesOrBuilder(int i) {
                return instance.getSizesOrBuilder(i);
            }

            public List<? extends AnswerVideoSizeOrBuilder> getSizesOrBuilderList() {
                return instance.getSizesOrBuilderList();
            }


            public AnswerVideoBuilder addSizes(int i, AnswerProto.AnswerVideoSize answerProto$AnswerVideoSize) {
                copyOnWrite();
                instance.addSizes(i, answerProto$AnswerVideoSize);
                return this;
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.AnswerVideo.class, DEFAULT_INSTANCE);
        }

        private AnswerVideo() {
        }

        // Entry point used by the builder to reach the private mutators.
        static void applyAllSizes(AnswerProto.AnswerVideo answerProto$AnswerVideo, Iterable iterable) {
            answerProto$AnswerVideo.addAllSizes(iterable);
        }

        private void addAllSizes(Iterable<? extends AnswerProto.AnswerVideoSize> iterable) {
            ensureSizesIsMutable();
            AbstractMessageLite.addAll(iterable, this.sizes_);
        }

        private void addSizes(AnswerProto.AnswerVideoSize answerProto$AnswerVideoSize) {
            answerProto$AnswerVideoSize.getClass();
            ensureSizesIsMutable();
            this.sizes_.add(answerProto$AnswerVideoSize);
        }

        static void applySize(AnswerProto.AnswerVideo answerProto$AnswerVideo, AnswerProto.AnswerVideoSize answerProto$AnswerVideoSize) {
            answerProto$AnswerVideo.addSizes(answerProto$AnswerVideoSize);
        }

        static void applyId(AnswerProto.AnswerVideo answerProto$AnswerVideo, String str) {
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

        static void applyScreenshotUrl(AnswerProto.AnswerVideo answerProto$AnswerVideo, String str) {
            answerProto$AnswerVideo.setScreenshotUrl(str);
        }

        static AnswerProto.AnswerVideo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void ensureSizesIsMutable() {
            Internal.ProtobufList<AnswerProto.AnswerVideoSize> sizes = this.sizes_;
            if (!sizes.isModifiable()) {
                this.sizes_ = GeneratedMessageLite.mutableCopy(sizes);
            }
        }

        public static AnswerProto.AnswerVideo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.AnswerVideo.AnswerVideoBuilder newBuilder() {
            return (AnswerProto.AnswerVideo.AnswerVideoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AnswerProto.AnswerVideo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.AnswerVideo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<AnswerProto.AnswerVideo> parser() {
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

        private void setSizes(int i, AnswerProto.AnswerVideoSize answerProto$AnswerVideoSize) {
            answerProto$AnswerVideoSize.getClass();
            ensureSizesIsMutable();
            this.sizes_.set(i, answerProto$AnswerVideoSize);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object obj, Object obj2) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.AnswerVideo();
                case NEW_BUILDER:
                    return new AnswerVideoBuilder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout for the lite runtime
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002\u001b\u0003Ȉ", new Object[]{"id_", "sizes_", AnswerProto.AnswerVideoSize.class, "screenshotUrl_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnswerProto.AnswerVideo> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.AnswerVideo.class) {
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

        public AnswerProto.AnswerVideoSize getSizes(int i) {
            return this.sizes_.get(i);
        }

        public int getSizesCount() {
            return this.sizes_.size();
        }

        public List<AnswerProto.AnswerVideoSize> getSizesList() {
            return this.sizes_;
        }

        public AnswerVideoSizeOrBuilder getSizesOrBuilder(int i) {
            return this.sizes_.get(i);
        }

        public List<? extends AnswerVideoSizeOrBuilder> getSizesOrBuilderList() {
            return this.sizes_;
        }

        public static AnswerProto.AnswerVideo.AnswerVideoBuilder newBuilder(AnswerProto.AnswerVideo answerProto$AnswerVideo) {
            return DEFAULT_INSTANCE.createBuilder(answerProto$AnswerVideo);
        }

        public static AnswerProto.AnswerVideo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.AnswerVideo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static AnswerProto.AnswerVideo parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        private void addSizes(int i, AnswerProto.AnswerVideoSize answerProto$AnswerVideoSize) {
            answerProto$AnswerVideoSize.getClass();
            ensureSizesIsMutable();
            this.sizes_.add(i, answerProto$AnswerVideoSize);
        }

        public static AnswerProto.AnswerVideo parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static AnswerProto.AnswerVideo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static AnswerProto.AnswerVideo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static AnswerProto.AnswerVideo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.AnswerVideo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.AnswerVideo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.AnswerVideo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class AnswerVideoSize extends GeneratedMessageLite<AnswerProto.AnswerVideoSize,AnswerProto.AnswerVideoSize.AnswerVideoSizeBuilder> implements AnswerVideoSizeOrBuilder {
        public static final int WIDTH_FIELD_NUMBER = 1;
        public static final int HEIGHT_FIELD_NUMBER = 2;
        public static final int URL_FIELD_NUMBER = 3;

        private static final AnswerProto.AnswerVideoSize DEFAULT_INSTANCE = new AnswerProto.AnswerVideoSize();

        public static AnswerProto.AnswerVideoSize.AnswerVideoSizeBuilder newBuilder() {
            return (AnswerProto.AnswerVideoSize.AnswerVideoSizeBuilder)
                    DEFAULT_INSTANCE.createBuilder();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.AnswerVideoSize.class, DEFAULT_INSTANCE);
        }

        static void applyUrl(AnswerProto.AnswerVideoSize size, String value) {
            size.setUrl(value);
        }

        private void setUrl(String value) {
            value.getClass();
            this.url_ = value;
        }

        private void setUrlBytes(com.google.protobuf.ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
        }

        static void applyWidth(AnswerProto.AnswerVideoSize size, int value) {
            size.setWidth(value);
        }

        static void applyHeight(AnswerProto.AnswerVideoSize size, int value) {
            size.setHeight(value);
        }

        /**
         * int32 width = 1;
         */
        private int width_;

        private void setWidth(int value) {
            this.width_ = value;
        }

        private void clearWidth() {
            this.width_ = 0;
        }

        /**
         * int32 height = 2;
         */
        private int height_;

        private void setHeight(int value) {
            this.height_ = value;
        }

        private void clearHeight() {
            this.height_ = 0;
        }

        /**
         * string url = 3;
         */
        private String url_ = "";

        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }

        /**
         * string url = 3;
         * @return The url.
         */
        public String getUrl() {
            return url_;
        }

        /**
         * string url = 3;
         * @return The bytes for url.
         */
        public com.google.protobuf.ByteString
        getUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(url_);
        }

        private AnswerVideoSize() {
        }

        @Override
        protected final Object
        dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AnswerProto.AnswerVideoSize();
                }
                case NEW_BUILDER: {
                    return new AnswerProto.AnswerVideoSize.AnswerVideoSizeBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "width_",
                            "height_",
                            "url_",
                    };
                    String info =
                            "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AnswerProto.AnswerVideoSize> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.AnswerVideoSize.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * int32 width = 1;
         * @return The width.
         */
        public int getWidth() {
            return width_;
        }

        /**
         * int32 height = 2;
         * @return The height.
         */
        public int getHeight() {
            return height_;
        }

        public static final class AnswerVideoSizeBuilder extends
                GeneratedMessageLite.Builder<AnswerProto.AnswerVideoSize, AnswerProto.AnswerVideoSize.AnswerVideoSizeBuilder> implements
                AnswerVideoSizeOrBuilder {

            public AnswerVideoSizeBuilder setWidth3(int value) {
                copyOnWrite();
                applyWidth(instance, value);
                return this;
            }

            public int getWidth3() {
                return instance.getWidth();
            }

            public AnswerVideoSizeBuilder setHeight3(int value) {
                copyOnWrite();
                applyHeight(instance, value);
                return this;
            }

            public int getHeight3() {
                return instance.getHeight();
            }

            public AnswerVideoSizeBuilder setUrl3(String value) {
                copyOnWrite();
                applyUrl(instance, value);
                return this;
            }

            public String getUrl3() {
                return instance.getUrl();
            }

            private AnswerVideoSizeBuilder() {
                super(AnswerProto.AnswerVideoSize.getDefaultInstanceInternal());
            }
        

            public AnswerVideoSizeBuilder setUrl(String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public AnswerVideoSizeBuilder setUrlBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            public AnswerVideoSizeBuilder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }

            public AnswerVideoSizeBuilder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public AnswerVideoSizeBuilder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }

            public AnswerVideoSizeBuilder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public AnswerVideoSizeBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public String getUrl() {
                return instance.getUrl();
            }

            public int getWidth() {
                return instance.getWidth();
            }

            public int getHeight() {
                return instance.getHeight();
            }
}

        public static AnswerProto.AnswerVideoSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AnswerProto.AnswerVideoSize> PARSER;


        public static Parser<AnswerProto.AnswerVideoSize> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static AnswerProto.AnswerVideoSize getDefaultInstanceInternal() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.AnswerVideoSize.AnswerVideoSizeBuilder newBuilder(
                AnswerProto.AnswerVideoSize prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AnswerProto.AnswerVideoSize parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.AnswerVideoSize parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.AnswerVideoSize parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

    }

    public static final class BackgroundImage extends GeneratedMessageLite<AnswerProto.BackgroundImage, AnswerProto.BackgroundImage.BackgroundImageBuilder> implements MessageLiteOrBuilder
    {
        public static final int SIZES_FIELD_NUMBER = 1;

        private static final AnswerProto.BackgroundImage DEFAULT_INSTANCE = new AnswerProto.BackgroundImage();

        public static AnswerProto.BackgroundImage.BackgroundImageBuilder newBuilder() {
            return (AnswerProto.BackgroundImage.BackgroundImageBuilder)
                    DEFAULT_INSTANCE.createBuilder();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.BackgroundImage.class, DEFAULT_INSTANCE);
        }

        static void addAllSizesTo(AnswerProto.BackgroundImage b, Iterable list) {
            b.addAllSizes(list);
        }

        private void ensureSizesIsMutable() {
            Internal.ProtobufList<AnswerProto.BackgroundImageSize> protobuf = this.sizes_;
            if (!protobuf.isModifiable()) {
                this.sizes_ = GeneratedMessageLite.mutableCopy(protobuf);
            }
        }

        private void setSizes(int index, AnswerProto.BackgroundImageSize size) {
            size.getClass();
            this.ensureSizesIsMutable();
            this.sizes_.set(index, size);
        }

        private void addSizes(AnswerProto.BackgroundImageSize size) {
            size.getClass();
            this.ensureSizesIsMutable();
            this.sizes_.add(size);
        }

        private void addAllSizes(Iterable<? extends AnswerProto.BackgroundImageSize> iterable) {
            this.ensureSizesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.sizes_);
        }

        private void addSizes(int index, AnswerProto.BackgroundImageSize size) {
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
        private Internal.ProtobufList<AnswerProto.BackgroundImageSize> sizes_ = GeneratedMessageLite.emptyProtobufList();

        private void clearSizes() {
            this.sizes_ = GeneratedMessageLite.emptyProtobufList();
        }

        private BackgroundImage() {
        }

        @Override
        protected final Object
        dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AnswerProto.BackgroundImage();
                }
                case NEW_BUILDER: {
                    return new AnswerProto.BackgroundImage.BackgroundImageBuilder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "sizes_",
                            AnswerProto.BackgroundImageSize.class,
                    };
                    String info =
                            "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AnswerProto.BackgroundImage> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.BackgroundImage.class) {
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
        public List<AnswerProto.BackgroundImageSize> getSizesList() {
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
        public AnswerProto.BackgroundImageSize getSizes(int index) {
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
                GeneratedMessageLite.Builder<AnswerProto.BackgroundImage, AnswerProto.BackgroundImage.BackgroundImageBuilder> implements
                MessageLiteOrBuilder {

            public AnswerProto.BackgroundImage.BackgroundImageBuilder addAllSizes4(Iterable<? extends AnswerProto.BackgroundImageSize> values) {
                copyOnWrite();
                AnswerProto.BackgroundImage.addAllSizesTo(instance, values);
                return this;
            }

            private BackgroundImageBuilder() {
                super(AnswerProto.BackgroundImage.getDefaultInstanceInternal());
            }
        

            public BackgroundImageBuilder setSizes(int index, AnswerProto.BackgroundImageSize size) {
                copyOnWrite();
                instance.setSizes(index, size);
                return this;
            }

            public BackgroundImageBuilder addSizes(AnswerProto.BackgroundImageSize size) {
                copyOnWrite();
                instance.addSizes(size);
                return this;
            }

            public BackgroundImageBuilder addAllSizes(Iterable<? extends AnswerProto.BackgroundImageSize> iterable) {
                copyOnWrite();
                instance.addAllSizes(iterable);
                return this;
            }

            public BackgroundImageBuilder removeSizes(int index) {
                copyOnWrite();
                instance.removeSizes(index);
                return this;
            }

            public BackgroundImageBuilder clearSizes() {
                copyOnWrite();
                instance.clearSizes();
                return this;
            }

            public List<AnswerProto.BackgroundImageSize> getSizesList() {
                return instance.getSizesList();
            }

            public int getSizesCount() {
                return instance.getSizesCount();
            }

            public AnswerProto.BackgroundImageSize getSizes(int index) {
                return instance.getSizes(index);
            }

            public BackgroundImageSizeOrBuilder getSizesOrBuilder(int index) {
                return instance.getSizesOrBuilder(index);
            }


            public BackgroundImageBuilder addSizes(int index, AnswerProto.BackgroundImageSize size) {
                copyOnWrite();
                instance.addSizes(index, size);
                return this;
            }
}

        public static AnswerProto.BackgroundImage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AnswerProto.BackgroundImage> PARSER;


        public static Parser<AnswerProto.BackgroundImage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static AnswerProto.BackgroundImage getDefaultInstanceInternal() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.BackgroundImage.BackgroundImageBuilder newBuilder(
                AnswerProto.BackgroundImage prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AnswerProto.BackgroundImage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.BackgroundImage parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.BackgroundImage parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.BackgroundImage parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.BackgroundImage parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.BackgroundImage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.BackgroundImage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.BackgroundImage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.BackgroundImage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.BackgroundImage parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.BackgroundImage parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.BackgroundImage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

    }

    public static final class BackgroundImageSize extends GeneratedMessageLite<AnswerProto.BackgroundImageSize, AnswerProto.BackgroundImageSize.Builder> implements BackgroundImageSizeOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 2;
        private static final AnswerProto.BackgroundImageSize DEFAULT_INSTANCE;
        private static volatile Parser<AnswerProto.BackgroundImageSize> PARSER = null;
        public static final int URL_FIELD_NUMBER = 3;
        public static final int WIDTH_FIELD_NUMBER = 1;
        private int height_;
        private int width_;
        private String url_ = "";

        private BackgroundImageSize() {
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

        static void applyHeight(AnswerProto.BackgroundImageSize instance, int i4) {
            instance.setHeight(i4);
        }

        static void applyUrl(AnswerProto.BackgroundImageSize instance, String str) {
            instance.setUrl(str);
        }

        static void applyWidth(AnswerProto.BackgroundImageSize instance, int i4) {
            instance.setWidth(i4);
        }

        static AnswerProto.BackgroundImageSize defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.BackgroundImageSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AnswerProto.BackgroundImageSize parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<AnswerProto.BackgroundImageSize> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setHeight(int value) {
            this.height_ = value;
        }

        private void setUrl(String value) {
            value.getClass();
            this.url_ = value;
        }

        private void setUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.url_ = value.toStringUtf8();
        }

        private void setWidth(int value) {
            this.width_ = value;
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.BackgroundImageSize();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"width_", "height_", "url_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnswerProto.BackgroundImageSize> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.BackgroundImageSize.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static Builder newBuilder(AnswerProto.BackgroundImageSize prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto.BackgroundImageSize, Builder> implements BackgroundImageSizeOrBuilder {
            private Builder() {
                super(AnswerProto.BackgroundImageSize.defaultInstance());
            }

            public Builder setHeight(int value) {
                copyOnWrite();
                AnswerProto.BackgroundImageSize.applyHeight(this.instance, value);
                return this;
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                AnswerProto.BackgroundImageSize.applyUrl(this.instance, value);
                return this;
            }

            public Builder setWidth(int value) {
                copyOnWrite();
                AnswerProto.BackgroundImageSize.applyWidth(this.instance, value);
                return this;
            }
        

            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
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

        public static AnswerProto.BackgroundImageSize parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.BackgroundImageSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            AnswerProto.BackgroundImageSize answerProto$BackgroundImageSize = new AnswerProto.BackgroundImageSize();
            DEFAULT_INSTANCE = answerProto$BackgroundImageSize;
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.BackgroundImageSize.class, answerProto$BackgroundImageSize);
        }
    }

    public static final class LinearGradient extends GeneratedMessageLite<AnswerProto.LinearGradient, AnswerProto.LinearGradient.Builder> implements MessageLiteOrBuilder {
        public static final int ANGLE_FIELD_NUMBER = 1;
        public static final int COLOR1_FIELD_NUMBER = 2;
        public static final int COLOR2_FIELD_NUMBER = 3;
        private static final AnswerProto.LinearGradient DEFAULT_INSTANCE;
        private static volatile Parser<AnswerProto.LinearGradient> PARSER = null;
        private int angle_;
        private String color1_ = "";
        private String color2_ = "";

        private LinearGradient() {
        }

        private void clearAngle() {
            this.angle_ = 0;
        }

        private void clearColor1() {
            this.color1_ = getDefaultInstance().getColor1();
        }

        private void clearColor2() {
            this.color2_ = getDefaultInstance().getColor2();
        }

        static void applyAngle(AnswerProto.LinearGradient instance, int i4) {
            instance.setAngle(i4);
        }

        static void applyColor1(AnswerProto.LinearGradient instance, String str) {
            instance.setColor1(str);
        }

        static void applyColor2(AnswerProto.LinearGradient instance, String str) {
            instance.setColor2(str);
        }

        static AnswerProto.LinearGradient defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.LinearGradient getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AnswerProto.LinearGradient parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.LinearGradient parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<AnswerProto.LinearGradient> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAngle(int value) {
            this.angle_ = value;
        }

        private void setColor1(String value) {
            value.getClass();
            this.color1_ = value;
        }

        private void setColor1Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.color1_ = value.toStringUtf8();
        }

        private void setColor2(String value) {
            value.getClass();
            this.color2_ = value;
        }

        private void setColor2Bytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.color2_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.LinearGradient();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208", new Object[]{"angle_", "color1_", "color2_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnswerProto.LinearGradient> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.LinearGradient.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public int getAngle() {
            return this.angle_;
        }

        public String getColor1() {
            return this.color1_;
        }

        public ByteString getColor1Bytes() {
            return ByteString.copyFromUtf8(this.color1_);
        }

        public String getColor2() {
            return this.color2_;
        }

        public ByteString getColor2Bytes() {
            return ByteString.copyFromUtf8(this.color2_);
        }

        public static Builder newBuilder(AnswerProto.LinearGradient prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto.LinearGradient, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AnswerProto.LinearGradient.defaultInstance());
            }

            public Builder setAngle(int value) {
                copyOnWrite();
                AnswerProto.LinearGradient.applyAngle(this.instance, value);
                return this;
            }

            public Builder setColor1(String value) {
                copyOnWrite();
                AnswerProto.LinearGradient.applyColor1(this.instance, value);
                return this;
            }

            public Builder setColor2(String value) {
                copyOnWrite();
                AnswerProto.LinearGradient.applyColor2(this.instance, value);
                return this;
            }
        

            public Builder clearAngle() {
                copyOnWrite();
                instance.clearAngle();
                return this;
            }

            public Builder clearColor1() {
                copyOnWrite();
                instance.clearColor1();
                return this;
            }

            public Builder clearColor2() {
                copyOnWrite();
                instance.clearColor2();
                return this;
            }

            public Builder setColor1Bytes(ByteString value) {
                copyOnWrite();
                instance.setColor1Bytes(value);
                return this;
            }

            public Builder setColor2Bytes(ByteString value) {
                copyOnWrite();
                instance.setColor2Bytes(value);
                return this;
            }

            public int getAngle() {
                return instance.getAngle();
            }

            public String getColor1() {
                return instance.getColor1();
            }

            public ByteString getColor1Bytes() {
                return instance.getColor1Bytes();
            }

            public String getColor2() {
                return instance.getColor2();
            }

            public ByteString getColor2Bytes() {
                return instance.getColor2Bytes();
            }
}

        public static AnswerProto.LinearGradient parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.LinearGradient parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.LinearGradient parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.LinearGradient parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.LinearGradient parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.LinearGradient parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.LinearGradient parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.LinearGradient parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.LinearGradient parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.LinearGradient parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            AnswerProto.LinearGradient answerProto$LinearGradient = new AnswerProto.LinearGradient();
            DEFAULT_INSTANCE = answerProto$LinearGradient;
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.LinearGradient.class, answerProto$LinearGradient);
        }
    }

    public static final class Mention extends GeneratedMessageLite<AnswerProto.Mention, AnswerProto.Mention.Builder> implements MentionOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private static final AnswerProto.Mention DEFAULT_INSTANCE;
        private static volatile Parser<AnswerProto.Mention> PARSER = null;
        public static final int USERNAME_FIELD_NUMBER = 2;
        private String id_ = "";
        private String username_ = "";

        private Mention() {
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearUsername() {
            this.username_ = getDefaultInstance().getUsername();
        }

        static void applyId(AnswerProto.Mention instance, String str) {
            instance.setId(str);
        }

        static void applyUsername(AnswerProto.Mention instance, String str) {
            instance.setUsername(str);
        }

        static AnswerProto.Mention defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.Mention getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AnswerProto.Mention parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.Mention parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<AnswerProto.Mention> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setUsername(String value) {
            value.getClass();
            this.username_ = value;
        }

        private void setUsernameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.username_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.Mention();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"id_", "username_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnswerProto.Mention> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.Mention.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public String getUsername() {
            return this.username_;
        }

        public ByteString getUsernameBytes() {
            return ByteString.copyFromUtf8(this.username_);
        }

        public static Builder newBuilder(AnswerProto.Mention prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto.Mention, Builder> implements MentionOrBuilder {
            private Builder() {
                super(AnswerProto.Mention.defaultInstance());
            }

            public Builder setId(String value) {
                copyOnWrite();
                AnswerProto.Mention.applyId(this.instance, value);
                return this;
            }

            public Builder setUsername(String value) {
                copyOnWrite();
                AnswerProto.Mention.applyUsername(this.instance, value);
                return this;
            }
        

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public Builder setUsernameBytes(ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public String getUsername() {
                return instance.getUsername();
            }

            public ByteString getUsernameBytes() {
                return instance.getUsernameBytes();
            }
}

        public static AnswerProto.Mention parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.Mention parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.Mention parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.Mention parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.Mention parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.Mention parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.Mention parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.Mention parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.Mention parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.Mention parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            AnswerProto.Mention answerProto$Mention = new AnswerProto.Mention();
            DEFAULT_INSTANCE = answerProto$Mention;
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.Mention.class, answerProto$Mention);
        }
    }

    public static final class Mentions extends GeneratedMessageLite<AnswerProto.Mentions, AnswerProto.Mentions.AnswerProto$MentionsBuilder> implements MessageLiteOrBuilder {
        private static final AnswerProto.Mentions DEFAULT_INSTANCE;
        public static final int MENTIONS_FIELD_NUMBER = 1;
        private static volatile Parser<AnswerProto.Mentions> PARSER;
        private Internal.ProtobufList<AnswerProto.Mention> mentions_ = GeneratedMessageLite.emptyProtobufList();

        private Mentions() {
        }

        static void addAllMentionsTo(AnswerProto.Mentions mentions, Iterable iterable) {
            mentions.addAllMentions(iterable);
        }

        private void addAllMentions(Iterable<? extends AnswerProto.Mention> iterable) {
            ensureMentionsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(iterable, this.mentions_);
        }

        private void addMentions(int i, AnswerProto.Mention mention) {
            mention.getClass();
            ensureMentionsIsMutable();
            this.mentions_.add(i, mention);
        }

        private void addMentions(AnswerProto.Mention mention) {
            mention.getClass();
            ensureMentionsIsMutable();
            this.mentions_.add(mention);
        }

        private void clearMentions() {
            this.mentions_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static AnswerProto.Mentions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void ensureMentionsIsMutable() {
            Internal.ProtobufList<AnswerProto.Mention> current = this.mentions_;
            if (current.isModifiable()) {
                return;
            }
            this.mentions_ = GeneratedMessageLite.mutableCopy(current);
        }

        public static AnswerProto.Mentions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void removeMentions(int i) {
            ensureMentionsIsMutable();
            this.mentions_.remove(i);
        }

        private void setMentions(int i, AnswerProto.Mention mention) {
            mention.getClass();
            ensureMentionsIsMutable();
            this.mentions_.set(i, mention);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.Mentions();
                case NEW_BUILDER:
                    return new AnswerProto$MentionsBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"mentions_", AnswerProto.Mention.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Parser is created lazily with double-checked locking
                    Parser<AnswerProto.Mentions> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.Mentions.class) {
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

        public AnswerProto.Mention getMentions(int i) {
            return this.mentions_.get(i);
        }

        public int getMentionsCount() {
            return this.mentions_.size();
        }

        public List<AnswerProto.Mention> getMentionsList() {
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

        public static AnswerProto.Mentions parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.Mentions parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<AnswerProto.Mentions> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static AnswerProto$MentionsBuilder newBuilder(AnswerProto.Mentions prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AnswerProto.Mentions parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.Mentions parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static AnswerProto.Mentions parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.Mentions parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.Mentions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.Mentions parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.Mentions parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.Mentions parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.Mentions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        static {
            AnswerProto.Mentions mentions = new AnswerProto.Mentions();
            DEFAULT_INSTANCE = mentions;
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.Mentions.class, mentions);
        }

        static AnswerProto.Mentions getDefaultInstanceInternal() {
            return DEFAULT_INSTANCE;
        }

        public static final class AnswerProto$MentionsBuilder extends GeneratedMessageLite.Builder<AnswerProto.Mentions, AnswerProto$MentionsBuilder> implements MessageLiteOrBuilder {
            public AnswerProto$MentionsBuilder addAllMentions(Iterable<? extends AnswerProto.Mention> iterable) {
                copyOnWrite();
                AnswerProto.Mentions.addAllMentionsTo(instance, iterable);
                return this;
            }

            private AnswerProto$MentionsBuilder() {
                super(AnswerProto.Mentions.getDefaultInstanceInternal());
            }
        

            public AnswerProto$MentionsBuilder addMentions(int i, AnswerProto.Mention mention) {
                copyOnWrite();
                instance.addMentions(i, mention);
                return this;
            }

            public AnswerProto$MentionsBuilder clearMentions() {
                copyOnWrite();
                instance.clearMentions();
                return this;
            }

            public AnswerProto$MentionsBuilder removeMentions(int i) {
                copyOnWrite();
                instance.removeMentions(i);
                return this;
            }

            public AnswerProto$MentionsBuilder setMentions(int i, AnswerProto.Mention mention) {
                copyOnWrite();
                instance.setMentions(i, mention);
                return this;
            }

            public AnswerProto.Mention getMentions(int i) {
                return instance.getMentions(i);
            }

            public int getMentionsCount() {
                return instance.getMentionsCount();
            }

            public List<AnswerProto.Mention> getMentionsList() {
                return instance.getMentionsList();
            }

            public MentionOrBuilder getMentionsOrBuilder(int i) {
                return instance.getMentionsOrBuilder(i);
            }

            public List<? extends MentionOrBuilder> getMentionsOrBuilderList() {
                return instance.getMentionsOrBuilderList();
            }


            public AnswerProto$MentionsBuilder addMentions(AnswerProto.Mention mention) {
                copyOnWrite();
                instance.addMentions(mention);
                return this;
            }
}
    }

    public static final class Background extends
        GeneratedMessageLite<
            AnswerProto.Background, AnswerProto.Background.BackgroundBuilder> implements
        MessageLiteOrBuilder {
      private Background() {
        id_ = "";
      }
      private int bitField0_;
      public static final int ID_FIELD_NUMBER = 1;
      private java.lang.String id_;
      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      public java.lang.String getId() {
        return id_;
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      public com.google.protobuf.ByteString
          getIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(id_);
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       */
      private void setId(
          java.lang.String value) {
        value.getClass();

        id_ = value;
      }
      /**
       * <code>string id = 1;</code>
       */
      private void clearId() {

        id_ = getDefaultInstance().getId();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       */
      private void setIdBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        id_ = value.toStringUtf8();

      }

      public static final int LINEARGRADIENT_FIELD_NUMBER = 2;
      private AnswerProto.LinearGradient linearGradient_;
      public boolean hasLinearGradient() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      public AnswerProto.LinearGradient getLinearGradient() {
        AnswerProto.LinearGradient result = linearGradient_;
        return result == null ? AnswerProto.LinearGradient.getDefaultInstance() : result;
      }
      private void setLinearGradient(AnswerProto.LinearGradient value) {
        value.getClass();
        linearGradient_ = value;
        bitField0_ |= 0x00000001;
        }
      private void mergeLinearGradient(AnswerProto.LinearGradient value) {
        value.getClass();
      AnswerProto.LinearGradient prev = linearGradient_;
        if (prev != null &&
            prev != AnswerProto.LinearGradient.getDefaultInstance()) {
          linearGradient_ =
            AnswerProto.LinearGradient.newBuilder(linearGradient_).mergeFrom(value).buildPartial();
        } else {
          linearGradient_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      private void clearLinearGradient() {  linearGradient_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      public static final int ORDER_FIELD_NUMBER = 3;
      private int order_;
      /**
       * @return The order.
       */
      public int getOrder() {
        return order_;
      }
      /**
       * @param value The order to set.
       */
      private void setOrder(int value) {

        order_ = value;
      }
      private void clearOrder() {

        order_ = 0;
      }

      public static final int BACKGROUNDIMAGE_FIELD_NUMBER = 4;
      private AnswerProto.BackgroundImage backgroundImage_;
      public boolean hasBackgroundImage() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      public AnswerProto.BackgroundImage getBackgroundImage() {
        AnswerProto.BackgroundImage result = backgroundImage_;
        return result == null ? AnswerProto.BackgroundImage.getDefaultInstance() : result;
      }
      private void setBackgroundImage(AnswerProto.BackgroundImage value) {
        value.getClass();
        backgroundImage_ = value;
        bitField0_ |= 0x00000002;
        }
      private void mergeBackgroundImage(AnswerProto.BackgroundImage value) {
        value.getClass();
      AnswerProto.BackgroundImage prev = backgroundImage_;
        if (prev != null &&
            prev != AnswerProto.BackgroundImage.getDefaultInstance()) {
          backgroundImage_ =
            AnswerProto.BackgroundImage.newBuilder(backgroundImage_).mergeFrom(value).buildPartial();
        } else {
          backgroundImage_ = value;
        }
        bitField0_ |= 0x00000002;
      }
      private void clearBackgroundImage() {  backgroundImage_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
      }

      public static cool.answer.AnswerProto.Background parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static cool.answer.AnswerProto.Background parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static cool.answer.AnswerProto.Background parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static cool.answer.AnswerProto.Background parseFrom(
          com.google.protobuf.ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static cool.answer.AnswerProto.Background parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static cool.answer.AnswerProto.Background parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static cool.answer.AnswerProto.Background parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static cool.answer.AnswerProto.Background parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static cool.answer.AnswerProto.Background parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static cool.answer.AnswerProto.Background parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static cool.answer.AnswerProto.Background parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static cool.answer.AnswerProto.Background parseFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static BackgroundBuilder newBuilder() {
        return (BackgroundBuilder) DEFAULT_INSTANCE.createBuilder();
      }
      public static BackgroundBuilder newBuilder(cool.answer.AnswerProto.Background prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class BackgroundBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            cool.answer.AnswerProto.Background, BackgroundBuilder> implements
          MessageLiteOrBuilder {
        private BackgroundBuilder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * @param value The order to set.
         * @return This builder for chaining.
         */
        public BackgroundBuilder setOrder2(int value) {
          copyOnWrite();
          instance.setOrder(value);
          return this;
        }

        public BackgroundBuilder setBackgroundImage2(AnswerProto.BackgroundImage value) {
          copyOnWrite();
          instance.setBackgroundImage(value);
          return this;
          }

        /**
         * <code>string id = 1;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public BackgroundBuilder setId2(
            java.lang.String value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }

        public BackgroundBuilder setLinearGradient2(AnswerProto.LinearGradient value) {
          copyOnWrite();
          instance.setLinearGradient(value);
          return this;
          }

      

            public BackgroundBuilder setId(java.lang.String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public BackgroundBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public BackgroundBuilder setIdBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public BackgroundBuilder setLinearGradient(AnswerProto.LinearGradient value) {
                copyOnWrite();
                instance.setLinearGradient(value);
                return this;
            }

            public BackgroundBuilder mergeLinearGradient(AnswerProto.LinearGradient value) {
                copyOnWrite();
                instance.mergeLinearGradient(value);
                return this;
            }

            public BackgroundBuilder clearLinearGradient() {
                copyOnWrite();
                instance.clearLinearGradient();
                return this;
            }

            public BackgroundBuilder setOrder(int value) {
                copyOnWrite();
                instance.setOrder(value);
                return this;
            }

            public BackgroundBuilder clearOrder() {
                copyOnWrite();
                instance.clearOrder();
                return this;
            }

            public BackgroundBuilder setBackgroundImage(AnswerProto.BackgroundImage value) {
                copyOnWrite();
                instance.setBackgroundImage(value);
                return this;
            }

            public BackgroundBuilder mergeBackgroundImage(AnswerProto.BackgroundImage value) {
                copyOnWrite();
                instance.mergeBackgroundImage(value);
                return this;
            }

            public BackgroundBuilder clearBackgroundImage() {
                copyOnWrite();
                instance.clearBackgroundImage();
                return this;
            }

            public java.lang.String getId() {
                return instance.getId();
            }

            public boolean hasLinearGradient() {
                return instance.hasLinearGradient();
            }

            public AnswerProto.LinearGradient getLinearGradient() {
                return instance.getLinearGradient();
            }

            public int getOrder() {
                return instance.getOrder();
            }

            public boolean hasBackgroundImage() {
                return instance.hasBackgroundImage();
            }

            public AnswerProto.BackgroundImage getBackgroundImage() {
                return instance.getBackgroundImage();
            }
}
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new cool.answer.AnswerProto.Background();
          }
          case NEW_BUILDER: {
            return new BackgroundBuilder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "id_",
                "linearGradient_",
                "order_",
                "backgroundImage_",
              };
              String info =
                  "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0004\u0004" +
                  "\u1009\u0001";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<cool.answer.AnswerProto.Background> parser = PARSER;
            if (parser == null) {
              synchronized (cool.answer.AnswerProto.Background.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<cool.answer.AnswerProto.Background>(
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


      private static final cool.answer.AnswerProto.Background DEFAULT_INSTANCE;
      static {
        AnswerProto.Background defaultInstance = new AnswerProto.Background();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          AnswerProto.Background.class, defaultInstance);
      }

      public static cool.answer.AnswerProto.Background getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<cool.answer.AnswerProto.Background> PARSER;

      public static com.google.protobuf.Parser<cool.answer.AnswerProto.Background> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final class ThinAnswer extends GeneratedMessageLite<AnswerProto.ThinAnswer, AnswerProto.ThinAnswer.AnswerProto$ThinAnswerBuilder> implements MessageLiteOrBuilder {
        private static final AnswerProto.ThinAnswer DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IS_HIGHLIGHTED_FIELD_NUMBER = 2;
        private static volatile Parser<AnswerProto.ThinAnswer> PARSER = null;
        public static final int PHOTO_FIELD_NUMBER = 4;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int VIDEO_FIELD_NUMBER = 5;
        private int bitField0_;
        private boolean isHighlighted_;
        private AnswerProto.AnswerPhoto photo_;
        private int type_;
        private AnswerProto.AnswerVideo video_;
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

        private ThinAnswer() {
        }

        static void assignId(AnswerProto.ThinAnswer answer, String str) {
            answer.setId(str);
        }

        static void assignIsHighlighted(AnswerProto.ThinAnswer answer, boolean value) {
            answer.setIsHighlighted(value);
        }

        static void assignPhoto(AnswerProto.ThinAnswer answer, AnswerProto.AnswerPhoto photo) {
            answer.setPhoto(photo);
        }

        static void assignType(AnswerProto.ThinAnswer answer, AnswerType answerType) {
            answer.setType(answerType);
        }

        static void assignVideo(AnswerProto.ThinAnswer answer, AnswerProto.AnswerVideo video) {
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

        static AnswerProto.ThinAnswer getDefaultInstanceInternal() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.ThinAnswer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePhoto(AnswerProto.AnswerPhoto photo) {
            photo.getClass();
            AnswerProto.AnswerPhoto current = this.photo_;
            if (current != null && current != AnswerProto.AnswerPhoto.getDefaultInstance()) {
                this.photo_ = AnswerProto.AnswerPhoto.newBuilder(this.photo_).mergeFrom(photo).buildPartial();
            } else {
                this.photo_ = photo;
            }
            this.bitField0_ |= 1;
        }

        private void mergeVideo(AnswerProto.AnswerVideo video) {
            video.getClass();
            AnswerProto.AnswerVideo current = this.video_;
            if (current != null && current != AnswerProto.AnswerVideo.getDefaultInstance()) {
                this.video_ = AnswerProto.AnswerVideo.newBuilder(this.video_).mergeFrom(video).buildPartial();
            } else {
                this.video_ = video;
            }
            this.bitField0_ |= 2;
        }

        public static AnswerProto$ThinAnswerBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static AnswerProto.ThinAnswer parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.ThinAnswer parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<AnswerProto.ThinAnswer> parser() {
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

        private void setPhoto(AnswerProto.AnswerPhoto photo) {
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

        private void setVideo(AnswerProto.AnswerVideo video) {
            video.getClass();
            this.video_ = video;
            this.bitField0_ |= 2;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.ThinAnswer();
                case NEW_BUILDER:
                    return new AnswerProto$ThinAnswerBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\f\u0004\u1009\u0000\u0005\u1009\u0001", new Object[]{"bitField0_", "id_", "isHighlighted_", "type_", "photo_", "video_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Parser is created lazily with double-checked locking
                    Parser<AnswerProto.ThinAnswer> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.ThinAnswer.class) {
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

        public AnswerProto.AnswerPhoto getPhoto() {
            AnswerProto.AnswerPhoto photo = this.photo_;
            return photo == null ? AnswerProto.AnswerPhoto.getDefaultInstance() : photo;
        }

        public AnswerType getType() {
            AnswerType forNumber = AnswerType.forNumber(this.type_);
            return forNumber == null ? AnswerType.UNRECOGNIZED : forNumber;
        }

        public int getTypeValue() {
            return this.type_;
        }

        public AnswerProto.AnswerVideo getVideo() {
            AnswerProto.AnswerVideo video = this.video_;
            return video == null ? AnswerProto.AnswerVideo.getDefaultInstance() : video;
        }

        public boolean hasPhoto() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasVideo() {
            return (this.bitField0_ & 2) != 0;
        }

        public static AnswerProto$ThinAnswerBuilder newBuilder(AnswerProto.ThinAnswer prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AnswerProto.ThinAnswer parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.ThinAnswer parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static AnswerProto.ThinAnswer parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.ThinAnswer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.ThinAnswer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.ThinAnswer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.ThinAnswer parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AnswerProto.ThinAnswer parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AnswerProto.ThinAnswer parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.ThinAnswer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class AnswerProto$ThinAnswerBuilder extends GeneratedMessageLite.Builder<AnswerProto.ThinAnswer, AnswerProto$ThinAnswerBuilder> implements MessageLiteOrBuilder {
            public AnswerProto$ThinAnswerBuilder setType(AnswerType answerType) {
                copyOnWrite();
                AnswerProto.ThinAnswer.assignType(instance, answerType);
                return this;
            }

            public AnswerProto$ThinAnswerBuilder setVideo(AnswerProto.AnswerVideo video) {
                copyOnWrite();
                AnswerProto.ThinAnswer.assignVideo(instance, video);
                return this;
            }

            public AnswerProto$ThinAnswerBuilder setId(String str) {
                copyOnWrite();
                AnswerProto.ThinAnswer.assignId(instance, str);
                return this;
            }

            public AnswerProto$ThinAnswerBuilder setIsHighlighted(boolean value) {
                copyOnWrite();
                AnswerProto.ThinAnswer.assignIsHighlighted(instance, value);
                return this;
            }

            public AnswerProto$ThinAnswerBuilder setPhoto(AnswerProto.AnswerPhoto photo) {
                copyOnWrite();
                AnswerProto.ThinAnswer.assignPhoto(instance, photo);
                return this;
            }

            private AnswerProto$ThinAnswerBuilder() {
                super(AnswerProto.ThinAnswer.getDefaultInstanceInternal());
            }
        

            public AnswerProto$ThinAnswerBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public AnswerProto$ThinAnswerBuilder clearIsHighlighted() {
                copyOnWrite();
                instance.clearIsHighlighted();
                return this;
            }

            public AnswerProto$ThinAnswerBuilder clearPhoto() {
                copyOnWrite();
                instance.clearPhoto();
                return this;
            }

            public AnswerProto$ThinAnswerBuilder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public AnswerProto$ThinAnswerBuilder clearVideo() {
                copyOnWrite();
                instance.clearVideo();
                return this;
            }

            public AnswerProto$ThinAnswerBuilder mergePhoto(AnswerProto.AnswerPhoto photo) {
                copyOnWrite();
                instance.mergePhoto(photo);
                return this;
            }

            public AnswerProto$ThinAnswerBuilder mergeVideo(AnswerProto.AnswerVideo video) {
                copyOnWrite();
                instance.mergeVideo(video);
                return this;
            }

            public AnswerProto$ThinAnswerBuilder setIdBytes(ByteString bytes) {
                copyOnWrite();
                instance.setIdBytes(bytes);
                return this;
            }

            public AnswerProto$ThinAnswerBuilder setTypeValue(int i) {
                copyOnWrite();
                instance.setTypeValue(i);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public boolean getIsHighlighted() {
                return instance.getIsHighlighted();
            }

            public AnswerProto.AnswerPhoto getPhoto() {
                return instance.getPhoto();
            }

            public AnswerType getType() {
                return instance.getType();
            }

            public int getTypeValue() {
                return instance.getTypeValue();
            }

            public AnswerProto.AnswerVideo getVideo() {
                return instance.getVideo();
            }

            public boolean hasPhoto() {
                return instance.hasPhoto();
            }

            public boolean hasVideo() {
                return instance.hasVideo();
            }
}

        static {
            AnswerProto.ThinAnswer answer = new AnswerProto.ThinAnswer();
            DEFAULT_INSTANCE = answer;
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.ThinAnswer.class, answer);
        }
    }

    public static final class Topic extends GeneratedMessageLite<AnswerProto.Topic, AnswerProto.Topic.Builder> implements MessageLiteOrBuilder {
        public static final int BACKGROUNDCOLOR_FIELD_NUMBER = 4;
        private static final AnswerProto.Topic DEFAULT_INSTANCE;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<AnswerProto.Topic> PARSER = null;
        public static final int POSITION_FIELD_NUMBER = 5;
        public static final int TEXTCOLOR_FIELD_NUMBER = 3;
        public static final int TEXT_FIELD_NUMBER = 2;
        private int backgroundColor_;
        private String id_ = "";
        private int position_;
        private String text_ = "";
        private int textColor_;

        public static final class Builder extends GeneratedMessageLite.Builder<AnswerProto.Topic, AnswerProto.Topic.Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(AnswerProto.Topic.defaultInstanceForBuilder());
            }

            public Builder setText(String value) {
                copyOnWrite();
                AnswerProto.Topic.applyText(this.instance, value);
                return this;
            }

            public Builder setTextColor(int value) {
                copyOnWrite();
                AnswerProto.Topic.applyTextColor(this.instance, value);
                return this;
            }

            public Builder setBackgroundColor(int value) {
                copyOnWrite();
                AnswerProto.Topic.applyBackgroundColor(this.instance, value);
                return this;
            }

            public Builder setId(String value) {
                copyOnWrite();
                AnswerProto.Topic.applyId(this.instance, value);
                return this;
            }

            public Builder setPosition(int value) {
                copyOnWrite();
                AnswerProto.Topic.applyPosition(this.instance, value);
                return this;
            }
        

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            public Builder clearBackgroundColor() {
                copyOnWrite();
                instance.clearBackgroundColor();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder clearPosition() {
                copyOnWrite();
                instance.clearPosition();
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }

            public Builder clearTextColor() {
                copyOnWrite();
                instance.clearTextColor();
                return this;
            }

            public int getBackgroundColor() {
                return instance.getBackgroundColor();
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public int getPosition() {
                return instance.getPosition();
            }

            public String getText() {
                return instance.getText();
            }

            public ByteString getTextBytes() {
                return instance.getTextBytes();
            }

            public int getTextColor() {
                return instance.getTextColor();
            }
}

        static {
            AnswerProto.Topic defaultInstance = new AnswerProto.Topic();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AnswerProto.Topic.class, defaultInstance);
        }

        private Topic() {
        }

        // Static accessors let the Builder reach the private setters of the wrapped instance.
        static void applyBackgroundColor(AnswerProto.Topic instance, int value) {
            instance.setBackgroundColor(value);
        }

        static void applyId(AnswerProto.Topic instance, String value) {
            instance.setId(value);
        }

        static void applyPosition(AnswerProto.Topic instance, int value) {
            instance.setPosition(value);
        }

        static void applyText(AnswerProto.Topic instance, String value) {
            instance.setText(value);
        }

        static void applyTextColor(AnswerProto.Topic instance, int value) {
            instance.setTextColor(value);
        }

        static AnswerProto.Topic defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static AnswerProto.Topic getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static AnswerProto.Topic parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.Topic parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<AnswerProto.Topic> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setBackgroundColor(int value) {
            this.backgroundColor_ = value;
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setPosition(int value) {
            this.position_ = value;
        }

        private void setText(String value) {
            value.getClass();
            this.text_ = value;
        }

        private void setTextBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.text_ = value.toStringUtf8();
        }

        private void setTextColor(int value) {
            this.textColor_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AnswerProto.Topic();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0004", new Object[]{"id_", "text_", "textColor_", "backgroundColor_", "position_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<AnswerProto.Topic> parser = PARSER;
                    if (parser == null) {
                        synchronized (AnswerProto.Topic.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public int getBackgroundColor() {
            return this.backgroundColor_;
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public int getPosition() {
            return this.position_;
        }

        public String getText() {
            return this.text_;
        }

        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(this.text_);
        }

        public int getTextColor() {
            return this.textColor_;
        }

        private void clearBackgroundColor() {
            this.backgroundColor_ = 0;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearPosition() {
            this.position_ = 0;
        }

        private void clearText() {
            this.text_ = getDefaultInstance().getText();
        }

        private void clearTextColor() {
            this.textColor_ = 0;
        }

        public static Builder newBuilder(AnswerProto.Topic prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static AnswerProto.Topic parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.Topic parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.Topic parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.Topic parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.Topic parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static AnswerProto.Topic parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static AnswerProto.Topic parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.Topic parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AnswerProto.Topic parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AnswerProto.Topic parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }
}
