/*
 * Holds up to five Record sub-messages on wire fields 1 through 5 and converts them to and from
 * protobuf bytes through the nano runtime. A Record field is present only when it is non-null, and
 * a null field adds nothing to the size or the output. computeSerializedSize and writeTo test the
 * fields in the same field-number order, so the size reported matches the bytes written. mergeFrom
 * reads tags until input ends and creates each Record the first time its field appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Bundle2 extends MessageNano {

    // proto fields
    public Record tertiary;
    /**
     * This is wire field 1. Declaration order here differs from field-number order, and
     * serialization follows the field numbers.
     */
    public Record primary;
    public Record fifth;
    public Record fourth;
    public Record secondary;

    public Bundle2() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        // The base MessageNano count is zero. Each present Record adds its tag byte, a length
        // varint and its own serialized size.
        int size = super.computeSerializedSize();
        if (this.primary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
        }
        if (this.secondary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.secondary);
        }
        if (this.tertiary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.tertiary);
        }
        if (this.fourth != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.fourth);
        }
        if (this.fifth != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.fifth);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.primary != null) {
            output.writeMessage(1, this.primary);
        }
        if (this.secondary != null) {
            output.writeMessage(2, this.secondary);
        }
        if (this.tertiary != null) {
            output.writeMessage(3, this.tertiary);
        }
        if (this.fourth != null) {
            output.writeMessage(4, this.fourth);
        }
        if (this.fifth != null) {
            output.writeMessage(5, this.fifth);
        }
        // The base writeTo writes nothing, so calling it last keeps the output in field order 1 to
        // 5.
        super.writeTo(output);
    }

    public Bundle2 clear() {
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.fourth = null;
        this.fifth = null;
        // -1 marks the cached size as stale, so the next getSerializedSize recomputes it after the
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge normally.
                case 0:
                    return this;
                // Tag 10 is field 1 shifted left three bits with wire type 2 (length-delimited):
                // 1<<3 | 2 = 10. Tags 18, 26, 34 and 42 map to fields 2 to 5 the same way.
                case 10: {
                    // Reusing an existing Record means a repeated field, or a merge into an
                    // already filled Bundle2, merges into the old value instead of replacing it.
                    if (this.primary == null) {
                        this.primary = new Record();
                    }
                    input.readMessage(this.primary);
                    break;
                }
                case 18: {
                    if (this.secondary == null) {
                        this.secondary = new Record();
                    }
                    input.readMessage(this.secondary);
                    break;
                }
                case 26: {
                    if (this.tertiary == null) {
                        this.tertiary = new Record();
                    }
                    input.readMessage(this.tertiary);
                    break;
                }
                case 34: {
                    if (this.fourth == null) {
                        this.fourth = new Record();
                    }
                    input.readMessage(this.fourth);
                    break;
                }
                case 42: {
                    if (this.fifth == null) {
                        this.fifth = new Record();
                    }
                    input.readMessage(this.fifth);
                    break;
                }
                default:
                    // Unknown fields are skipped and not kept. parseUnknownField returns false on
                    // an end-group tag, which also stops the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
