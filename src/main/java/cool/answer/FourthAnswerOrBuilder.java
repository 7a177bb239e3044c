/*
 * Declares an interface that only inherits the MessageLiteOrBuilder methods from protobuf.
 */
package cool.answer;

import com.google.protobuf.MessageLiteOrBuilder;

public interface FourthAnswerOrBuilder extends MessageLiteOrBuilder {
}
