/*
 * Protobuf nano message that wraps an optional TimedMessage (field 1) together with an int32 index
 * (field 2). The size and writeTo skip a null entry and a zero index under the same tests.
 * mergeFrom reads fields until the end of input or until parseUnknownField signals a stop.
 */
package app.proto;

import java.io.IOException;

/**
 * Wrapper message that contains a {@link TimedMessage} and some index.
 */

public final class TimedWrapper extends com.google.protobuf.nano.MessageNano {
    public TimedMessage entry;
    public int index;

    public TimedWrapper() {
        super();

        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.entry != null) {
            // Counts the tag, the length prefix and the nested message's size, which that
            // message's own computeSerializedSize determines.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.entry);
        }
        // An index of 0 is dropped, so 0 and a missing index read back the same; for example, an
        // index of 5 adds 2 bytes.
        if (this.index != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.index);
        }
        return size;
    }

    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (this.entry != null) {
            output.writeMessage(1, this.entry);
        }
        if (this.index != 0) {
            output.writeInt32(2, this.index);
        }
        super.writeTo(output);
    }

    public TimedWrapper clear() {
        this.entry = null;
        this.index = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public TimedWrapper mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A repeated field 1 merges into the existing entry instead of replacing it.
                    if (this.entry == null) {
                        this.entry = new TimedMessage();
                    }
                    input.readMessage(this.entry);
                    break;
                }
                case 16: {
                    this.index = input.readInt32();
                    break;
                }
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
