/*
 * Pairs a label string with an int32 count, and converts them to and from protobuf fields 1 and 2
 * through the nano runtime. An empty label or a zero count is left out on both the size and write
 * paths. mergeFrom reads tags until the input ends, and the last occurrence of each field wins.
 */
package app.proto;

import java.io.IOException;

public final class IndexedMessage extends com.google.protobuf.nano.MessageNano {

    public String label;
    public int count;

    public IndexedMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!label.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, label);
        }
        // count = 300 needs a 2-byte varint, so this adds 3 bytes including the tag.
        if (count != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!label.equals("")) {
            output.writeString(1, label);
        }
        if (count != 0) {
            output.writeInt32(2, count);
        }
        super.writeTo(output);
    }

    public IndexedMessage clear() {
        label = "";
        count = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public IndexedMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    label = input.readString();
                    break;
                // Tag 16 is field 2 with varint wire type, and 10 above is field 1,
                // length-delimited.
                case 16:
                    count = input.readInt32();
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
