/*
 * Label is a three-field message: a string key (field 1), an int32 version (field 2) and a string
 * note (field 3). Size computation and writing both skip empty strings and a zero version.
 * mergeFrom accepts fields in any order, and a later occurrence of a field overwrites an earlier
 * one.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Label extends MessageNano {
    public String key;
    public int version;
    public String note;

    public Label() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        int i = this.version;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        // Example: key "k" and version 1 with an empty note give 1 + 1 + 1 bytes for the key plus
        // 1 + 1 for the version, 5 bytes in all.
        return !this.note.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.note) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        int i = this.version;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        if (!this.note.equals("")) {
            output.writeString(3, this.note);
        }
        super.writeTo(output);
    }

    public Label clear() {
        this.key = "";
        this.version = 0;
        this.note = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Label mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    this.key = input.readString();
                } else if (tag == 16) {
                    this.version = input.readInt32();
                } else if (tag != 26) {
                    // Unknown fields are skipped. An end-group tag makes parseUnknownField return
                    // false, which ends the parse early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.note = input.readString();
                }
            } else {
                return this;
            }
        }
    }
}
