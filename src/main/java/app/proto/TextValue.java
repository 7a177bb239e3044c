/*
 * Holds one string on wire field 1 and encodes or decodes it with the nano protobuf runtime. The
 * empty string is the default and is not written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TextValue extends MessageNano {

    // proto fields
    public String value;

    public TextValue() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // value must be non-null here. For "abc", the size is 1 tag byte + 1 length byte + 3 data
        // bytes = 5.
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.value.equals("")) {
            output.writeString(1, this.value);
        }
        super.writeTo(output);
    }

    public TextValue clear() {
        this.value = "";
        // -1 marks the cached size as stale so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public TextValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. A later occurrence overwrites the earlier
                // string.
                case 10: {
                    this.value = input.readString();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
