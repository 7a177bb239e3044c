/*
 * Carries two strings and an int32 count, and converts them to and from protobuf binary form
 * through the nano runtime. Empty strings and a zero count are left out. parseFrom builds a fresh
 * instance and fills it from a byte array through mergeFrom, which reads tags until the input runs
 * out.
 */
package app.proto;

import java.io.IOException;

public final class CountedMessage2 extends com.google.protobuf.nano.MessageNano {

    public String first;
    public String second;
    public int count;

    public CountedMessage2() {
        clear();
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not valid for this message. The
     * instance starts from cleared defaults, so fields absent from data stay empty or zero.
     */
    public static CountedMessage2 parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new CountedMessage2(), data);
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
        // count = 1 adds 2 bytes. A negative count is sign-extended to a 10-byte varint, so it
        // adds 11.
        if (count != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, count);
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
        if (count != 0) {
            output.writeInt32(3, count);
        }
        super.writeTo(output);
    }

    public CountedMessage2 clear() {
        first = "";
        second = "";
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public CountedMessage2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
                // Tag 24 is field 3 with varint type: 3 * 8 + 0.
                case 24:
                    count = input.readInt32();
                    break;
                default:
                    // Unknown fields are skipped and not kept. A false return ends the parse.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
