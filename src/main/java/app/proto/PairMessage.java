/*
 * Holds a key/value string pair as fields 1 and 2 and converts it to and from protobuf wire bytes.
 * Empty strings are omitted when writing, so they read back as the cleared empty default.
 * parseFrom decodes a byte array into a fresh instance through the library's static merge, which
 * reports malformed input as InvalidProtocolBufferNanoException.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class PairMessage extends MessageNano {
    public String key;
    public String value;

    public PairMessage() {
        clear();
    }

    public static PairMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Starting from a new instance means only the given bytes set fields; all others keep the
        // empty defaults from clear.
        return mergeFrom(new PairMessage(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Both fields must be non-null, since equals is called on them. Key "ab" adds 1 tag byte,
        // 1 length byte and 2 data bytes, 4 in all.
        if (!key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!key.equals("")) {
            output.writeString(1, key);
        }
        if (!value.equals("")) {
            output.writeString(2, value);
        }
        super.writeTo(output);
    }

    public PairMessage clear() {
        key = "";
        value = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public PairMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    key = input.readString();
                    continue;
                case 18:
                    value = input.readString();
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
