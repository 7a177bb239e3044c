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

public final class QuestionProto$BasicProfile extends GeneratedMessageLite<QuestionProto$BasicProfile, QuestionProto$BasicProfile.Builder> implements MessageLiteOrBuilder {
    public static final int ALLOW_ANONYMOUS_QUESTIONS_FIELD_NUMBER = 6;
    public static final int AVATAR_URL_FIELD_NUMBER = 5;
    private static final QuestionProto$BasicProfile DEFAULT_INSTANCE;
    public static final int FOLLOWING_FIELD_NUMBER = 7;
    public static final int GENDER_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int IS_PRIVATE_FIELD_NUMBER = 8;
    public static final int IS_VERIFIED_FIELD_NUMBER = 9;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<QuestionProto$BasicProfile> PARSER = null;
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

    public static final class Builder extends GeneratedMessageLite.Builder<QuestionProto$BasicProfile, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(QuestionProto$BasicProfile.accessDefaultInstance());
        }

        public Builder setAllowAnonymousQuestions(boolean z) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyAllowAnonymousQuestions(instance, z);
            return this;
        }

        public Builder setAvatarUrl(String str) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyAvatarUrl(instance, str);
            return this;
        }

        public Builder setFollowing(boolean z) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyFollowing(instance, z);
            return this;
        }

        public Builder setGender(Gender gender) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyGender(instance, gender);
            return this;
        }

        public Builder setId(String str) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyId(instance, str);
            return this;
        }

        public Builder setIsPrivate(boolean z) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyIsPrivate(instance, z);
            return this;
        }

        public Builder setIsVerified(boolean z) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyIsVerified(instance, z);
            return this;
        }

        public Builder setName(String str) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyName(instance, str);
            return this;
        }

        public Builder setUsername(String str) {
            copyOnWrite();
            QuestionProto$BasicProfile.applyUsername(instance, str);
            return this;
        }
    }

    static {
        QuestionProto$BasicProfile questionProto$BasicProfile = new QuestionProto$BasicProfile();
        DEFAULT_INSTANCE = questionProto$BasicProfile;
        GeneratedMessageLite.registerDefaultInstance(QuestionProto$BasicProfile.class, questionProto$BasicProfile);
    }

    private QuestionProto$BasicProfile() {
    }

    static void applyAllowAnonymousQuestions(QuestionProto$BasicProfile questionProto$BasicProfile, boolean z) {
        questionProto$BasicProfile.setAllowAnonymousQuestions(z);
    }

    static void applyAvatarUrl(QuestionProto$BasicProfile questionProto$BasicProfile, String str) {
        questionProto$BasicProfile.setAvatarUrl(str);
    }

    static void applyFollowing(QuestionProto$BasicProfile questionProto$BasicProfile, boolean z) {
        questionProto$BasicProfile.setFollowing(z);
    }

    static void applyGender(QuestionProto$BasicProfile questionProto$BasicProfile, Gender gender) {
        questionProto$BasicProfile.setGender(gender);
    }

    static void applyId(QuestionProto$BasicProfile questionProto$BasicProfile, String str) {
        questionProto$BasicProfile.setId(str);
    }

    static void applyIsPrivate(QuestionProto$BasicProfile questionProto$BasicProfile, boolean z) {
        questionProto$BasicProfile.setIsPrivate(z);
    }

    static void applyIsVerified(QuestionProto$BasicProfile questionProto$BasicProfile, boolean z) {
        questionProto$BasicProfile.setIsVerified(z);
    }

    static void applyName(QuestionProto$BasicProfile questionProto$BasicProfile, String str) {
        questionProto$BasicProfile.setName(str);
    }

    static void applyUsername(QuestionProto$BasicProfile questionProto$BasicProfile, String str) {
        questionProto$BasicProfile.setUsername(str);
    }

    static QuestionProto$BasicProfile accessDefaultInstance() {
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

    public static QuestionProto$BasicProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QuestionProto$BasicProfile questionProto$BasicProfile) {
        return DEFAULT_INSTANCE.createBuilder(questionProto$BasicProfile);
    }

    public static QuestionProto$BasicProfile parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuestionProto$BasicProfile parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<QuestionProto$BasicProfile> parser() {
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
                return new QuestionProto$BasicProfile();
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
                Parser<QuestionProto$BasicProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (QuestionProto$BasicProfile.class) {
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

    public static QuestionProto$BasicProfile parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static QuestionProto$BasicProfile parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static QuestionProto$BasicProfile parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuestionProto$BasicProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuestionProto$BasicProfile parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static QuestionProto$BasicProfile parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
    }

    public static QuestionProto$BasicProfile parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static QuestionProto$BasicProfile parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static QuestionProto$BasicProfile parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuestionProto$BasicProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
