/*
 * Interface that extends protobuf's MessageLiteOrBuilder and declares no methods.
 */
package cool.question;

import com.google.protobuf.MessageLiteOrBuilder;

public interface QuestionVideoSizeOrBuilder extends MessageLiteOrBuilder {
}
