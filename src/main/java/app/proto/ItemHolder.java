/*
 * Wraps a single optional Item as field 1 and encodes or decodes it with the nano protobuf
 * runtime. A null item writes nothing and adds nothing to the size.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ItemHolder extends MessageNano {

    // proto fields
    public Item item;

    public ItemHolder() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A non-null Item still counts even if every value is a default. It adds a one-byte tag
        // and a zero length byte, two bytes in total.
        if (this.item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.item != null) {
            output.writeMessage(1, this.item);
        }
        super.writeTo(output);
    }

    public ItemHolder clear() {
        this.item = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ItemHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited. Repeated occurrences merge into the same
                // Item instead of replacing it.
                case 10: {
                    if (this.item == null) {
                        this.item = new Item();
                    }
                    input.readMessage(this.item);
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
