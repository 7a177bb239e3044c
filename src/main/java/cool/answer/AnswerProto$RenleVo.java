package cool.answer;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public  final class AnswerProto$RenleVo extends
    GeneratedMessageLite<
        AnswerProto$RenleVo, AnswerProto$RenleVo.RenleVoBuilder> implements
    MessageLiteOrBuilder {
  private AnswerProto$RenleVo() {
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
  private AnswerProto$LinearGradient linearGradient_;
  public boolean hasLinearGradient() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  public AnswerProto$LinearGradient getLinearGradient() {
    AnswerProto$LinearGradient result = linearGradient_;
    return result == null ? AnswerProto$LinearGradient.getDefaultInstance() : result;
  }
  private void setLinearGradient(AnswerProto$LinearGradient value) {
    value.getClass();
    linearGradient_ = value;
    bitField0_ |= 0x00000001;
    }
  private void mergeLinearGradient(AnswerProto$LinearGradient value) {
    value.getClass();
  AnswerProto$LinearGradient prev = linearGradient_;
    if (prev != null &&
        prev != AnswerProto$LinearGradient.getDefaultInstance()) {
      linearGradient_ =
        AnswerProto$LinearGradient.newBuilder(linearGradient_).mergeFrom(value).buildPartial();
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
  private AnswerProto$BackgroundImage backgroundImage_;
  public boolean hasBackgroundImage() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  public AnswerProto$BackgroundImage getBackgroundImage() {
    AnswerProto$BackgroundImage result = backgroundImage_;
    return result == null ? AnswerProto$BackgroundImage.getDefaultInstance() : result;
  }
  private void setBackgroundImage(AnswerProto$BackgroundImage value) {
    value.getClass();
    backgroundImage_ = value;
    bitField0_ |= 0x00000002;
    }
  private void mergeBackgroundImage(AnswerProto$BackgroundImage value) {
    value.getClass();
  AnswerProto$BackgroundImage prev = backgroundImage_;
    if (prev != null &&
        prev != AnswerProto$BackgroundImage.getDefaultInstance()) {
      backgroundImage_ =
        AnswerProto$BackgroundImage.newBuilder(backgroundImage_).mergeFrom(value).buildPartial();
    } else {
      backgroundImage_ = value;
    }
    bitField0_ |= 0x00000002;
  }
  private void clearBackgroundImage() {  backgroundImage_ = null;
    bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static cool.answer.AnswerProto$RenleVo parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static cool.answer.AnswerProto$RenleVo parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static cool.answer.AnswerProto$RenleVo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static cool.answer.AnswerProto$RenleVo parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RenleVoBuilder newBuilder() {
    return (RenleVoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static RenleVoBuilder newBuilder(cool.answer.AnswerProto$RenleVo prototype) {
    return (RenleVoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class RenleVoBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        cool.answer.AnswerProto$RenleVo, RenleVoBuilder> implements
      MessageLiteOrBuilder {
    private RenleVoBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @param value The order to set.
     * @return This builder for chaining.
     */
    public RenleVoBuilder setOrder2(int value) {
      copyOnWrite();
      ((AnswerProto$RenleVo) instance).setOrder(value);
      return this;
    }

    public RenleVoBuilder setBackgroundImage2(AnswerProto$BackgroundImage value) {
      copyOnWrite();
      ((AnswerProto$RenleVo) instance).setBackgroundImage(value);
      return this;
      }

    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public RenleVoBuilder setId2(
        java.lang.String value) {
      copyOnWrite();
      ((AnswerProto$RenleVo) instance).setId(value);
      return this;
    }

    public RenleVoBuilder setLinearGradient2(AnswerProto$LinearGradient value) {
      copyOnWrite();
      ((AnswerProto$RenleVo) instance).setLinearGradient(value);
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
        return new cool.answer.AnswerProto$RenleVo();
      }
      case NEW_BUILDER: {
        return new RenleVoBuilder();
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
        com.google.protobuf.Parser<cool.answer.AnswerProto$RenleVo> parser = PARSER;
        if (parser == null) {
          synchronized (cool.answer.AnswerProto$RenleVo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<cool.answer.AnswerProto$RenleVo>(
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


  private static final cool.answer.AnswerProto$RenleVo DEFAULT_INSTANCE;
  static {
    AnswerProto$RenleVo defaultInstance = new AnswerProto$RenleVo();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      AnswerProto$RenleVo.class, defaultInstance);
  }

  public static cool.answer.AnswerProto$RenleVo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<cool.answer.AnswerProto$RenleVo> PARSER;

  public static com.google.protobuf.Parser<cool.answer.AnswerProto$RenleVo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
