/*
 * Pairs an optional Event2 payload (field 1) with an enabled flag (field 2), and converts them to
 * and from the protobuf nano wire format. A default instance, with no payload and enabled false,
 * writes no field bytes, and parsing it back gives the same defaults through clear().
 */
package app.proto;

public final class ToggleMessage
        extends com.google.protobuf.nano.MessageNano {

    public Event2 payload;
    public boolean enabled;

    public ToggleMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        if (this.payload != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, this.payload);
        }
        // false is skipped, so a message read without field 2 leaves enabled at false from
        // clear().
        if (this.enabled != false) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(2, this.enabled);
        }

        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.payload != null) {
            output.writeMessage(1, this.payload);
        }
        if (this.enabled != false) {
            output.writeBool(2, this.enabled);
        }
        super.writeTo(output);
    }

    public ToggleMessage clear() {
        payload = null;
        enabled = false;
        // Setting -1 discards the cached size so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public ToggleMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped. A false result ends parsing early.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Later field-1 records merge into the existing payload instead of replacing
                    // it.
                    if (payload == null) {
                        payload = new Event2();
                    }
                    input.readMessage(payload);
                    break;
                }
                case 16: {
                    // Tag 16 is field 2 with varint wire type. A later occurrence overwrites an
                    // earlier one.
                    enabled = input.readBool();
                    break;
                }
            }
        }
    }

}
