/*
 * Carries one int64 value as field 1, omitted when zero, so a zero value and an absent one decode
 * the same. Decoding overwrites value with each field-1 varint, keeping the last one seen.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class LongMessage extends MessageNano {
    public long value;

    public LongMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A value of 1 costs 2 bytes: the tag plus one varint byte. Any negative value takes a
        // 10-byte varint, 11 with the tag.
        if (value != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (value != 0L) {
            output.writeInt64(1, value);
        }
        super.writeTo(output);
    }

    public LongMessage clear() {
        value = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public LongMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with the varint wire type.
                case 8:
                    value = input.readInt64();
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
