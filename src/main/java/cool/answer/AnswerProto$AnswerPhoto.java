package cool.answer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public  final class AnswerProto$AnswerPhoto extends
    GeneratedMessageLite<
        AnswerProto$AnswerPhoto, AnswerProto$AnswerPhoto.AnswerPhotoBuilder> implements
    MessageLiteOrBuilder {
  private AnswerProto$AnswerPhoto() {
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
  private Internal.ProtobufList<AnswerProto$AnswerPhotoSize> sizes_;
  public java.util.List<AnswerProto$AnswerPhotoSize> getSizesList() {
    return sizes_;
  }
  public java.util.List<? extends AnswerPhotoSizeOrBuilder> getSizesOrBuilderList() {
    return sizes_;
  }
  public int getSizesCount() {
    return sizes_.size();
  }
  public AnswerProto$AnswerPhotoSize getSizes(int index) {
    return sizes_.get(index);
  }
  public AnswerPhotoSizeOrBuilder getSizesOrBuilder(
      int index) {
    return sizes_.get(index);
  }
  private void ensureSizesIsMutable() {
    Internal.ProtobufList<AnswerProto$AnswerPhotoSize> tmp = sizes_;
    if (!tmp.isModifiable()) {
      sizes_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  private void setSizes(
      int index, AnswerProto$AnswerPhotoSize value) {
    value.getClass();
  ensureSizesIsMutable();
    sizes_.set(index, value);
  }
  private void addSizes(AnswerProto$AnswerPhotoSize value) {
    value.getClass();
  ensureSizesIsMutable();
    sizes_.add(value);
  }
  private void addSizes(
      int index, AnswerProto$AnswerPhotoSize value) {
    value.getClass();
  ensureSizesIsMutable();
    sizes_.add(index, value);
  }
  private void addAllSizes(
      java.lang.Iterable<? extends AnswerProto$AnswerPhotoSize> values) {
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

  public static final int RENLEVO_FIELD_NUMBER = 3;
  private AnswerProto$RenleVo renleVo_;
  public boolean hasRenleVo() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  public AnswerProto$RenleVo getRenleVo() {
    AnswerProto$RenleVo result = renleVo_;
    return result == null ? AnswerProto$RenleVo.getDefaultInstance() : result;
  }
  private void setRenleVo(AnswerProto$RenleVo value) {
    value.getClass();
    renleVo_ = value;
    bitField0_ |= 0x00000001;
    }
  private void mergeRenleVo(AnswerProto$RenleVo value) {
    value.getClass();
  AnswerProto$RenleVo prev = renleVo_;
    if (prev != null &&
        prev != AnswerProto$RenleVo.getDefaultInstance()) {
      renleVo_ =
        AnswerProto$RenleVo.newBuilder(renleVo_).mergeFrom(value).buildPartial();
    } else {
      renleVo_ = value;
    }
    bitField0_ |= 0x00000001;
  }
  private void clearRenleVo() {  renleVo_ = null;
    bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static cool.answer.AnswerProto$AnswerPhoto parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AnswerPhotoBuilder newBuilder() {
    return (AnswerPhotoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static AnswerPhotoBuilder newBuilder(cool.answer.AnswerProto$AnswerPhoto prototype) {
    return (AnswerPhotoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class AnswerPhotoBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        cool.answer.AnswerProto$AnswerPhoto, AnswerPhotoBuilder> implements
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
      ((AnswerProto$AnswerPhoto) instance).setId(value);
      return this;
    }

    public AnswerPhotoBuilder addAllSizes2(
        java.lang.Iterable<? extends AnswerProto$AnswerPhotoSize> values) {
      copyOnWrite();
      ((AnswerProto$AnswerPhoto) instance).addAllSizes(values);
      return this;
    }

    public AnswerPhotoBuilder addSizes2(
        AnswerProto$AnswerPhotoSize.AnswerPhotoSizeBuilder builderForValue) {
      copyOnWrite();
      ((AnswerProto$AnswerPhoto) instance).addSizes(builderForValue.build());
      return this;
    }

    public AnswerPhotoBuilder setRenleVo2(AnswerProto$RenleVo value) {
      copyOnWrite();
      ((AnswerProto$AnswerPhoto) instance).setRenleVo(value);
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
        return new cool.answer.AnswerProto$AnswerPhoto();
      }
      case NEW_BUILDER: {
        return new AnswerPhotoBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "id_",
            "sizes_",
            cool.answer.AnswerProto$AnswerPhotoSize.class,
            "renleVo_",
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
        com.google.protobuf.Parser<cool.answer.AnswerProto$AnswerPhoto> parser = PARSER;
        if (parser == null) {
          synchronized (cool.answer.AnswerProto$AnswerPhoto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<cool.answer.AnswerProto$AnswerPhoto>(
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


  private static final cool.answer.AnswerProto$AnswerPhoto DEFAULT_INSTANCE;
  static {
    AnswerProto$AnswerPhoto defaultInstance = new AnswerProto$AnswerPhoto();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AnswerProto$AnswerPhoto.class, defaultInstance);
  }

  public static cool.answer.AnswerProto$AnswerPhoto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<cool.answer.AnswerProto$AnswerPhoto> PARSER;

  public static com.google.protobuf.Parser<cool.answer.AnswerProto$AnswerPhoto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
