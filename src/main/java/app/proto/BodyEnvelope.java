/*
 * Wraps a single optional RecordMessage2 as field 1. parseFrom decodes a byte array by handing a
 * fresh instance to the library's mergeFrom. Size and write both skip the field when it is null,
 * so an empty envelope encodes to no bytes of its own.
 */
package app.proto;

public final class BodyEnvelope
        extends com.google.protobuf.nano.MessageNano {

    public RecordMessage2 body;

    public BodyEnvelope() {
        clear();
    }

    public static BodyEnvelope parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        // The constructor has already cleared the new instance, so parsing starts from defaults
        // rather than merging into old data.
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new BodyEnvelope(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        if (this.body != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, this.body);
        }
        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.body != null) {
            output.writeMessage(1, this.body);
        }
        super.writeTo(output);
    }

    public BodyEnvelope clear() {
        body = null;
        // Setting -1 invalidates the cached size, so the next query recomputes it for the reset
        // fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public BodyEnvelope mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the loop.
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
                    // A repeated field 1 is merged into the existing body instead of replacing it.
                    // Later occurrences overwrite only the sub-fields they carry.
                    if (this.body == null) {
                        this.body = new RecordMessage2();
                    }
                    input.readMessage(this.body);

                    break;
                }
            }
        }
    }

}
