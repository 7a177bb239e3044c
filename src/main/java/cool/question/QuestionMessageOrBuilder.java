/*
 * Declares an interface that adds nothing to protobuf's MessageLiteOrBuilder contract.
 */
package cool.question;

import com.google.protobuf.MessageLiteOrBuilder;

public interface QuestionMessageOrBuilder extends MessageLiteOrBuilder {
}
