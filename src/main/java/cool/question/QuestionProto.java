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
import cool.f3.interest.InterestGroupOrBuilder;
import java.util.List;
import cool.f3.interest.InterestProto;
import cool.f3.interest.InterestProto.InterestGroup;

/** The messages of one schema file, each nested in this outer class as protoc lays them out. */
public final class QuestionProto {
    private QuestionProto() {
    }

    public static final class BasicProfile extends GeneratedMessageLite<QuestionProto.BasicProfile, QuestionProto.BasicProfile.Builder> implements MessageLiteOrBuilder {
        public static final int ALLOW_ANONYMOUS_QUESTIONS_FIELD_NUMBER = 6;
        public static final int AVATAR_URL_FIELD_NUMBER = 5;
        private static final QuestionProto.BasicProfile DEFAULT_INSTANCE;
        public static final int FOLLOWING_FIELD_NUMBER = 7;
        public static final int GENDER_FIELD_NUMBER = 4;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IS_PRIVATE_FIELD_NUMBER = 8;
        public static final int IS_VERIFIED_FIELD_NUMBER = 9;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<QuestionProto.BasicProfile> PARSER = null;
        public static final int USERNAME_FIELD_NUMBER = 3;
        private boolean allowAnonymousQuestions_;
        private boolean following_;
        private int gender_;
        private boolean isPrivate_;
        private boolean isVerified_;
        private String id_ = "";
        private String name_ = "";
        private String username_ = "";
        private String avatarUrl_ = "";

        public enum Gender implements Internal.EnumLite {
            MALE(0),
            FEMALE(1),
            OTHER(2),
            UNKNOWN(-1),
            UNRECOGNIZED(-1);

            private static final Internal.EnumLiteMap<Gender> internalValueMap;
            private final int number;

            static {
                internalValueMap = new Internal.EnumLiteMap<Gender>() {
                    @Override
                    public Gender findValueByNumber(int i) {
                        return Gender.forNumber(i);
                    }
                };
            }

            Gender(int i) {
                this.number = i;
            }

            public static Gender forNumber(int i) {
                if (i != -1) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                return null;
                            }
                            return OTHER;
                        }
                        return FEMALE;
                    }
                    return MALE;
                }
                return UNKNOWN;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.number;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<QuestionProto.BasicProfile, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                super(QuestionProto.BasicProfile.accessDefaultInstance());
            }

            public Builder setAllowAnonymousQuestions(boolean z) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyAllowAnonymousQuestions(instance, z);
                return this;
            }

            public Builder setAvatarUrl(String str) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyAvatarUrl(instance, str);
                return this;
            }

            public Builder setFollowing(boolean z) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyFollowing(instance, z);
                return this;
            }

            public Builder setGender(Gender gender) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyGender(instance, gender);
                return this;
            }

            public Builder setId(String str) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyId(instance, str);
                return this;
            }

            public Builder setIsPrivate(boolean z) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyIsPrivate(instance, z);
                return this;
            }

            public Builder setIsVerified(boolean z) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyIsVerified(instance, z);
                return this;
            }

            public Builder setName(String str) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyName(instance, str);
                return this;
            }

            public Builder setUsername(String str) {
                copyOnWrite();
                QuestionProto.BasicProfile.applyUsername(instance, str);
                return this;
            }
        

            public Builder clearAllowAnonymousQuestions() {
                copyOnWrite();
                instance.clearAllowAnonymousQuestions();
                return this;
            }

            public Builder clearAvatarUrl() {
                copyOnWrite();
                instance.clearAvatarUrl();
                return this;
            }

            public Builder clearFollowing() {
                copyOnWrite();
                instance.clearFollowing();
                return this;
            }

            public Builder clearGender() {
                copyOnWrite();
                instance.clearGender();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder clearIsPrivate() {
                copyOnWrite();
                instance.clearIsPrivate();
                return this;
            }

            public Builder clearIsVerified() {
                copyOnWrite();
                instance.clearIsVerified();
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }

            public Builder setAvatarUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setAvatarUrlBytes(value);
                return this;
            }

            public Builder setGenderValue(int i) {
                copyOnWrite();
                instance.setGenderValue(i);
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            public Builder setUsernameBytes(ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            public boolean getAllowAnonymousQuestions() {
                return instance.getAllowAnonymousQuestions();
            }

            public String getAvatarUrl() {
                return instance.getAvatarUrl();
            }

            public ByteString getAvatarUrlBytes() {
                return instance.getAvatarUrlBytes();
            }

            public boolean getFollowing() {
                return instance.getFollowing();
            }

            public Gender getGender() {
                return instance.getGender();
            }

            public int getGenderValue() {
                return instance.getGenderValue();
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public boolean getIsPrivate() {
                return instance.getIsPrivate();
            }

            public boolean getIsVerified() {
                return instance.getIsVerified();
            }

            public String getName() {
                return instance.getName();
            }

            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            public String getUsername() {
                return instance.getUsername();
            }

            public ByteString getUsernameBytes() {
                return instance.getUsernameBytes();
            }
}

        static {
            QuestionProto.BasicProfile questionProto$BasicProfile = new QuestionProto.BasicProfile();
            DEFAULT_INSTANCE = questionProto$BasicProfile;
            GeneratedMessageLite.registerDefaultInstance(QuestionProto.BasicProfile.class, questionProto$BasicProfile);
        }

        private BasicProfile() {
        }

        static void applyAllowAnonymousQuestions(QuestionProto.BasicProfile questionProto$BasicProfile, boolean z) {
            questionProto$BasicProfile.setAllowAnonymousQuestions(z);
        }

        static void applyAvatarUrl(QuestionProto.BasicProfile questionProto$BasicProfile, String str) {
            questionProto$BasicProfile.setAvatarUrl(str);
        }

        static void applyFollowing(QuestionProto.BasicProfile questionProto$BasicProfile, boolean z) {
            questionProto$BasicProfile.setFollowing(z);
        }

        static void applyGender(QuestionProto.BasicProfile questionProto$BasicProfile, Gender gender) {
            questionProto$BasicProfile.setGender(gender);
        }

        static void applyId(QuestionProto.BasicProfile questionProto$BasicProfile, String str) {
            questionProto$BasicProfile.setId(str);
        }

        static void applyIsPrivate(QuestionProto.BasicProfile questionProto$BasicProfile, boolean z) {
            questionProto$BasicProfile.setIsPrivate(z);
        }

        static void applyIsVerified(QuestionProto.BasicProfile questionProto$BasicProfile, boolean z) {
            questionProto$BasicProfile.setIsVerified(z);
        }

        static void applyName(QuestionProto.BasicProfile questionProto$BasicProfile, String str) {
            questionProto$BasicProfile.setName(str);
        }

        static void applyUsername(QuestionProto.BasicProfile questionProto$BasicProfile, String str) {
            questionProto$BasicProfile.setUsername(str);
        }

        static QuestionProto.BasicProfile accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearAllowAnonymousQuestions() {
            this.allowAnonymousQuestions_ = false;
        }

        private void clearAvatarUrl() {
            this.avatarUrl_ = getDefaultInstance().getAvatarUrl();
        }

        private void clearFollowing() {
            this.following_ = false;
        }

        private void clearGender() {
            this.gender_ = 0;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearIsPrivate() {
            this.isPrivate_ = false;
        }

        private void clearIsVerified() {
            this.isVerified_ = false;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void clearUsername() {
            this.username_ = getDefaultInstance().getUsername();
        }

        public static QuestionProto.BasicProfile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(QuestionProto.BasicProfile questionProto$BasicProfile) {
            return DEFAULT_INSTANCE.createBuilder(questionProto$BasicProfile);
        }

        public static QuestionProto.BasicProfile parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuestionProto.BasicProfile parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<QuestionProto.BasicProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAllowAnonymousQuestions(boolean z) {
            this.allowAnonymousQuestions_ = z;
        }

        private void setAvatarUrl(String str) {
            str.getClass();
            this.avatarUrl_ = str;
        }

        private void setAvatarUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.avatarUrl_ = value.toStringUtf8();
        }

        private void setFollowing(boolean z) {
            this.following_ = z;
        }

        private void setGender(Gender gender) {
            this.gender_ = gender.getNumber();
        }

        private void setGenderValue(int i) {
            this.gender_ = i;
        }

        private void setId(String str) {
            str.getClass();
            this.id_ = str;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setIsPrivate(boolean z) {
            this.isPrivate_ = z;
        }

        private void setIsVerified(boolean z) {
            this.isVerified_ = z;
        }

        private void setName(String str) {
            str.getClass();
            this.name_ = str;
        }

        private void setNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        private void setUsername(String str) {
            str.getClass();
            this.username_ = str;
        }

        private void setUsernameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.username_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuestionProto.BasicProfile();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"id_", "name_", "username_", "gender_", "avatarUrl_", "allowAnonymousQuestions_",
                            "following_", "isPrivate_", "isVerified_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\t\0\0\u0001\t\t\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\u0208\u0006\u0007\u0007\u0007\b\u0007\t\u0007",
                            objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // lazily created, double-checked under the class lock
                    Parser<QuestionProto.BasicProfile> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuestionProto.BasicProfile.class) {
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

        public boolean getAllowAnonymousQuestions() {
            return this.allowAnonymousQuestions_;
        }

        public String getAvatarUrl() {
            return this.avatarUrl_;
        }

        public ByteString getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(this.avatarUrl_);
        }

        public boolean getFollowing() {
            return this.following_;
        }

        public Gender getGender() {
            Gender forNumber = Gender.forNumber(this.gender_);
            return forNumber == null ? Gender.UNRECOGNIZED : forNumber;
        }

        public int getGenderValue() {
            return this.gender_;
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public boolean getIsPrivate() {
            return this.isPrivate_;
        }

        public boolean getIsVerified() {
            return this.isVerified_;
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        public String getUsername() {
            return this.username_;
        }

        public ByteString getUsernameBytes() {
            return ByteString.copyFromUtf8(this.username_);
        }

        public static QuestionProto.BasicProfile parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static QuestionProto.BasicProfile parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static QuestionProto.BasicProfile parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuestionProto.BasicProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuestionProto.BasicProfile parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static QuestionProto.BasicProfile parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static QuestionProto.BasicProfile parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuestionProto.BasicProfile parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static QuestionProto.BasicProfile parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.BasicProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }



    public static final class BasicQuestion extends
        com.google.protobuf.GeneratedMessageLite<
            QuestionProto.BasicQuestion, QuestionProto.BasicQuestion.Builder> implements
        MessageLiteOrBuilder {
      private BasicQuestion() {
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
      private QuestionProto.BasicProfile profile_;
      public boolean hasProfile() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      public QuestionProto.BasicProfile getProfile() {
        return profile_ == null ? QuestionProto.BasicProfile.getDefaultInstance() : profile_;
      }
      private void setProfile(QuestionProto.BasicProfile value) {
        value.getClass();
        profile_ = value;
          bitField0_ |= 0x00000001;
      }
      private void mergeProfile(QuestionProto.BasicProfile value) {
        value.getClass();
        if (profile_ != null &&
            profile_ != QuestionProto.BasicProfile.getDefaultInstance()) {
          profile_ =
            QuestionProto.BasicProfile.newBuilder(profile_).mergeFrom(value).buildPartial();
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
      private QuestionProto.QuestionTopic topic_;
      public boolean hasTopic() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      public QuestionProto.QuestionTopic getTopic() {
        return topic_ == null ? QuestionProto.QuestionTopic.getDefaultInstance() : topic_;
      }
      private void setTopic(QuestionProto.QuestionTopic value) {
        value.getClass();
        topic_ = value;
          bitField0_ |= 0x00000002;
      }
      private void mergeTopic(QuestionProto.QuestionTopic value) {
        value.getClass();
        if (topic_ != null &&
            topic_ != QuestionProto.QuestionTopic.getDefaultInstance()) {
          topic_ =
            QuestionProto.QuestionTopic.newBuilder(topic_).mergeFrom(value).buildPartial();
        } else {
          topic_ = value;
        }
          bitField0_ |= 0x00000002;
      }
      private void clearTopic() {  topic_ = null;
          bitField0_ = (bitField0_ & ~0x00000002);
      }

      public static final int PHOTO_FIELD_NUMBER = 5;
      private QuestionProto.QuestionPhoto photo_;
      public boolean hasPhoto() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      public QuestionProto.QuestionPhoto getPhoto() {
        return photo_ == null ? QuestionProto.QuestionPhoto.getDefaultInstance() : photo_;
      }
      private void setPhoto(QuestionProto.QuestionPhoto value) {
        value.getClass();
        photo_ = value;
          bitField0_ |= 0x00000004;
      }
      private void mergePhoto(QuestionProto.QuestionPhoto value) {
        value.getClass();
        if (photo_ != null &&
            photo_ != QuestionProto.QuestionPhoto.getDefaultInstance()) {
          photo_ =
            QuestionProto.QuestionPhoto.newBuilder(photo_).mergeFrom(value).buildPartial();
        } else {
          photo_ = value;
        }
          bitField0_ |= 0x00000004;
      }
      private void clearPhoto() {  photo_ = null;
          bitField0_ = (bitField0_ & ~0x00000004);
      }

      public static final int VIDEO_FIELD_NUMBER = 6;
      private QuestionProto.QuestionVideo video_;
      public boolean hasVideo() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      public QuestionProto.QuestionVideo getVideo() {
        return video_ == null ? QuestionProto.QuestionVideo.getDefaultInstance() : video_;
      }
      private void setVideo(QuestionProto.QuestionVideo value) {
        value.getClass();
        video_ = value;
          bitField0_ |= 0x00000008;
      }
      private void mergeVideo(QuestionProto.QuestionVideo value) {
        value.getClass();
        if (video_ != null &&
            video_ != QuestionProto.QuestionVideo.getDefaultInstance()) {
          video_ =
            QuestionProto.QuestionVideo.newBuilder(video_).mergeFrom(value).buildPartial();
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
      private Internal.ProtobufList<InterestProto.InterestGroup> interestGroups_;
      public List<InterestProto.InterestGroup> getInterestGroupsList() {
        return interestGroups_;
      }
      public List<? extends InterestGroupOrBuilder> 
          getInterestGroupsOrBuilderList() {
        return interestGroups_;
      }
      public int getInterestGroupsCount() {
        return interestGroups_.size();
      }
      public InterestProto.InterestGroup getInterestGroups(int index) {
        return interestGroups_.get(index);
      }
      public InterestGroupOrBuilder getInterestGroupsOrBuilder(
          int index) {
        return interestGroups_.get(index);
      }
      private void ensureInterestGroupsIsMutable() {
        Internal.ProtobufList<InterestProto.InterestGroup> tmp = interestGroups_;
        if (!tmp.isModifiable()) {
          interestGroups_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      private void setInterestGroups(
          int index, InterestProto.InterestGroup value) {
        value.getClass();
        ensureInterestGroupsIsMutable();
        interestGroups_.set(index, value);
      }
      private void addInterestGroups(InterestProto.InterestGroup value) {
        value.getClass();
        ensureInterestGroupsIsMutable();
        interestGroups_.add(value);
      }
      private void addInterestGroups(
          int index, InterestProto.InterestGroup value) {
        value.getClass();
        ensureInterestGroupsIsMutable();
        interestGroups_.add(index, value);
      }
      private void addAllInterestGroups(
          Iterable<? extends InterestProto.InterestGroup> values) {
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
      static void assignId(QuestionProto.BasicQuestion question, String value) {
        question.setId(value);
      }
      static void assignPhoto(QuestionProto.BasicQuestion question, QuestionProto.QuestionPhoto value) {
        question.setPhoto(value);
      }
      static void assignProfile(QuestionProto.BasicQuestion question, QuestionProto.BasicProfile value) {
        question.setProfile(value);
      }
      static void assignText(QuestionProto.BasicQuestion question, String value) {
        question.setText(value);
      }
      static void assignTopic(QuestionProto.BasicQuestion question, QuestionProto.QuestionTopic value) {
        question.setTopic(value);
      }
      static void assignType(QuestionProto.BasicQuestion question, Type value) {
        question.setType(value);
      }
      static void assignTypeValue(QuestionProto.BasicQuestion question, int value) {
        question.setTypeValue(value);
      }
      static void assignVideo(QuestionProto.BasicQuestion question, QuestionProto.QuestionVideo value) {
        question.setVideo(value);
      }

      public static QuestionProto.BasicQuestion parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static QuestionProto.BasicQuestion parseFrom(
          java.nio.ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static QuestionProto.BasicQuestion parseFrom(
          com.google.protobuf.ByteString data)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static QuestionProto.BasicQuestion parseFrom(
          com.google.protobuf.ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static QuestionProto.BasicQuestion parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static QuestionProto.BasicQuestion parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static QuestionProto.BasicQuestion parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static QuestionProto.BasicQuestion parseFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static QuestionProto.BasicQuestion parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static QuestionProto.BasicQuestion parseDelimitedFrom(
          java.io.InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static QuestionProto.BasicQuestion parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static QuestionProto.BasicQuestion parseFrom(
          com.google.protobuf.CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(QuestionProto.BasicQuestion prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            QuestionProto.BasicQuestion, Builder> implements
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
          QuestionProto.BasicQuestion.assignId(instance, value);
          return this;
        }

        public Builder setProfile(QuestionProto.BasicProfile value) {
          copyOnWrite();
          QuestionProto.BasicQuestion.assignProfile(instance, value);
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
          QuestionProto.BasicQuestion.assignText(instance, value);
          return this;
        }

        public Builder setTopic(QuestionProto.QuestionTopic value) {
          copyOnWrite();
          QuestionProto.BasicQuestion.assignTopic(instance, value);
          return this;
          }

        public Builder setPhoto(QuestionProto.QuestionPhoto value) {
          copyOnWrite();
          QuestionProto.BasicQuestion.assignPhoto(instance, value);
          return this;
          }

        public Builder setVideo(QuestionProto.QuestionVideo value) {
          copyOnWrite();
          QuestionProto.BasicQuestion.assignVideo(instance, value);
          return this;
          }

        /**
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
          copyOnWrite();
          QuestionProto.BasicQuestion.assignTypeValue(instance, value);
          return this;
        }
        /**
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Type value) {
          copyOnWrite();
          QuestionProto.BasicQuestion.assignType(instance, value);
          return this;
        }
      

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder setIdBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public Builder mergeProfile(QuestionProto.BasicProfile value) {
                copyOnWrite();
                instance.mergeProfile(value);
                return this;
            }

            public Builder clearProfile() {
                copyOnWrite();
                instance.clearProfile();
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }

            public Builder setTextBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            public Builder mergeTopic(QuestionProto.QuestionTopic value) {
                copyOnWrite();
                instance.mergeTopic(value);
                return this;
            }

            public Builder clearTopic() {
                copyOnWrite();
                instance.clearTopic();
                return this;
            }

            public Builder mergePhoto(QuestionProto.QuestionPhoto value) {
                copyOnWrite();
                instance.mergePhoto(value);
                return this;
            }

            public Builder clearPhoto() {
                copyOnWrite();
                instance.clearPhoto();
                return this;
            }

            public Builder mergeVideo(QuestionProto.QuestionVideo value) {
                copyOnWrite();
                instance.mergeVideo(value);
                return this;
            }

            public Builder clearVideo() {
                copyOnWrite();
                instance.clearVideo();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public Builder setInterestGroups(int index, InterestProto.InterestGroup value) {
                copyOnWrite();
                instance.setInterestGroups(index, value);
                return this;
            }

            public Builder addInterestGroups(InterestProto.InterestGroup value) {
                copyOnWrite();
                instance.addInterestGroups(value);
                return this;
            }

            public Builder addAllInterestGroups(Iterable<? extends InterestProto.InterestGroup> values) {
                copyOnWrite();
                instance.addAllInterestGroups(values);
                return this;
            }

            public Builder clearInterestGroups() {
                copyOnWrite();
                instance.clearInterestGroups();
                return this;
            }

            public Builder removeInterestGroups(int index) {
                copyOnWrite();
                instance.removeInterestGroups(index);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public boolean hasProfile() {
                return instance.hasProfile();
            }

            public QuestionProto.BasicProfile getProfile() {
                return instance.getProfile();
            }

            public String getText() {
                return instance.getText();
            }

            public boolean hasTopic() {
                return instance.hasTopic();
            }

            public QuestionProto.QuestionTopic getTopic() {
                return instance.getTopic();
            }

            public boolean hasPhoto() {
                return instance.hasPhoto();
            }

            public QuestionProto.QuestionPhoto getPhoto() {
                return instance.getPhoto();
            }

            public boolean hasVideo() {
                return instance.hasVideo();
            }

            public QuestionProto.QuestionVideo getVideo() {
                return instance.getVideo();
            }

            public int getTypeValue() {
                return instance.getTypeValue();
            }

            public Type getType() {
                return instance.getType();
            }

            public List<InterestProto.InterestGroup> getInterestGroupsList() {
                return instance.getInterestGroupsList();
            }

            public int getInterestGroupsCount() {
                return instance.getInterestGroupsCount();
            }

            public InterestProto.InterestGroup getInterestGroups(int index) {
                return instance.getInterestGroups(index);
            }

            public InterestGroupOrBuilder getInterestGroupsOrBuilder(int index) {
                return instance.getInterestGroupsOrBuilder(index);
            }


            public Builder addInterestGroups(int index, InterestProto.InterestGroup value) {
                copyOnWrite();
                instance.addInterestGroups(index, value);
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
            return new QuestionProto.BasicQuestion();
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
                InterestProto.InterestGroup.class,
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
            Parser<QuestionProto.BasicQuestion> parser = PARSER;
            if (parser == null) {
              synchronized (QuestionProto.BasicQuestion.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<QuestionProto.BasicQuestion>(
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


      private static final QuestionProto.BasicQuestion DEFAULT_INSTANCE;
      static {
        QuestionProto.BasicQuestion defaultInstance = new QuestionProto.BasicQuestion();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          QuestionProto.BasicQuestion.class, defaultInstance);
      }

      public static QuestionProto.BasicQuestion getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<QuestionProto.BasicQuestion> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private int bitField0_;
      private static volatile Parser<QuestionProto.BasicQuestion> PARSER;

    }

    public static final class QuestionPhoto extends GeneratedMessageLite<QuestionProto.QuestionPhoto, QuestionProto.QuestionPhoto.PhotoBuilder> implements MessageLiteOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        private static final QuestionProto.QuestionPhoto DEFAULT_INSTANCE = new QuestionProto.QuestionPhoto();
        private static volatile Parser<QuestionProto.QuestionPhoto> PARSER = null;
        public static final int SIZES_FIELD_NUMBER = 2;
        private String id_ = "";
        private Internal.ProtobufList<QuestionProto.QuestionPhotoSize> sizes_ = emptyProtobufList();

        public static final class PhotoBuilder extends Builder<QuestionProto.QuestionPhoto, PhotoBuilder> implements MessageLiteOrBuilder {
            private PhotoBuilder() {
                super(QuestionProto.QuestionPhoto.defaultInstance());
            }

            public PhotoBuilder addAllSizes(Iterable<? extends QuestionProto.QuestionPhotoSize> values) {
                copyOnWrite();
                QuestionProto.QuestionPhoto.addAllSizesInto(this.instance, values);
                return this;
            }

            public PhotoBuilder setId(String value) {
                copyOnWrite();
                QuestionProto.QuestionPhoto.setPhotoId(this.instance, value);
                return this;
            }
        

            public PhotoBuilder addSizes(QuestionProto.QuestionPhotoSize value) {
                copyOnWrite();
                instance.addSizes(value);
                return this;
            }

            public PhotoBuilder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public PhotoBuilder clearSizes() {
                copyOnWrite();
                instance.clearSizes();
                return this;
            }

            public PhotoBuilder removeSizes(int index) {
                copyOnWrite();
                instance.removeSizes(index);
                return this;
            }

            public PhotoBuilder setIdBytes(ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            public PhotoBuilder setSizes(int index, QuestionProto.QuestionPhotoSize value) {
                copyOnWrite();
                instance.setSizes(index, value);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public QuestionProto.QuestionPhotoSize getSizes(int index) {
                return instance.getSizes(index);
            }

            public int getSizesCount() {
                return instance.getSizesCount();
            }

            public List<QuestionProto.QuestionPhotoSize> getSizesList() {
                return instance.getSizesList();
            }

            public QuestionMessageOrBuilder getSizesOrBuilder(int index) {
                return instance.getSizesOrBuilder(index);
            }

            public List<? extends QuestionMessageOrBuilder> getSizesOrBuilderList() {
                return instance.getSizesOrBuilderList();
            }


            public PhotoBuilder addSizes(int index, QuestionProto.QuestionPhotoSize value) {
                copyOnWrite();
                instance.addSizes(index, value);
                return this;
            }
}

        private void addAllSizes(Iterable<? extends QuestionProto.QuestionPhotoSize> values) {
            ensureSizesIsMutable();
            AbstractMessageLite.addAll(values, this.sizes_);
        }

        private void addSizes(QuestionProto.QuestionPhotoSize value) {
            value.getClass();
            ensureSizesIsMutable();
            this.sizes_.add(value);
        }

        private void addSizes(int index, QuestionProto.QuestionPhotoSize value) {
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
            Internal.ProtobufList<QuestionProto.QuestionPhotoSize> tmp = this.sizes_;
            if (!tmp.isModifiable()) {
                this.sizes_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static QuestionProto.QuestionPhoto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PhotoBuilder newBuilder() {
            return (PhotoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static QuestionProto.QuestionPhoto parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.QuestionPhoto parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
        }

        public static Parser<QuestionProto.QuestionPhoto> parser() {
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

        private void setSizes(int index, QuestionProto.QuestionPhotoSize value) {
            value.getClass();
            ensureSizesIsMutable();
            this.sizes_.set(index, value);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuestionProto.QuestionPhoto();
                case NEW_BUILDER:
                    return new PhotoBuilder();
                case BUILD_MESSAGE_INFO:
                    // Field layout descriptor for id_ (string) and sizes_ (repeated message)
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b", new Object[]{"id_", "sizes_", QuestionProto.QuestionPhotoSize.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (QuestionProto.QuestionPhoto.class) {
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

        public QuestionProto.QuestionPhotoSize getSizes(int index) {
            return this.sizes_.get(index);
        }

        public int getSizesCount() {
            return this.sizes_.size();
        }

        public List<QuestionProto.QuestionPhotoSize> getSizesList() {
            return this.sizes_;
        }

        public QuestionMessageOrBuilder getSizesOrBuilder(int index) {
            return this.sizes_.get(index);
        }

        public List<? extends QuestionMessageOrBuilder> getSizesOrBuilderList() {
            return this.sizes_;
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(QuestionProto.QuestionPhoto.class, DEFAULT_INSTANCE);
        }

        public static PhotoBuilder newBuilder(QuestionProto.QuestionPhoto prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static QuestionProto.QuestionPhoto parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuestionProto.QuestionPhoto parseFrom(ByteBuffer bb, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb, extensionRegistry);
        }

        private QuestionPhoto() {
        }

        static QuestionProto.QuestionPhoto defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void addAllSizesInto(QuestionProto.QuestionPhoto instance, Iterable iterable) {
            instance.addAllSizes(iterable);
        }

        static void setPhotoId(QuestionProto.QuestionPhoto instance, String value) {
            instance.setId(value);
        }

        public static QuestionProto.QuestionPhoto parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuestionProto.QuestionPhoto parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuestionProto.QuestionPhoto parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuestionProto.QuestionPhoto parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuestionProto.QuestionPhoto parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.QuestionPhoto parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuestionProto.QuestionPhoto parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.QuestionPhoto parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class QuestionPhotoSize extends GeneratedMessageLite<QuestionProto.QuestionPhotoSize, QuestionProto.QuestionPhotoSize.PhotoSizeBuilder> implements QuestionMessageOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 2;
        private static final QuestionProto.QuestionPhotoSize DEFAULT_INSTANCE = new QuestionProto.QuestionPhotoSize();
        private static volatile Parser<QuestionProto.QuestionPhotoSize> PARSER = null;
        public static final int URL_FIELD_NUMBER = 3;
        public static final int WIDTH_FIELD_NUMBER = 1;
        private int height_;
        private String url_ = "";
        private int width_;

        public static final class PhotoSizeBuilder extends Builder<QuestionProto.QuestionPhotoSize, PhotoSizeBuilder> implements QuestionMessageOrBuilder {
            private PhotoSizeBuilder() {
                super(QuestionProto.QuestionPhotoSize.defaultInstance());
            }

            public PhotoSizeBuilder setHeight(int value) {
                copyOnWrite();
                QuestionProto.QuestionPhotoSize.setHeightOf(this.instance, value);
                return this;
            }

            public PhotoSizeBuilder setUrl(String value) {
                copyOnWrite();
                QuestionProto.QuestionPhotoSize.setUrlOf(this.instance, value);
                return this;
            }

            public PhotoSizeBuilder setWidth(int value) {
                copyOnWrite();
                QuestionProto.QuestionPhotoSize.setWidthOf(this.instance, value);
                return this;
            }
        

            public PhotoSizeBuilder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public PhotoSizeBuilder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public PhotoSizeBuilder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public PhotoSizeBuilder setUrlBytes(ByteString value) {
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

        private void clearHeight() {
            this.height_ = 0;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void clearWidth() {
            this.width_ = 0;
        }

        public static QuestionProto.QuestionPhotoSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PhotoSizeBuilder newBuilder() {
            return (PhotoSizeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static QuestionProto.QuestionPhotoSize parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
        }

        public static Parser<QuestionProto.QuestionPhotoSize> parser() {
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
                    return new QuestionProto.QuestionPhotoSize();
                case NEW_BUILDER:
                    return new PhotoSizeBuilder();
                case BUILD_MESSAGE_INFO:
                    // Field layout descriptor for width_, height_ (int32) and url_ (string)
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0004\u0003\u0208", new Object[]{"width_", "height_", "url_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser tmpParser = PARSER;
                    if (tmpParser == null) {
                        synchronized (QuestionProto.QuestionPhotoSize.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(QuestionProto.QuestionPhotoSize.class, DEFAULT_INSTANCE);
        }

        public static PhotoSizeBuilder newBuilder(QuestionProto.QuestionPhotoSize prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static QuestionProto.QuestionPhotoSize parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(ByteBuffer bb, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb, extensionRegistry);
        }

        private QuestionPhotoSize() {
        }

        static QuestionProto.QuestionPhotoSize defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void setHeightOf(QuestionProto.QuestionPhotoSize instance, int value) {
            instance.setHeight(value);
        }

        static void setUrlOf(QuestionProto.QuestionPhotoSize instance, String value) {
            instance.setUrl(value);
        }

        static void setWidthOf(QuestionProto.QuestionPhotoSize instance, int value) {
            instance.setWidth(value);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.QuestionPhotoSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class QuestionTopic extends GeneratedMessageLite<QuestionProto.QuestionTopic, QuestionProto.QuestionTopic.Builder> implements MessageLiteOrBuilder {
        private static final QuestionProto.QuestionTopic DEFAULT_INSTANCE = new QuestionProto.QuestionTopic();
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<QuestionProto.QuestionTopic> PARSER = null;
        public static final int TEXT_FIELD_NUMBER = 2;
        private String id_ = "";
        private String text_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<QuestionProto.QuestionTopic, Builder> implements MessageLiteOrBuilder {
            public Builder setId(String str) {
                copyOnWrite();
                QuestionProto.QuestionTopic.setIdOf(instance, str);
                return this;
            }

            public Builder setText(String str) {
                copyOnWrite();
                QuestionProto.QuestionTopic.setTextOf(instance, str);
                return this;
            }

            private Builder() {
                super(QuestionProto.QuestionTopic.defaultInstance());
            }
        

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }

            public Builder setIdBytes(ByteString byteString) {
                copyOnWrite();
                instance.setIdBytes(byteString);
                return this;
            }

            public Builder setTextBytes(ByteString byteString) {
                copyOnWrite();
                instance.setTextBytes(byteString);
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public String getText() {
                return instance.getText();
            }

            public ByteString getTextBytes() {
                return instance.getTextBytes();
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(QuestionProto.QuestionTopic.class, DEFAULT_INSTANCE);
        }

        private QuestionTopic() {
        }

        // Lets the Builder reach the private setters.
        static void setIdOf(QuestionProto.QuestionTopic questionProto$QuestionTopic, String str) {
            questionProto$QuestionTopic.setId(str);
        }

        static void setTextOf(QuestionProto.QuestionTopic questionProto$QuestionTopic, String str) {
            questionProto$QuestionTopic.setText(str);
        }

        static QuestionProto.QuestionTopic defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearText() {
            this.text_ = getDefaultInstance().getText();
        }

        public static QuestionProto.QuestionTopic getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static QuestionProto.QuestionTopic parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuestionProto.QuestionTopic parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<QuestionProto.QuestionTopic> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(String str) {
            str.getClass();
            this.id_ = str;
        }

        private void setIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.id_ = byteString.toStringUtf8();
        }

        private void setText(String str) {
            str.getClass();
            this.text_ = str;
        }

        private void setTextBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.text_ = byteString.toStringUtf8();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"id_", "text_"});
                case NEW_MUTABLE_INSTANCE:
                    return new QuestionProto.QuestionTopic();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<QuestionProto.QuestionTopic> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuestionProto.QuestionTopic.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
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

        public String getText() {
            return this.text_;
        }

        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(this.text_);
        }

        public static Builder newBuilder(QuestionProto.QuestionTopic questionProto$QuestionTopic) {
            return DEFAULT_INSTANCE.createBuilder(questionProto$QuestionTopic);
        }

        public static QuestionProto.QuestionTopic parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static QuestionProto.QuestionTopic parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static QuestionProto.QuestionTopic parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static QuestionProto.QuestionTopic parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static QuestionProto.QuestionTopic parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static QuestionProto.QuestionTopic parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static QuestionProto.QuestionTopic parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuestionProto.QuestionTopic parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static QuestionProto.QuestionTopic parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static QuestionProto.QuestionTopic parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }
    }

    public static final class QuestionVideo extends GeneratedMessageLite<QuestionProto.QuestionVideo, QuestionProto.QuestionVideo.Builder> implements MessageLiteOrBuilder {
        private static final QuestionProto.QuestionVideo DEFAULT_INSTANCE = new QuestionProto.QuestionVideo();
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<QuestionProto.QuestionVideo> PARSER = null;
        public static final int SCREENSHOT_URL_FIELD_NUMBER = 3;
        public static final int SIZES_FIELD_NUMBER = 2;
        private String id_ = "";
        private Internal.ProtobufList<QuestionProto.QuestionVideoSize> sizes_ = GeneratedMessageLite.emptyProtobufList();
        private String screenshotUrl_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<QuestionProto.QuestionVideo, Builder> implements MessageLiteOrBuilder {
            public Builder addAllSizes(Iterable<? extends QuestionProto.QuestionVideoSize> iterable) {
                copyOnWrite();
                QuestionProto.QuestionVideo.addAllSizesOf(instance, iterable);
                return this;
            }

            public Builder setId(String str) {
                copyOnWrite();
                QuestionProto.QuestionVideo.setIdOf(instance, str);
                return this;
            }

            public Builder setScreenshotUrl(String str) {
                copyOnWrite();
                QuestionProto.QuestionVideo.setScreenshotUrlOf(instance, str);
                return this;
            }

            private Builder() {
                super(QuestionProto.QuestionVideo.defaultInstance());
            }
        

            public Builder addSizes(QuestionProto.QuestionVideoSize questionProto$QuestionVideoSize) {
                copyOnWrite();
                instance.addSizes(questionProto$QuestionVideoSize);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder clearScreenshotUrl() {
                copyOnWrite();
                instance.clearScreenshotUrl();
                return this;
            }

            public Builder clearSizes() {
                copyOnWrite();
                instance.clearSizes();
                return this;
            }

            public Builder removeSizes(int i) {
                copyOnWrite();
                instance.removeSizes(i);
                return this;
            }

            public Builder setIdBytes(ByteString byteString) {
                copyOnWrite();
                instance.setIdBytes(byteString);
                return this;
            }

            public Builder setScreenshotUrlBytes(ByteString byteString) {
                copyOnWrite();
                instance.setScreenshotUrlBytes(byteString);
                return this;
            }

            public Builder setSizes(int i, QuestionProto.QuestionVideoSize questionProto$QuestionVideoSize) {
                copyOnWrite();
                instance.setSizes(i, questionProto$QuestionVideoSize);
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

            public QuestionProto.QuestionVideoSize getSizes(int i) {
                return instance.getSizes(i);
            }

            public int getSizesCount() {
                return instance.getSizesCount();
            }

            public List<QuestionProto.QuestionVideoSize> getSizesList() {
                return instance.getSizesList();
            }

            public QuestionVideoSizeOrBuilder getSizesOrBuilder(int i) {
                return instance.getSizesOrBuilder(i);
            }

            public List<? extends QuestionVideoSizeOrBuilder> getSizesOrBuilderList() {
                return instance.getSizesOrBuilderList();
            }


            public Builder addSizes(int i, QuestionProto.QuestionVideoSize questionProto$QuestionVideoSize) {
                copyOnWrite();
                instance.addSizes(i, questionProto$QuestionVideoSize);
                return this;
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(QuestionProto.QuestionVideo.class, DEFAULT_INSTANCE);
        }

        private QuestionVideo() {
        }

        // Lets the Builder reach the private mutators.
        static void addAllSizesOf(QuestionProto.QuestionVideo questionProto$QuestionVideo, Iterable iterable) {
            questionProto$QuestionVideo.addAllSizes(iterable);
        }

        private void addAllSizes(Iterable<? extends QuestionProto.QuestionVideoSize> iterable) {
            ensureSizesIsMutable();
            AbstractMessageLite.addAll(iterable, this.sizes_);
        }

        private void addSizes(QuestionProto.QuestionVideoSize questionProto$QuestionVideoSize) {
            questionProto$QuestionVideoSize.getClass();
            ensureSizesIsMutable();
            this.sizes_.add(questionProto$QuestionVideoSize);
        }

        static void setIdOf(QuestionProto.QuestionVideo questionProto$QuestionVideo, String str) {
            questionProto$QuestionVideo.setId(str);
        }

        static void setScreenshotUrlOf(QuestionProto.QuestionVideo questionProto$QuestionVideo, String str) {
            questionProto$QuestionVideo.setScreenshotUrl(str);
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

        static QuestionProto.QuestionVideo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void ensureSizesIsMutable() {
            Internal.ProtobufList<QuestionProto.QuestionVideoSize> protobufList = this.sizes_;
            if (!protobufList.isModifiable()) {
                this.sizes_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static QuestionProto.QuestionVideo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static QuestionProto.QuestionVideo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuestionProto.QuestionVideo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<QuestionProto.QuestionVideo> parser() {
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

        private void setIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.id_ = byteString.toStringUtf8();
        }

        private void setScreenshotUrl(String str) {
            str.getClass();
            this.screenshotUrl_ = str;
        }

        private void setScreenshotUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.screenshotUrl_ = byteString.toStringUtf8();
        }

        private void setSizes(int i, QuestionProto.QuestionVideoSize questionProto$QuestionVideoSize) {
            questionProto$QuestionVideoSize.getClass();
            ensureSizesIsMutable();
            this.sizes_.set(i, questionProto$QuestionVideoSize);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0208\u0002\u001b\u0003\u0208", new Object[]{"id_", "sizes_", QuestionProto.QuestionVideoSize.class, "screenshotUrl_"});
                case NEW_MUTABLE_INSTANCE:
                    return new QuestionProto.QuestionVideo();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<QuestionProto.QuestionVideo> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuestionProto.QuestionVideo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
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

        public QuestionProto.QuestionVideoSize getSizes(int i) {
            return this.sizes_.get(i);
        }

        public int getSizesCount() {
            return this.sizes_.size();
        }

        public List<QuestionProto.QuestionVideoSize> getSizesList() {
            return this.sizes_;
        }

        public QuestionVideoSizeOrBuilder getSizesOrBuilder(int i) {
            return this.sizes_.get(i);
        }

        public List<? extends QuestionVideoSizeOrBuilder> getSizesOrBuilderList() {
            return this.sizes_;
        }

        public static Builder newBuilder(QuestionProto.QuestionVideo questionProto$QuestionVideo) {
            return DEFAULT_INSTANCE.createBuilder(questionProto$QuestionVideo);
        }

        public static QuestionProto.QuestionVideo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static QuestionProto.QuestionVideo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static QuestionProto.QuestionVideo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        private void addSizes(int i, QuestionProto.QuestionVideoSize questionProto$QuestionVideoSize) {
            questionProto$QuestionVideoSize.getClass();
            ensureSizesIsMutable();
            this.sizes_.add(i, questionProto$QuestionVideoSize);
        }

        public static QuestionProto.QuestionVideo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static QuestionProto.QuestionVideo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static QuestionProto.QuestionVideo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static QuestionProto.QuestionVideo parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static QuestionProto.QuestionVideo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static QuestionProto.QuestionVideo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static QuestionProto.QuestionVideo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }
    }

    /**
     * Protobuf type {@code QuestionVideoSize}
     */
    public static final class QuestionVideoSize extends
            GeneratedMessageLite<QuestionProto.QuestionVideoSize,
                    QuestionProto.QuestionVideoSize.Builder> implements
            QuestionVideoSizeOrBuilder {
        private QuestionVideoSize() {
            url_ = "";
        }
        public static final int WIDTH_FIELD_NUMBER = 1;
        private int width_;
        /**
         * <code>int32 width = 1;</code>
         */
        public int getWidth() {
            return width_;
        }
        /**
         * <code>int32 width = 1;</code>
         */
        private void setWidth(int value) {

            width_ = value;
        }
        /**
         * <code>int32 width = 1;</code>
         */
        private void clearWidth() {

            width_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 2;
        private int height_;
        /**
         * <code>int32 height = 2;</code>
         */
        public int getHeight() {
            return height_;
        }
        /**
         * <code>int32 height = 2;</code>
         */
        private void setHeight(int value) {

            height_ = value;
        }
        /**
         * <code>int32 height = 2;</code>
         */
        private void clearHeight() {

            height_ = 0;
        }

        public static final int URL_FIELD_NUMBER = 3;
        private String url_;
        /**
         * <code>string url = 3;</code>
         */
        public String getUrl() {
            return url_;
        }
        /**
         * <code>string url = 3;</code>
         */
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>string url = 3;</code>
         */
        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }
        /**
         * <code>string url = 3;</code>
         */
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>string url = 3;</code>
         */
        private void setUrlBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        public static QuestionProto.QuestionVideoSize parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QuestionProto.QuestionVideoSize parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QuestionProto.QuestionVideoSize parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "width_",
                            "height_",
                            "url_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002"
                                    + "\u0004\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new QuestionProto.QuestionVideoSize();
                }
                case NEW_BUILDER: {
                    return new QuestionProto.QuestionVideoSize.Builder();
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case GET_PARSER: {
                    Parser<QuestionProto.QuestionVideoSize> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuestionProto.QuestionVideoSize.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<QuestionProto.QuestionVideoSize>(
                                                DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final QuestionProto.QuestionVideoSize DEFAULT_INSTANCE;
        static {
            QuestionProto.QuestionVideoSize defaultInstance = new QuestionProto.QuestionVideoSize();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    QuestionProto.QuestionVideoSize.class, defaultInstance);
        }

        public static QuestionProto.QuestionVideoSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<QuestionProto.QuestionVideoSize> PARSER;

        public static QuestionProto.QuestionVideoSize parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QuestionProto.QuestionVideoSize parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QuestionProto.QuestionVideoSize prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code QuestionVideoSize}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QuestionProto.QuestionVideoSize, Builder> implements
                QuestionVideoSizeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 width = 1;</code>
             */
            public Builder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }
            /**
             * <code>int32 height = 2;</code>
             */
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            /**
             * <code>string url = 3;</code>
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
        

            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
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

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            public int getWidth() {
                return instance.getWidth();
            }

            public int getHeight() {
                return instance.getHeight();
            }

            public String getUrl() {
                return instance.getUrl();
            }
}
    }
}
