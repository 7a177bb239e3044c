/*
 * Stores two strings and an int64 timestamp as protobuf fields 1 to 3, converted through the nano
 * runtime. parseFrom creates a cleared instance and fills it from a byte array through mergeFrom.
 * computeSerializedSize and writeTo leave out empty strings and a zero timestamp under matching
 * checks, so the computed size equals the output.
 */
package app.proto;

import java.io.IOException;

public final class TimedMessage2 extends com.google.protobuf.nano.MessageNano {

    public String first;
    public String second;
    public long timestamp;

    public TimedMessage2() {
        clear();
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException. Fields missing from data keep
     * their cleared defaults.
     */
    public static TimedMessage2 parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new TimedMessage2(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!first.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, first);
        }
        if (!second.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, second);
        }
        // A zero timestamp cannot be told apart from an absent one. A value of 300 adds 3 bytes:
        // one for the tag and two for the varint.
        if (timestamp != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!first.equals("")) {
            output.writeString(1, first);
        }
        if (!second.equals("")) {
            output.writeString(2, second);
        }
        if (timestamp != 0L) {
            output.writeInt64(3, timestamp);
        }
        super.writeTo(output);
    }

    public TimedMessage2 clear() {
        first = "";
        second = "";
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public TimedMessage2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    first = input.readString();
                    break;
                case 18:
                    second = input.readString();
                    break;
                // Tag 24 is field 3 as a varint, read as a full 64-bit value.
                case 24:
                    timestamp = input.readInt64();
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
