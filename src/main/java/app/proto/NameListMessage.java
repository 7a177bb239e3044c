/*
 * Couples an optional RecordMessage2 root (field 1) with a repeated list of strings (field 2),
 * converting both to and from the protobuf nano wire format. parseFrom decodes a byte array into a
 * fresh cleared instance. mergeFrom appends names read from the wire to those already held. Size
 * computation and writing both ignore null entries in names, so they are dropped on a round trip.
 */
package app.proto;

public final class NameListMessage
        extends com.google.protobuf.nano.MessageNano {

    public RecordMessage2 root;

    public String[] names;

    public NameListMessage() {
        clear();
    }

    public static NameListMessage parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano
                .mergeFrom(new NameListMessage(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        if (this.root != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, this.root);
        }
        if (this.names != null && this.names.length > 0) {
            // String bodies are summed without tags first, so the tag cost can be added once per
            // counted element.
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < this.names.length; i++) {
                String element = this.names[i];
                if (element != null) {
                    dataCount++;
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            // Tag 18 fits in one varint byte. Example: names {"ab", null, "c"} give dataSize 3 + 2
            // = 5 (length byte plus characters) and dataCount 2, adding 7 in all.
            computedSize += dataSize;
            // one tag byte per non-null element
            computedSize += 1 * dataCount;
        }
        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.root != null) {
            output.writeMessage(1, this.root);
        }
        if (this.names != null && this.names.length > 0) {
            for (int i = 0; i < this.names.length; i++) {
                String element = this.names[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    public NameListMessage clear() {
        root = null;
        // Uses the library's shared empty string array, so names is never null after clear().
        names = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public NameListMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:

                    return this;
                default: {
                    // Unknown tags are skipped. A false result stops parsing and returns what has
                    // been read.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {

                        return this;
                    }
                    break;
                }
                case 10: {
                    // Repeated field-1 records merge into one root instance.
                    if (this.root == null) {
                        this.root = new RecordMessage2();
                    }
                    input.readMessage(this.root);

                    break;
                }
                case 18: {
                    // Counts consecutive field-2 records from here and rewinds. With 1 name
                    // already held and 2 incoming, the array grows to 3 and indices 1 and 2 are
                    // filled.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = this.names == null ? 0 : this.names.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.names, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        // Consumes the next tag 18, which the count has already found, before the
                        // next string is read.
                        input.readTag();
                    }

                    // The last string is read outside the loop, so the tag after it goes to the
                    // outer readTag.
                    newArray[i] = input.readString();
                    this.names = newArray;

                    break;
                }
            }
        }
    }
}
