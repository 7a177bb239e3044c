/*
 * Declares an interface that adds nothing beyond protobuf's MessageLiteOrBuilder contract.
 */
package cool.answer;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FirstAnswerOrBuilder extends MessageLiteOrBuilder {
}
