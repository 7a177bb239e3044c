/*
 * Protobuf nano message holding an optional Item (field 1) and an int64 timestamp (field 2).
 * Fields at their defaults, null or 0, are left out of both the size and the output.
 * computeSerializedSize and writeTo must test the same conditions, or the declared size would not
 * match the written bytes when this message is nested.
 */
package app.proto;

import java.io.IOException;

public final class CountedMessage extends com.google.protobuf.nano.MessageNano {
    public Item info;
    public long timestamp;

    public CountedMessage() {
        super();

        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        if (this.timestamp != 0) {
            // For example, a timestamp of 1000 adds 3 bytes: 1 for the tag and 2 for the varint. A
            // negative value always takes 10 varint bytes.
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

    public CountedMessage clear() {
        this.info = null;
        this.timestamp = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public CountedMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.info == null) {
                        this.info = new Item();
                    }
                    input.readMessage(this.info);
                    break;
                }
                // Tag 16 is (2 << 3) | 0, which is field 2 as a varint; a later occurrence
                // overwrites an earlier one.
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
