/*
 * Carries an event record with two strings, two int64 times, optional nested messages, a note, a
 * repeated list of FlagMessage and a body. The body is either a LabelledItems or a
 * ContainerMessage2, and the message converts to and from the protobuf nano wire format. The body
 * lives in one Object field whose type is given by valueCase. The getters cast only when the case
 * matches, and mergeFrom switches the case as it reads. computeSerializedSize and writeTo walk
 * fields 1 to 10 in the same order under the same conditions, which keeps the computed size equal
 * to the bytes written.
 */
package app.proto;

public final class EventMessage
        extends com.google.protobuf.nano.MessageNano {

    public String id;

    public Item meta;

    public String label;

    public FlagMessage[] items;

    public StringPairMessage extra;

    public long createdAt;

    public long updatedAt;

    public String note;

    // oneof body: case 7 holds a LabelledItems, case 8 a ContainerMessage2
    private Object value;
    /**
     * 0 means no body is set. 7 and 8 are the field numbers whose message value holds, and every
     * reader checks this number before casting value.
     */
    private int valueCase = 0;

    public EventMessage() {
        clear();
    }

    /**
     * Resets both halves of the oneof together, so value never holds a message without its case
     * number.
     */
    public EventMessage clearValueCase() {
        valueCase = 0;
        value = null;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        if (!this.id.equals("")) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.id);
        }
        if (this.meta != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(2, this.meta);
        }
        if (!this.label.equals("")) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, this.label);
        }
        if (this.createdAt != 0L) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(4, this.createdAt);
        }
        if (this.updatedAt != 0L) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(5, this.updatedAt);
        }
        if (this.extra != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(6, this.extra);
        }
        // At most one of these two branches adds size, because valueCase holds a single number.
        if (this.valueCase == 7) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(7, (LabelledItems) this.value);
        }
        if (this.valueCase == 8) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(8, (ContainerMessage2) this.value);
        }
        if (!this.note.equals("")) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(9, this.note);
        }
        // Null elements in items are skipped here and in writeTo alike, so they never reach the
        // wire. A list of three with one null writes two field-10 records.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                FlagMessage element = this.items[i];
                if (element != null) {
                    computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(10, element);
                }
            }
        }
        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.id.equals("")) {
            output.writeString(1, this.id);
        }
        if (this.meta != null) {
            output.writeMessage(2, this.meta);
        }
        if (!this.label.equals("")) {
            output.writeString(3, this.label);
        }
        if (this.createdAt != 0L) {
            output.writeInt64(4, this.createdAt);
        }
        if (this.updatedAt != 0L) {
            output.writeInt64(5, this.updatedAt);
        }
        if (this.extra != null) {
            output.writeMessage(6, this.extra);
        }
        if (this.valueCase == 7) {
            output.writeMessage(7, (LabelledItems) this.value);
        }
        if (this.valueCase == 8) {
            output.writeMessage(8, (ContainerMessage2) this.value);
        }
        if (!this.note.equals("")) {
            output.writeString(9, this.note);
        }
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                FlagMessage element = this.items[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Resets items to the shared empty array rather than to null. The serialisers also accept null
     * through their length checks.
     */
    public EventMessage clear() {
        id = "";
        meta = null;
        label = "";
        extra = null;
        createdAt = 0L;
        updatedAt = 0L;
        note = "";
        items = FlagMessage.emptyArray();
        clearValueCase();
        cachedSize = -1;
        return this;
    }

    /**
     * Returns null both when no body is set and when the body is the ContainerMessage2 variant.
     */
    public LabelledItems getTextBody() {
        return (this.valueCase == 7) ? (LabelledItems) this.value : null;
    }


    /**
     * Returns null unless the body read or set last was field 8.
     */
    public ContainerMessage2 getBinaryBody() {
        return (this.valueCase == 8) ? (ContainerMessage2) this.value : null;
    }


    @Override
    public EventMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:

                    return this;
                default: {
                    // Unknown tags are skipped. A false result ends parsing early with the fields
                    // read so far.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {

                        return this;
                    }
                    break;
                }
                case 10: {
                    id = input.readString();

                    break;
                }
                case 18: {
                    if (this.meta == null) {
                        this.meta = new Item();
                    }
                    input.readMessage(this.meta);

                    break;
                }
                case 26: {
                    label = input.readString();

                    break;
                }
                case 50: {
                    if (this.extra == null) {
                        this.extra = new StringPairMessage();
                    }
                    input.readMessage(this.extra);

                    break;
                }
                // If the body is unset or a ContainerMessage2, it is replaced by a fresh
                // LabelledItems, dropping the other variant. If it is already a LabelledItems, the
                // new bytes are merged into it.
                case 58: {
                    if (this.valueCase != 7) {
                        this.value = new LabelledItems();
                    }
                    input.readMessage((LabelledItems) this.value);
                    this.valueCase = 7;

                    break;
                }
                case 66: {
                    // Same rule as field 7, with the roles swapped: switching from case 7 discards
                    // the LabelledItems body.
                    if (this.valueCase != 8) {
                        this.value = new ContainerMessage2();
                    }
                    input.readMessage((ContainerMessage2) this.value);
                    this.valueCase = 8;

                    break;
                }
                case 74: {
                    note = input.readString();

                    break;
                }
                case 82: {
                    // The library counts this element plus the directly following elements with
                    // tag 82, then rewinds, so the array is sized once. With 2 items already held
                    // and 3 incoming, the new array has 5 slots and indices 2 to 4 are filled.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 82);
                    int i = this.items == null ? 0 : this.items.length;
                    FlagMessage[] newArray =
                            new FlagMessage[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // tag 82, which the count has already found.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FlagMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();

                    }

                    // The last element is read outside the loop, so the tag after it is left for
                    // the outer readTag to dispatch.
                    newArray[i] = new FlagMessage();
                    input.readMessage(newArray[i]);
                    this.items = newArray;

                    break;
                }
                // Tags 32 and 40 are fields 4 and 5 with varint wire type. Their place in the
                // switch does not matter, because the case is chosen by value.
                case 32: {
                    createdAt = input.readInt64();

                    break;
                }
                case 40: {
                    updatedAt = input.readInt64();

                    break;
                }
            }
        }
    }

}
