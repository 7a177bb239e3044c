/*
 * Pairs an unsigned numeric kind with a name and a label on wire fields 1 to 3, and encodes or
 * decodes them with the nano protobuf runtime. Zero and empty-string values are left out, and
 * clear resets all three to those defaults.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TypedEntry extends MessageNano {

    // proto fields
    public int kind;
    public String name;
    public String label;

    public TypedEntry() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // kind is written as uint32, so a negative Java int is treated as its unsigned value and
        // takes five bytes rather than the ten an int32 would need. A kind of 5 takes one byte.
        if (this.kind != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.kind);
        }
        // name and label must be non-null here. clear sets both to the empty string, which is
        // skipped.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.kind != 0) {
            output.writeUInt32(1, this.kind);
        }
        if (!this.name.equals("")) {
            output.writeString(2, this.name);
        }
        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }
        super.writeTo(output);
    }

    public TypedEntry clear() {
        this.kind = 0;
        this.name = "";
        this.label = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public TypedEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1<<3 | 0). readUInt32 returns the bits in a signed
                // int, so values above 2^31-1 appear negative.
                case 8: {
                    this.kind = input.readUInt32();
                    break;
                }
                // Tags 18 and 26 are fields 2 and 3, both length-delimited (field<<3 | 2).
                case 18: {
                    this.name = input.readString();
                    break;
                }
                case 26: {
                    this.label = input.readString();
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
