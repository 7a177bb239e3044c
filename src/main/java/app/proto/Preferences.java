/*
 * Preferences is a message of five scalar string and int fields plus a repeated list of
 * RecordMessage entries in field 4. computeSerializedSize and writeTo walk the fields in
 * field-number order with the same skip rules (empty strings, a zero count and null array
 * elements), so the size matches the output byte for byte. mergeFrom overwrites scalar fields with
 * the last value seen and appends each run of field-4 entries to items, so parsing a concatenation
 * of two encodings joins their item lists.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Preferences extends MessageNano {
    public String name;
    public String value;
    public int count;
    public RecordMessage[] items;
    public String description;
    public String tag;

    public Preferences() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        int i = this.count;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, i);
        }
        RecordMessage[] recordMessageArr = this.items;
        // A null or empty items array contributes nothing. Null elements inside it are skipped one
        // by one, which matches writeTo.
        if (recordMessageArr != null && recordMessageArr.length > 0) {
            int i2 = 0;
            while (true) {
                RecordMessage[] recordMessageArr2 = this.items;
                if (i2 >= recordMessageArr2.length) {
                    break;
                }
                RecordMessage recordMessage = recordMessageArr2[i2];
                if (recordMessage != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, recordMessage);
                }
                i2++;
            }
        }
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.description);
        }
        return !this.tag.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.tag) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        int i = this.count;
        if (i != 0) {
            output.writeInt32(3, i);
        }
        RecordMessage[] recordMessageArr = this.items;
        if (recordMessageArr != null && recordMessageArr.length > 0) {
            int i2 = 0;
            while (true) {
                RecordMessage[] recordMessageArr2 = this.items;
                if (i2 >= recordMessageArr2.length) {
                    break;
                }
                RecordMessage recordMessage = recordMessageArr2[i2];
                if (recordMessage != null) {
                    output.writeMessage(4, recordMessage);
                }
                i2++;
            }
        }
        if (!this.description.equals("")) {
            output.writeString(5, this.description);
        }
        if (!this.tag.equals("")) {
            output.writeString(6, this.tag);
        }
        super.writeTo(output);
    }

    public Preferences clear() {
        this.name = "";
        this.value = "";
        this.description = "";
        this.count = 0;
        this.tag = "";
        // Callers may still set items to null; the size, write and merge paths all check for that
        // case.
        this.items = RecordMessage.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Preferences mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10, 18 and 42 are the length-delimited strings for fields 1, 2 and 5, and
                // tag 24 is the varint count in field 3.
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 18) {
                    this.value = input.readString();
                } else if (tag == 24) {
                    this.count = input.readInt32();
                } else if (tag == 34) {
                    // Appends the run of consecutive repeated entries to the existing array
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // Example: items of length 1 followed by a run of 2 gives a 3-slot array. Slot
                    // 0 is copied, slot 1 is read in the loop and slot 2 by the final read.
                    RecordMessage[] newArray = new RecordMessage[(arrayLength + (this.items == null ? 0 : this.items.length))];
                    if (this.items != null) {
                        System.arraycopy(this.items, 0, newArray, 0, this.items.length);
                    }
                    int i = this.items == null ? 0 : this.items.length;
                    // Every element but the last is followed by one more input.readTag() call. The last
                    // is not, so the outer loop's own call picks up whatever follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new RecordMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new RecordMessage();
                    input.readMessage(newArray[i]);
                    // Assigned only after the whole run parses, so an IOException leaves the old
                    // items array unchanged.
                    this.items = newArray;
                } else if (tag == 42) {
                    this.description = input.readString();
                } else if (tag != 50) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Tag 50 is field 6. The local int named tag shadows the field, so this.tag is
                    // needed here.
                    this.tag = input.readString();
                }
            } else {
                return this;
            }
        }
    }
}
