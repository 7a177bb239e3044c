/*
 * Status is a message with an Item sub-message in field 1, int32 size and rank in fields 2 and 3,
 * and a boolean active in field 4, plus a static parseFrom for whole byte arrays. Although rank is
 * declared before size, size is field 2 and rank is field 3, and computeSerializedSize, writeTo
 * and mergeFrom all agree on that mapping. Default values are omitted on write, and mergeFrom
 * merges into an existing meta.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Status extends MessageNano {
    public Item meta;
    public int rank;
    /**
     * This field is distinct from the local variable size in computeSerializedSize, which is why
     * that method reads this.size.
     */
    public int size;
    public boolean active;

    public Status() {
        clear();
    }

    public static Status parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Status(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int  size = super.computeSerializedSize();
        Item item = this.meta;
        if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
        int i = this.size;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        int i2 = this.rank;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, i2);
        }
        boolean z = this.active;
        if (z) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, z);
        }
        // Example: if only active is true, the result is 2 bytes, tag 32 and a value byte of 1.
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Item item = this.meta;
        if (item != null) {
            output.writeMessage(1, item);
        }
        int i = this.size;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        int i2 = this.rank;
        if (i2 != 0) {
            output.writeInt32(3, i2);
        }
        boolean z = this.active;
        if (z) {
            output.writeBool(4, z);
        }
        super.writeTo(output);
    }

    public Status clear() {
        this.meta = null;
        this.rank = 0;
        this.size = 0;
        this.active = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Status mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    if (this.meta == null) {
                        this.meta = new Item();
                    }
                    input.readMessage(this.meta);
                } else if (tag == 16) {
                    this.size = input.readInt32();
                } else if (tag == 24) {
                    this.rank = input.readInt32();
                } else if (tag != 32) {
                    // Unknown tags are skipped. An end-group tag makes parseUnknownField return
                    // false, which ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.active = input.readBool();
                }
            } else {
                return this;
            }
        }
    }
}
