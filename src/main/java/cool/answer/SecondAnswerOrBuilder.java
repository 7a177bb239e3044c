/*
 * Declares an interface with no methods of its own beyond MessageLiteOrBuilder.
 */
package cool.answer;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SecondAnswerOrBuilder extends MessageLiteOrBuilder {
}
