/*
 * Declares an interface that inherits protobuf MessageLiteOrBuilder and adds no methods.
 */
package cool.answer;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ThirdAnswerOrBuilder extends MessageLiteOrBuilder {
}
