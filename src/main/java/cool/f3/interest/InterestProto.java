package cool.f3.interest;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/** The messages of one schema file, each nested in this outer class as protoc lays them out. */
public final class InterestProto {
    private InterestProto() {
    }

    public static final class InterestGroup extends GeneratedMessageLite<InterestProto.InterestGroup, InterestProto.InterestGroup.Builder> implements InterestGroupOrBuilder {

        private static final InterestProto.InterestGroup DEFAULT_INSTANCE = new InterestProto.InterestGroup();
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<InterestProto.InterestGroup> PARSER;
        private String id_ = "";
        private String name_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<InterestProto.InterestGroup, Builder> implements InterestGroupOrBuilder {

            private Builder() {
                super(InterestProto.InterestGroup.DEFAULT_INSTANCE);
            }

            public Builder setId(String value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder setName(String value) {
                copyOnWrite();
                instance.setName(value);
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

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            public String getId() {
                return instance.getId();
            }

            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            public String getName() {
                return instance.getName();
            }

            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(InterestProto.InterestGroup.class, DEFAULT_INSTANCE);
        }

        private InterestGroup() {
        }

        public static InterestProto.InterestGroup getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static InterestProto.InterestGroup parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static InterestProto.InterestGroup parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<InterestProto.InterestGroup> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setId(String str) {
            str.getClass();
            this.id_ = str;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        private void setName(String str) {
            str.getClass();
            this.name_ = str;
        }

        private void setNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InterestProto.InterestGroup();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"id_", "name_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<InterestProto.InterestGroup> parser = PARSER;
                    if (parser == null) {
                        synchronized (InterestProto.InterestGroup.class) {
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

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        public static Builder newBuilder(InterestProto.InterestGroup interestProto$InterestGroup) {
            return DEFAULT_INSTANCE.createBuilder(interestProto$InterestGroup);
        }

        public static InterestProto.InterestGroup parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static InterestProto.InterestGroup parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static InterestProto.InterestGroup parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InterestProto.InterestGroup parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InterestProto.InterestGroup parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static InterestProto.InterestGroup parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static InterestProto.InterestGroup parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static InterestProto.InterestGroup parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static InterestProto.InterestGroup parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InterestProto.InterestGroup parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class InterestGroups extends GeneratedMessageLite<InterestProto.InterestGroups, InterestProto.InterestGroups.Builder> implements MessageLiteOrBuilder {

        private static final InterestProto.InterestGroups DEFAULT_INSTANCE = new InterestProto.InterestGroups();
        public static final int INTERESTGROUPS_FIELD_NUMBER = 1;
        private static volatile Parser<InterestProto.InterestGroups> PARSER;
        private Internal.ProtobufList<InterestProto.InterestGroup> interestGroups_ = GeneratedMessageLite.emptyProtobufList();

        public static final class Builder extends GeneratedMessageLite.Builder<InterestProto.InterestGroups, Builder> implements MessageLiteOrBuilder {

            private Builder() {
                super(InterestProto.InterestGroups.DEFAULT_INSTANCE);
            }

            public Builder addAllInterestGroups(Iterable<? extends InterestProto.InterestGroup> values) {
                copyOnWrite();
                instance.addAllInterestGroups(values);
                return this;
            }
        

            public Builder addInterestGroups(InterestProto.InterestGroup interestProto$InterestGroup) {
                copyOnWrite();
                instance.addInterestGroups(interestProto$InterestGroup);
                return this;
            }

            public Builder removeInterestGroups(int index) {
                copyOnWrite();
                instance.removeInterestGroups(index);
                return this;
            }

            public Builder setInterestGroups(int index, InterestProto.InterestGroup interestProto$InterestGroup) {
                copyOnWrite();
                instance.setInterestGroups(index, interestProto$InterestGroup);
                return this;
            }

            public Builder clearInterestGroups() {
                copyOnWrite();
                instance.clearInterestGroups();
                return this;
            }

            public InterestProto.InterestGroup getInterestGroups(int index) {
                return instance.getInterestGroups(index);
            }

            public int getInterestGroupsCount() {
                return instance.getInterestGroupsCount();
            }

            public List<InterestProto.InterestGroup> getInterestGroupsList() {
                return instance.getInterestGroupsList();
            }

            public InterestGroupOrBuilder getInterestGroupsOrBuilder(int index) {
                return instance.getInterestGroupsOrBuilder(index);
            }

            public List<? extends InterestGroupOrBuilder> getInterestGroupsOrBuilderList() {
                return instance.getInterestGroupsOrBuilderList();
            }


            public Builder addInterestGroups(int index, InterestProto.InterestGroup interestProto$InterestGroup) {
                copyOnWrite();
                instance.addInterestGroups(index, interestProto$InterestGroup);
                return this;
            }
}

        static {
            GeneratedMessageLite.registerDefaultInstance(InterestProto.InterestGroups.class, DEFAULT_INSTANCE);
        }

        private InterestGroups() {
        }

        private void addAllInterestGroups(Iterable<? extends InterestProto.InterestGroup> values) {
            ensureInterestGroupsIsMutable();
            AbstractMessageLite.addAll(values, this.interestGroups_);
        }

        private void addInterestGroups(InterestProto.InterestGroup interestProto$InterestGroup) {
            interestProto$InterestGroup.getClass();
            ensureInterestGroupsIsMutable();
            this.interestGroups_.add(interestProto$InterestGroup);
        }

        public static InterestProto.InterestGroups getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static InterestProto.InterestGroups parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static InterestProto.InterestGroups parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Parser<InterestProto.InterestGroups> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void addInterestGroups(int index, InterestProto.InterestGroup interestProto$InterestGroup) {
            interestProto$InterestGroup.getClass();
            ensureInterestGroupsIsMutable();
            this.interestGroups_.add(index, interestProto$InterestGroup);
        }

        private void removeInterestGroups(int index) {
            ensureInterestGroupsIsMutable();
            this.interestGroups_.remove(index);
        }

        private void setInterestGroups(int index, InterestProto.InterestGroup interestProto$InterestGroup) {
            interestProto$InterestGroup.getClass();
            ensureInterestGroupsIsMutable();
            this.interestGroups_.set(index, interestProto$InterestGroup);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InterestProto.InterestGroups();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"interestGroups_", InterestProto.InterestGroup.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<InterestProto.InterestGroups> parser = PARSER;
                    if (parser == null) {
                        synchronized (InterestProto.InterestGroups.class) {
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

        private void ensureInterestGroupsIsMutable() {
            Internal.ProtobufList<InterestProto.InterestGroup> list = this.interestGroups_;
            if (!list.isModifiable()) {
                this.interestGroups_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public InterestProto.InterestGroup getInterestGroups(int index) {
            return this.interestGroups_.get(index);
        }

        public int getInterestGroupsCount() {
            return this.interestGroups_.size();
        }

        public List<InterestProto.InterestGroup> getInterestGroupsList() {
            return this.interestGroups_;
        }

        public InterestGroupOrBuilder getInterestGroupsOrBuilder(int index) {
            return this.interestGroups_.get(index);
        }

        public List<? extends InterestGroupOrBuilder> getInterestGroupsOrBuilderList() {
            return this.interestGroups_;
        }

        private void clearInterestGroups() {
            this.interestGroups_ = GeneratedMessageLite.emptyProtobufList();
        }

        public static Builder newBuilder(InterestProto.InterestGroups interestProto$InterestGroups) {
            return DEFAULT_INSTANCE.createBuilder(interestProto$InterestGroups);
        }

        public static InterestProto.InterestGroups parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static InterestProto.InterestGroups parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static InterestProto.InterestGroups parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InterestProto.InterestGroups parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InterestProto.InterestGroups parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static InterestProto.InterestGroups parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static InterestProto.InterestGroups parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static InterestProto.InterestGroups parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static InterestProto.InterestGroups parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InterestProto.InterestGroups parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }
}
