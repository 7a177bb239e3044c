/*
 * Wraps a single optional CountedMessage as field 1 and encodes or decodes it with the nano
 * protobuf runtime. Null means absent, and an absent value produces no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NestedMessage extends MessageNano {

    // proto fields
    public CountedMessage inner;

    public NestedMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.inner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.inner);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The message is written only when it is set. The size pass applies the same null test, so
        // the two agree.
        if (this.inner != null) {
            output.writeMessage(1, this.inner);
        }
        super.writeTo(output);
    }

    public NestedMessage clear() {
        this.inner = null;
        // -1 forces the next getSerializedSize to recompute instead of reusing a stale cached
        // size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NestedMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // The message is created on the first field 1 tag. Later field 1 tags merge
                    // into that same instance.
                    if (this.inner == null) {
                        this.inner = new CountedMessage();
                    }
                    input.readMessage(this.inner);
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
