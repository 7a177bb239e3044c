/*
 * Holds three strings and five integers (two int32, three int64) on wire fields 1 through 8, and
 * converts them to and from protobuf bytes through the nano runtime. Each field is omitted when it
 * holds its default of zero or the empty string, so a freshly cleared Record serializes to no
 * bytes. The size pass and writeTo test the fields in the same order, which keeps the computed
 * size equal to what is written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Record extends MessageNano {

    // proto fields
    public String title;
    public int count;
    /**
     * The field named size is separate from the local variable size in computeSerializedSize,
     * which is why that method reads it as this.size.
     */
    public int size;
    public long timestamp;
    public String summary;
    public long total;
    public String owner;
    public long updated;

    public Record() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // title, summary and owner must be non-null here. clear sets all three to the empty
        // string, which is skipped.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        // int32 values are varints: 300 takes two bytes plus a one-byte tag, while any negative
        // value takes ten bytes.
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
        }
        if (this.size != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.size);
        }
        // int64 fields use the same varint encoding, so a timestamp below 128 fits in one byte
        // after its tag.
        if (this.timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
        }
        if (!this.summary.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.summary);
        }
        if (this.total != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.total);
        }
        if (!this.owner.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.owner);
        }
        if (this.updated != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.updated);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        if (this.size != 0) {
            output.writeInt32(3, this.size);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(4, this.timestamp);
        }
        if (!this.summary.equals("")) {
            output.writeString(5, this.summary);
        }
        if (this.total != 0L) {
            output.writeInt64(6, this.total);
        }
        if (!this.owner.equals("")) {
            output.writeString(7, this.owner);
        }
        if (this.updated != 0L) {
            output.writeInt64(8, this.updated);
        }
        // The base writeTo adds nothing, so the output ends with field 8.
        super.writeTo(output);
    }

    public Record clear() {
        this.title = "";
        this.count = 0;
        this.size = 0;
        this.timestamp = 0L;
        this.summary = "";
        this.total = 0L;
        this.owner = "";
        this.updated = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.title = input.readString();
                    break;
                }
                // Tags 16, 24, 32, 48 and 64 are the varint fields 2, 3, 4, 6 and 8 (field<<3 |
                // 0).
                case 16: {
                    this.count = input.readInt32();
                    break;
                }
                case 24: {
                    this.size = input.readInt32();
                    break;
                }
                case 32: {
                    this.timestamp = input.readInt64();
                    break;
                }
                // Tag 42 is field 5, summary, a length-delimited string (5<<3 | 2). A repeated
                // occurrence overwrites the earlier value.
                case 42: {
                    this.summary = input.readString();
                    break;
                }
                case 48: {
                    this.total = input.readInt64();
                    break;
                }
                case 58: {
                    this.owner = input.readString();
                    break;
                }
                case 64: {
                    this.updated = input.readInt64();
                    break;
                }
                default:
                    // Unknown fields are skipped. An end-group tag returns false and ends the
                    // merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
