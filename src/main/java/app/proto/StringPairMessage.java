/*
 * Holds two strings as protobuf fields 1 and 2 and converts them to and from binary form through
 * the nano runtime. The size and write paths skip an empty string under the same checks. mergeFrom
 * overwrites each string whenever its tag appears, until the input ends.
 */
package app.proto;

import java.io.IOException;

public final class StringPairMessage extends com.google.protobuf.nano.MessageNano {

    public String first;
    public String second;

    public StringPairMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // first = "ab" with an empty second totals 4 bytes: tag, length and two bytes for field 1,
        // and nothing for field 2.
        if (!first.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, first);
        }
        if (!second.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, second);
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
        super.writeTo(output);
    }

    public StringPairMessage clear() {
        first = "";
        second = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public StringPairMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags 10 and 18 are fields 1 and 2 with wire type 2 (1 * 8 + 2 and 2 * 8 + 2).
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    first = input.readString();
                    break;
                case 18:
                    second = input.readString();
                    break;
                default:
                    // Unknown tags are skipped. A false return ends parsing early.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
