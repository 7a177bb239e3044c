/*
 * Holds one string as field 1 and converts it to and from protobuf wire bytes. An empty string is
 * never written, so empty and absent both decode to the empty default set by clear. parseFrom
 * builds a fresh instance from a byte array; malformed data raises
 * InvalidProtocolBufferNanoException.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class StringMessage2 extends MessageNano {
    public String text;

    public StringMessage2() {
        clear();
    }

    public static StringMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return mergeFrom(new StringMessage2(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // text must be non-null here. "hello" adds 1 tag byte, 1 length byte and 5 data bytes, 7
        // in all.
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        super.writeTo(output);
    }

    public StringMessage2 clear() {
        text = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public StringMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later field-1 entry replaces an earlier one, so the last text on the wire
                    // is kept.
                    text = input.readString();
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
