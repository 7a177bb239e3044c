/*
 * Holds a name, three int32 numbers and a unit string, and maps them to and from protobuf fields 1
 * to 5 through the nano runtime. computeSerializedSize and writeTo apply the same is-default
 * checks in the same field order, so the precomputed size equals the bytes written. mergeFrom
 * overwrites each field whenever its tag appears, until the input ends.
 */
package app.proto;

import java.io.IOException;

public final class DetailedMessage extends com.google.protobuf.nano.MessageNano {

    public String name;
    public int minimum;
    public int maximum;
    public int step;
    public String unit;

    public DetailedMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        // Zero is the default for all three numbers and is not written. A value of 0 therefore
        // reads back as 0 only because clear set it, not because it was on the wire.
        if (minimum != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, minimum);
        }
        if (maximum != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, maximum);
        }
        if (step != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, step);
        }
        if (!unit.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, unit);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (minimum != 0) {
            output.writeInt32(2, minimum);
        }
        if (maximum != 0) {
            output.writeInt32(3, maximum);
        }
        if (step != 0) {
            output.writeInt32(4, step);
        }
        if (!unit.equals("")) {
            output.writeString(5, unit);
        }
        super.writeTo(output);
    }

    /**
     * Resets every field to the value that means absent on the wire and marks the cached size
     * stale. The constructor calls this so that no string starts out null.
     */
    public DetailedMessage clear() {
        name = "";
        minimum = 0;
        maximum = 0;
        step = 0;
        unit = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public DetailedMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    name = input.readString();
                    break;
                // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints. Tag 42 is field 5,
                // length-delimited (5 * 8 + 2).
                case 16:
                    minimum = input.readInt32();
                    break;
                case 24:
                    maximum = input.readInt32();
                    break;
                case 32:
                    step = input.readInt32();
                    break;
                case 42:
                    unit = input.readString();
                    break;
                default:
                    // Unrecognized fields are skipped without being stored. A false result stops
                    // parsing.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
