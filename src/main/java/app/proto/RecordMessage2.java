/*
 * Describes a record with text fields, a list of FlagMessage entries, two int64 values, two flags
 * and an optional ItemBatch, and converts it to and from protobuf binary form through the nano
 * runtime. Fields travel under numbers 1 to 3 and 5 to 11. computeSerializedSize and writeTo both
 * visit them in ascending number, with detail last, using matching default checks so the
 * precomputed size equals what is written. mergeFrom overwrites scalars, appends parsed entries to
 * the existing array, and merges repeated detail occurrences into one instance.
 */
package app.proto;

import java.io.IOException;

public final class RecordMessage2 extends com.google.protobuf.nano.MessageNano {

    public String title;
    public String subtitle;
    public String author;
    /**
     * Null means absent: it is left off the wire, and parsing creates it only when field 11
     * appears.
     */
    public ItemBatch detail;
    /**
     * Non-null after clear. Parsing appends to it, so call clear first to replace the list instead
     * of extending it.
     */
    public FlagMessage[] entries;
    public long createdAt;
    public long updatedAt;
    public String summary;
    public boolean published;
    public boolean archived;

    public RecordMessage2() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!title.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (!subtitle.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, subtitle);
        }
        if (!author.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, author);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                FlagMessage element = entries[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        // Non-zero int64 values are written as varints. A value of 300 takes 2 bytes plus 1 tag
        // byte.
        if (createdAt != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, createdAt);
        }
        if (updatedAt != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, updatedAt);
        }
        if (!summary.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, summary);
        }
        // Only true is written, as a tag plus one byte, so false and absent read back the same.
        if (published) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, published);
        }
        if (archived) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, archived);
        }
        // detail is sized and written last although it is declared earlier, which keeps the output
        // in ascending field-number order. A non-null detail is written even when it holds only
        // defaults.
        if (detail != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(11, detail);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (!subtitle.equals("")) {
            output.writeString(2, subtitle);
        }
        if (!author.equals("")) {
            output.writeString(3, author);
        }
        if (entries != null && entries.length > 0) {
            for (int i = 0; i < entries.length; i++) {
                FlagMessage element = entries[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (createdAt != 0L) {
            output.writeInt64(6, createdAt);
        }
        if (updatedAt != 0L) {
            output.writeInt64(7, updatedAt);
        }
        if (!summary.equals("")) {
            output.writeString(8, summary);
        }
        if (published) {
            output.writeBool(9, published);
        }
        if (archived) {
            output.writeBool(10, archived);
        }
        if (detail != null) {
            output.writeMessage(11, detail);
        }
        super.writeTo(output);
    }

    public RecordMessage2 clear() {
        title = "";
        subtitle = "";
        author = "";
        detail = null;
        entries = FlagMessage.emptyArray();
        createdAt = 0L;
        updatedAt = 0L;
        summary = "";
        published = false;
        archived = false;
        // Forces the next size request to recompute from the cleared fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public RecordMessage2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    title = input.readString();
                    break;
                case 18:
                    subtitle = input.readString();
                    break;
                case 26:
                    author = input.readString();
                    break;
                case 42:
                    // Counts the consecutive field-5 entries ahead and rewinds, so the array grows
                    // once per run. For example, 1 existing entry plus a run of 2 gives a 3-slot
                    // array, with the old entry kept in slot 0.
                    int length = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int oldLength = entries == null ? 0 : entries.length;
                    int newLength = length + oldLength;
                    FlagMessage[] newArray = new FlagMessage[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(entries, 0, newArray, 0, oldLength);
                    }
                    // every element but the last is followed by the repeated field's tag
                    while (oldLength < newLength - 1) {
                        newArray[oldLength] = new FlagMessage();
                        input.readMessage(newArray[oldLength]);
                        // Consumes the tag that starts the next entry. The final entry below skips
                        // this step because the tag after it belongs to the outer loop.
                        input.readTag();
                        oldLength++;
                    }
                    newArray[oldLength] = new FlagMessage();
                    input.readMessage(newArray[oldLength]);
                    entries = newArray;
                    break;
                // Tags 48 and 56 are fields 6 and 7, and 72 and 80 are fields 9 and 10, all
                // varints. Tags 66 and 90 are fields 8 and 11, length-delimited.
                case 48:
                    createdAt = input.readInt64();
                    break;
                case 56:
                    updatedAt = input.readInt64();
                    break;
                case 66:
                    summary = input.readString();
                    break;
                case 72:
                    published = input.readBool();
                    break;
                case 80:
                    archived = input.readBool();
                    break;
                case 90:
                    // A second field-11 occurrence is merged into the existing ItemBatch instead
                    // of replacing it. A new instance is made only when none exists yet.
                    if (detail == null) {
                        detail = new ItemBatch();
                    }
                    input.readMessage(detail);
                    break;
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
