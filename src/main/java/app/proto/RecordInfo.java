/*
 * Encodes a record with three strings, a flag, a nested Item and an int64 timestamp. The field
 * numbers do not follow declaration order: timestamp is field 6 and enabled is field 4.
 * computeSerializedSize and writeTo list the fields by number, and both must keep that order in
 * step. Each default value (empty string, false, null, zero) is skipped on write and restored by
 * clear before decoding. A repeated nested detail entry merges into the existing instance, while
 * scalars take the last value seen.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class RecordInfo extends MessageNano {
    public String name;
    public String kind;
    public String label;
    public long timestamp;
    public boolean enabled;
    public Item detail;

    public RecordInfo() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!kind.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, kind);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
        }
        // Only true is written; a false flag costs nothing and decodes to false from clear.
        if (enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, enabled);
        }
        // detail is sized as a length-delimited message, so its own size is computed and cached
        // here before writeTo uses it.
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, detail);
        }
        // A timestamp of 1 adds 2 bytes. A negative timestamp adds 11, because the varint takes
        // all 10 bytes.
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, timestamp);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!kind.equals("")) {
            output.writeString(2, kind);
        }
        if (!label.equals("")) {
            output.writeString(3, label);
        }
        if (enabled) {
            output.writeBool(4, enabled);
        }
        if (detail != null) {
            output.writeMessage(5, detail);
        }
        if (timestamp != 0L) {
            output.writeInt64(6, timestamp);
        }
        super.writeTo(output);
    }

    public RecordInfo clear() {
        name = "";
        kind = "";
        label = "";
        timestamp = 0L;
        enabled = false;
        detail = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public RecordInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 marks the end of input and returns the merged record.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    name = input.readString();
                    continue;
                case 18:
                    kind = input.readString();
                    continue;
                case 26:
                    label = input.readString();
                    continue;
                // Tag 32 is field 4 as a varint; readBool treats any non-zero varint as true.
                case 32:
                    enabled = input.readBool();
                    continue;
                case 42:
                    if (detail == null) {
                        detail = new Item();
                    }
                    input.readMessage(detail);
                    continue;
                case 48:
                    timestamp = input.readInt64();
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
