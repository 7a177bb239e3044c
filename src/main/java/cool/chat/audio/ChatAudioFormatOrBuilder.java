/*
 * Declares an interface adding nothing to protobuf's MessageLiteOrBuilder, so implementers expose
 * only inherited methods.
 */
package cool.chat.audio;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChatAudioFormatOrBuilder extends MessageLiteOrBuilder {
}
