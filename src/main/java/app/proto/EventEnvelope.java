/*
 * Pairs an optional EventMessage header (field 1, length-delimited) with an int32 count (field 2,
 * varint), and converts them to and from the protobuf nano wire format. parseFrom decodes a whole
 * byte array into a new cleared instance. writeTo and computeSerializedSize skip a null header and
 * a zero count alike, so a default envelope adds no field bytes.
 */
package app.proto;

public final class EventEnvelope
        extends com.google.protobuf.nano.MessageNano {

    public EventMessage header;
    public int count;

    public EventEnvelope() {
        clear();
    }

    public static EventEnvelope parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new EventEnvelope(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        if (this.header != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, this.header);
        }
        // A count of 0 is not written, so after parsing it cannot be told apart from an absent
        // count. A negative count is sign-extended by int32 encoding and takes ten bytes plus the
        // tag.
        if (this.count != 0) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(2, this.count);
        }

        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.header != null) {
            output.writeMessage(1, this.header);
        }
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        super.writeTo(output);
    }

    public EventEnvelope clear() {
        header = null;
        count = 0;
        // Setting -1 forces the size to be recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public EventEnvelope mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:

                    return this;
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {

                        return this;
                    }
                    break;
                }
                case 10: {
                    // Several field-1 records merge into the same EventMessage instead of the last
                    // one replacing the others.
                    if (this.header == null) {
                        this.header = new EventMessage();
                    }
                    input.readMessage(this.header);

                    break;
                }
                // Tag 16 is field 2 with varint wire type (2 << 3 | 0). A later occurrence
                // overwrites an earlier one.
                case 16: {
                    count = input.readInt32();

                    break;
                }
            }
        }
    }

}
