/*
 * Protobuf nano message with report metadata: an optional Item, name and label strings, and five
 * int64 values. The fields are declared in a different order from their numbers. writeTo and
 * computeSerializedSize go by field numbers 1 to 8, so the numbers, not the declaration order,
 * define the wire format. parseFrom is the entry point for decoding a byte array.
 */
package app.proto;

import java.io.IOException;

public final class ReportMetadata extends com.google.protobuf.nano.MessageNano {
    public Item info;
    public String name;
    public long startTime;
    public String label;
    public long endTime;
    public long sizeBytes;
    public long flags;
    /**
     * Field numbers are: info 1, name 2, label 3, sizeBytes 4, durationMs 5, startTime 6, endTime
     * 7, flags 8.
     */
    public long durationMs;

    public ReportMetadata() {
        super();

        clear();
    }

    public static ReportMetadata parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        // Builds a fresh message and merges the bytes into it, so no earlier values carry over;
        // malformed input throws InvalidProtocolBufferNanoException.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReportMetadata(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.info != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.info);
        }
        // name and label must be non-null, because equals is called on them; clear gives both an
        // empty string.
        if (!this.name.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.label.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        if (this.sizeBytes != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(4, this.sizeBytes);
        }
        if (this.durationMs != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(5, this.durationMs);
        }
        // Each int64 costs 1 tag byte plus its varint. For example, a startTime of 1000 adds 3
        // bytes, while a negative value adds 11.
        if (this.startTime != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, this.startTime);
        }
        if (this.endTime != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, this.endTime);
        }
        if (this.flags != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(8, this.flags);
        }
        return size;
    }

    /**
     * Writes in the same order and under the same conditions as computeSerializedSize; changing
     * one without the other breaks the length prefix when this message is nested.
     */
    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (this.info != null) {
            output.writeMessage(1, this.info);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }
        if (this.sizeBytes != 0L) {
            output.writeInt64(4, this.sizeBytes);
        }
        if (this.durationMs != 0L) {
            output.writeInt64(5, this.durationMs);
        }
        if (this.startTime != 0L) {
            output.writeInt64(6, this.startTime);
        }
        if (this.endTime != 0L) {
            output.writeInt64(7, this.endTime);
        }
        if (this.flags != 0L) {
            output.writeInt64(8, this.flags);
        }
        super.writeTo(output);
    }

    public ReportMetadata clear() {
        this.info = null;
        this.name = "";
        this.startTime = 0L;
        this.label = "";
        this.endTime = 0L;
        this.sizeBytes = 0L;
        this.flags = 0L;
        this.durationMs = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReportMetadata mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18 and 26 are fields 1 to 3, length-delimited ((n << 3) | 2); tags 32
                // to 64, in steps of 8, are varint fields 4 to 8.
                case 10:
                    // A repeated info field merges into the existing Item, while scalar fields
                    // keep the last value read.
                    if (this.info == null) {
                        this.info = new Item();
                    }
                    input.readMessage(this.info);
                    break;
                case 18:
                    this.name = input.readString();
                    break;
                case 26:
                    this.label = input.readString();
                    break;
                case 32:
                    this.sizeBytes = input.readInt64();
                    break;
                case 40:
                    this.durationMs = input.readInt64();
                    break;
                case 48:
                    this.startTime = input.readInt64();
                    break;
                case 56:
                    this.endTime = input.readInt64();
                    break;
                case 64:
                    this.flags = input.readInt64();
                    break;
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
