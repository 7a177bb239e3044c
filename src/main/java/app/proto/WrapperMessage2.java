/*
 * Wraps one optional RecordInfo as length-delimited protobuf field 1, converted through the nano
 * runtime. parseFrom fills a fresh instance from a byte array. A null payload is left out of both
 * the size and the output.
 */
package app.proto;

import java.io.IOException;

public final class WrapperMessage2 extends com.google.protobuf.nano.MessageNano {

    public RecordInfo payload;

    public WrapperMessage2() {
        clear();
    }

    public static WrapperMessage2 parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new WrapperMessage2(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A non-null payload is always sized and written, with its tag and length prefix, even if
        // all its fields are defaults.
        if (payload != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        super.writeTo(output);
    }

    public WrapperMessage2 clear() {
        // Null marks the payload as absent, so a cleared wrapper serializes to zero bytes from its
        // own fields.
        payload = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public WrapperMessage2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Repeated field-1 occurrences merge into the same RecordInfo instead of
                    // replacing it. A new instance is made only for the first occurrence.
                    if (payload == null) {
                        payload = new RecordInfo();
                    }
                    input.readMessage(payload);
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
