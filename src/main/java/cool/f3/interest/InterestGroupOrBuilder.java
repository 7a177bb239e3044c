package cool.f3.interest;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared view type for InterestProto.InterestGroup and its Builder, and the return type of
 * getInterestGroupsOrBuilder. It declares no getters of its own, so reading id or name needs the
 * concrete message type.
 */
public interface InterestGroupOrBuilder extends MessageLiteOrBuilder {
}
