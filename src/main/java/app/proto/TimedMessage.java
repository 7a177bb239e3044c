/*
 * Protobuf nano message with an optional Item in field 1 and an int64 timestamp in field 2. Its
 * wire layout matches CountedMessage, so bytes from one parse as the other. Fields at their
 * defaults are left out of both the size and the output.
 */
package app.proto;

import java.io.IOException;

public final class TimedMessage extends com.google.protobuf.nano.MessageNano {
    public Item info;
    public long timestamp;

    public TimedMessage() {
        super();

        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        // A timestamp of 0 is not written, so 0 and a missing timestamp decode the same way.
        if (this.timestamp != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
            output.writeMessage(1, this.info);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(2, this.timestamp);
        }
        super.writeTo(output);
    }

    public TimedMessage clear() {
        this.info = null;
        this.timestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public TimedMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 (field 1, length-delimited) merges into an existing Item rather than
                    // replacing it.
                    if (this.info == null) {
                        this.info = new Item();
                    }
                    input.readMessage(this.info);
                    break;
                }
                // Tag 16 is field 2 as a varint; a negative timestamp takes 10 bytes on the wire.
                case 16: {
                    this.timestamp = input.readInt64();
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
