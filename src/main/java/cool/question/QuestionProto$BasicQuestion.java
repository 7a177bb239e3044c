package cool.question;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import cool.f3.interest.InterestGroupOrBuilder;
import cool.f3.interest.InterestProto$InterestGroup;

import java.util.List;

public  final class QuestionProto$BasicQuestion extends
    com.google.protobuf.GeneratedMessageLite<
        QuestionProto$BasicQuestion, QuestionProto$BasicQuestion.Builder> implements
    MessageLiteOrBuilder {
  private QuestionProto$BasicQuestion() {
    id_ = "";
    text_ = "";
    interestGroups_ = emptyProtobufList();
  }
  public enum Type
      implements Internal.EnumLite {
    USER(0),
    QUESTION_OF_THE_DAY(1),
    RANDOM(2),
    AROUND(3),
    UNKNOWN(-1),
    UNRECOGNIZED(-1),
    ;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static Type forNumber(int value) {
      switch (value) {
        case 0: return USER;
        case 1: return QUESTION_OF_THE_DAY;
        case 2: return RANDOM;
        case 3: return AROUND;
        case -1: return UNKNOWN;
        default: return null;
      }
    }

    private static final Internal.EnumLiteMap<
        Type> internalValueMap =
          new Internal.EnumLiteMap<Type>() {
            @Override
            public Type findValueByNumber(int number) {
              return Type.forNumber(number);
            }
          };


    private final int value;

    private Type(int value) {
      this.value = value;
    }
  }

  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <code>string id = 1;</code>
   * @return The id.
   */
  public String getId() {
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
      String value) {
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
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static final int PROFILE_FIELD_NUMBER = 2;
  private QuestionProto$BasicProfile profile_;
  public boolean hasProfile() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  public QuestionProto$BasicProfile getProfile() {
    return profile_ == null ? QuestionProto$BasicProfile.getDefaultInstance() : profile_;
  }
  private void setProfile(QuestionProto$BasicProfile value) {
    value.getClass();
    profile_ = value;
      bitField0_ |= 0x00000001;
  }
  private void mergeProfile(QuestionProto$BasicProfile value) {
    value.getClass();
    if (profile_ != null &&
        profile_ != QuestionProto$BasicProfile.getDefaultInstance()) {
      profile_ =
        QuestionProto$BasicProfile.newBuilder(profile_).mergeFrom(value).buildPartial();
    } else {
      profile_ = value;
    }
      bitField0_ |= 0x00000001;
  }
  private void clearProfile() {  profile_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
  }

  public static final int TEXT_FIELD_NUMBER = 3;
  private String text_;
  /**
   * <code>string text = 3;</code>
   * @return The text.
   */
  public String getText() {
    return text_;
  }
  /**
   * <code>string text = 3;</code>
   * @return The bytes for text.
   */
  public com.google.protobuf.ByteString
      getTextBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(text_);
  }
  /**
   * <code>string text = 3;</code>
   * @param value The text to set.
   */
  private void setText(
      String value) {
    value.getClass();
  
    text_ = value;
  }
  /**
   * <code>string text = 3;</code>
   */
  private void clearText() {
    
    text_ = getDefaultInstance().getText();
  }
  /**
   * <code>string text = 3;</code>
   * @param value The bytes for text to set.
   */
  private void setTextBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    text_ = value.toStringUtf8();
  }

  public static final int TOPIC_FIELD_NUMBER = 4;
  private QuestionProto$QuestionTopic topic_;
  public boolean hasTopic() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  public QuestionProto$QuestionTopic getTopic() {
    return topic_ == null ? QuestionProto$QuestionTopic.getDefaultInstance() : topic_;
  }
  private void setTopic(QuestionProto$QuestionTopic value) {
    value.getClass();
    topic_ = value;
      bitField0_ |= 0x00000002;
  }
  private void mergeTopic(QuestionProto$QuestionTopic value) {
    value.getClass();
    if (topic_ != null &&
        topic_ != QuestionProto$QuestionTopic.getDefaultInstance()) {
      topic_ =
        QuestionProto$QuestionTopic.newBuilder(topic_).mergeFrom(value).buildPartial();
    } else {
      topic_ = value;
    }
      bitField0_ |= 0x00000002;
  }
  private void clearTopic() {  topic_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
  }

  public static final int PHOTO_FIELD_NUMBER = 5;
  private QuestionProto$QuestionPhoto photo_;
  public boolean hasPhoto() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  public QuestionProto$QuestionPhoto getPhoto() {
    return photo_ == null ? QuestionProto$QuestionPhoto.getDefaultInstance() : photo_;
  }
  private void setPhoto(QuestionProto$QuestionPhoto value) {
    value.getClass();
    photo_ = value;
      bitField0_ |= 0x00000004;
  }
  private void mergePhoto(QuestionProto$QuestionPhoto value) {
    value.getClass();
    if (photo_ != null &&
        photo_ != QuestionProto$QuestionPhoto.getDefaultInstance()) {
      photo_ =
        QuestionProto$QuestionPhoto.newBuilder(photo_).mergeFrom(value).buildPartial();
    } else {
      photo_ = value;
    }
      bitField0_ |= 0x00000004;
  }
  private void clearPhoto() {  photo_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
  }

  public static final int VIDEO_FIELD_NUMBER = 6;
  private QuestionProto$QuestionVideo video_;
  public boolean hasVideo() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  public QuestionProto$QuestionVideo getVideo() {
    return video_ == null ? QuestionProto$QuestionVideo.getDefaultInstance() : video_;
  }
  private void setVideo(QuestionProto$QuestionVideo value) {
    value.getClass();
    video_ = value;
      bitField0_ |= 0x00000008;
  }
  private void mergeVideo(QuestionProto$QuestionVideo value) {
    value.getClass();
    if (video_ != null &&
        video_ != QuestionProto$QuestionVideo.getDefaultInstance()) {
      video_ =
        QuestionProto$QuestionVideo.newBuilder(video_).mergeFrom(value).buildPartial();
    } else {
      video_ = value;
    }
      bitField0_ |= 0x00000008;
  }
  private void clearVideo() {  video_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
  }

  public static final int TYPE_FIELD_NUMBER = 7;
  private int type_;
  /**
   * @return The enum numeric value on the wire for type.
   */
  public int getTypeValue() {
    return type_;
  }
  /**
   * @return The type.
   */
  public Type getType() {
    Type result = Type.forNumber(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * @param value The type to set.
   */
  private void setType(Type value) {
    type_ = value.getNumber();
  }
  private void clearType() {
    
    type_ = 0;
  }

  public static final int INTERESTGROUPS_FIELD_NUMBER = 8;
  private Internal.ProtobufList<InterestProto$InterestGroup> interestGroups_;
  public List<InterestProto$InterestGroup> getInterestGroupsList() {
    return interestGroups_;
  }
  public List<? extends InterestGroupOrBuilder> 
      getInterestGroupsOrBuilderList() {
    return interestGroups_;
  }
  public int getInterestGroupsCount() {
    return interestGroups_.size();
  }
  public InterestProto$InterestGroup getInterestGroups(int index) {
    return interestGroups_.get(index);
  }
  public InterestGroupOrBuilder getInterestGroupsOrBuilder(
      int index) {
    return interestGroups_.get(index);
  }
  private void ensureInterestGroupsIsMutable() {
    Internal.ProtobufList<InterestProto$InterestGroup> tmp = interestGroups_;
    if (!tmp.isModifiable()) {
      interestGroups_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setInterestGroups(
      int index, InterestProto$InterestGroup value) {
    value.getClass();
    ensureInterestGroupsIsMutable();
    interestGroups_.set(index, value);
  }
  private void addInterestGroups(InterestProto$InterestGroup value) {
    value.getClass();
    ensureInterestGroupsIsMutable();
    interestGroups_.add(value);
  }
  private void addInterestGroups(
      int index, InterestProto$InterestGroup value) {
    value.getClass();
    ensureInterestGroupsIsMutable();
    interestGroups_.add(index, value);
  }
  private void addAllInterestGroups(
      Iterable<? extends InterestProto$InterestGroup> values) {
    ensureInterestGroupsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, interestGroups_);
  }
  private void clearInterestGroups() {
    interestGroups_ = emptyProtobufList();
  }
  private void removeInterestGroups(int index) {
    ensureInterestGroupsIsMutable();
    interestGroups_.remove(index);
  }

  // Static entry points through which the builder reaches the private setters
  static void assignId(QuestionProto$BasicQuestion question, String value) {
    question.setId(value);
  }
  static void assignPhoto(QuestionProto$BasicQuestion question, QuestionProto$QuestionPhoto value) {
    question.setPhoto(value);
  }
  static void assignProfile(QuestionProto$BasicQuestion question, QuestionProto$BasicProfile value) {
    question.setProfile(value);
  }
  static void assignText(QuestionProto$BasicQuestion question, String value) {
    question.setText(value);
  }
  static void assignTopic(QuestionProto$BasicQuestion question, QuestionProto$QuestionTopic value) {
    question.setTopic(value);
  }
  static void assignType(QuestionProto$BasicQuestion question, Type value) {
    question.setType(value);
  }
  static void assignTypeValue(QuestionProto$BasicQuestion question, int value) {
    question.setTypeValue(value);
  }
  static void assignVideo(QuestionProto$BasicQuestion question, QuestionProto$QuestionVideo value) {
    question.setVideo(value);
  }

  public static QuestionProto$BasicQuestion parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static QuestionProto$BasicQuestion parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QuestionProto$BasicQuestion parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static QuestionProto$BasicQuestion parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QuestionProto$BasicQuestion parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static QuestionProto$BasicQuestion parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static QuestionProto$BasicQuestion parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static QuestionProto$BasicQuestion parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static QuestionProto$BasicQuestion parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static QuestionProto$BasicQuestion parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static QuestionProto$BasicQuestion parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static QuestionProto$BasicQuestion parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(QuestionProto$BasicQuestion prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        QuestionProto$BasicQuestion, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignId(instance, value);
      return this;
    }

    public Builder setProfile(QuestionProto$BasicProfile value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignProfile(instance, value);
      return this;
      }

    /**
     * <code>string text = 3;</code>
     * @param value The text to set.
     * @return This builder for chaining.
     */
    public Builder setText(
        String value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignText(instance, value);
      return this;
    }

    public Builder setTopic(QuestionProto$QuestionTopic value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignTopic(instance, value);
      return this;
      }

    public Builder setPhoto(QuestionProto$QuestionPhoto value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignPhoto(instance, value);
      return this;
      }

    public Builder setVideo(QuestionProto$QuestionVideo value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignVideo(instance, value);
      return this;
      }

    /**
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignTypeValue(instance, value);
      return this;
    }
    /**
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(Type value) {
      copyOnWrite();
      QuestionProto$BasicQuestion.assignType(instance, value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new QuestionProto$BasicQuestion();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "id_",
            "profile_",
            "text_",
            "topic_",
            "photo_",
            "video_",
            "type_",
            "interestGroups_",
            InterestProto$InterestGroup.class,
          };
          String info =
              "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0001\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0208\u0004" +
              "\u1009\u0001\u0005\u1009\u0002\u0006\u1009\u0003\u0007\f\b\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<QuestionProto$BasicQuestion> parser = PARSER;
        if (parser == null) {
          synchronized (QuestionProto$BasicQuestion.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<QuestionProto$BasicQuestion>(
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


  private static final QuestionProto$BasicQuestion DEFAULT_INSTANCE;
  static {
    QuestionProto$BasicQuestion defaultInstance = new QuestionProto$BasicQuestion();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      QuestionProto$BasicQuestion.class, defaultInstance);
  }

  public static QuestionProto$BasicQuestion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<QuestionProto$BasicQuestion> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private int bitField0_;
  private static volatile Parser<QuestionProto$BasicQuestion> PARSER;

}
