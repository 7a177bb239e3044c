/*
 * Protobuf nano message that wraps an optional CountedMessage (field 1) together with three int32
 * values, count, limit and offset (fields 2 to 4), and a string label (field 5). Each field is
 * written only when it differs from its default, in field-number order, and mergeFrom accepts the
 * fields in any order.
 */
package app.proto;

import java.io.IOException;

/**
 * Message that wraps a {@link CountedMessage}.
 */

public final class ExtendedMessage extends com.google.protobuf.nano.MessageNano {
    public CountedMessage entry;
    public int count;
    public int limit;
    public int offset;
    /**
     * Must not be null: computeSerializedSize and writeTo call label.equals, so a null label
     * throws NullPointerException there; clear sets it to an empty string.
     */
    public String label;

    public ExtendedMessage() {
        super();

        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.entry != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.entry);
        }
        if (this.count != 0) {
            // For example, a count of 300 adds 3 bytes: 1 for tag 16 and 2 for the varint. A
            // negative count takes 10 varint bytes, because int32 values are sign-extended.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }
        if (this.limit != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.limit);
        }
        if (this.offset != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, this.offset);
        }
        if (!this.label.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.label);
        }
        return size;
    }

    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (this.entry != null) {
            output.writeMessage(1, this.entry);
        }
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        if (this.limit != 0) {
            output.writeInt32(3, this.limit);
        }
        if (this.offset != 0) {
            output.writeInt32(4, this.offset);
        }
        if (!this.label.equals("")) {
            output.writeString(5, this.label);
        }
        super.writeTo(output);
    }

    public ExtendedMessage clear() {
        this.entry = null;
        this.count = 0;
        this.limit = 0;
        this.offset = 0;
        this.label = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ExtendedMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited; a repeated entry merges into the existing
                // CountedMessage rather than replacing it.
                case 10: {
                    if (this.entry == null) {
                        this.entry = new CountedMessage();
                    }
                    input.readMessage(this.entry);
                    break;
                }
                // Tags 16, 24 and 32 are fields 2, 3 and 4 with wire type 0, each computed as
                // field << 3; the last value read wins.
                case 16: {
                    this.count = input.readInt32();
                    break;
                }
                case 24: {
                    this.limit = input.readInt32();
                    break;
                }
                case 32: {
                    this.offset = input.readInt32();
                    break;
                }
                // Tag 42 is (5 << 3) | 2, which is field 5 as a length-delimited UTF-8 string.
                case 42: {
                    this.label = input.readString();
                    break;
                }
                // Unknown fields are skipped; the loop returns early only when parseUnknownField
                // returns false, as it does for an end-group tag.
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
