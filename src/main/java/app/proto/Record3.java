/*
 * Record3 is a message that combines an Item sub-message with a string code, three int32 fields
 * and a boolean flag, and it adds a static parseFrom that decodes a whole byte array. Field
 * numbers do not follow declaration order: code is field 5 and enabled is field 6, while mode,
 * flags and level are fields 2 to 4. Encoding goes in field-number order and omits defaults.
 * mergeFrom reuses an existing info object and overwrites the other fields.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Record3 extends MessageNano {
    public Item info;
    public String code;
    public int mode;
    public int flags;
    public int level;
    public boolean enabled;

    public Record3() {
        clear();
    }

    public static Record3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Builds a fresh message and lets MessageNano.mergeFrom parse all of data into it.
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Record3(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Item item = this.info;
        if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
        int i = this.mode;
        // A zero mode is skipped. A negative one costs ten value bytes plus the tag byte.
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        int i2 = this.flags;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, i2);
        }
        int i3 = this.level;
        if (i3 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, i3);
        }
        if (!this.code.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.code);
        }
        boolean z = this.enabled;
        // A true flag costs two bytes, one for tag 48 and one for the value. False writes nothing,
        // so it cannot be told apart from an absent field.
        return z ? size + CodedOutputByteBufferNano.computeBoolSize(6, z) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Item item = this.info;
        if (item != null) {
            output.writeMessage(1, item);
        }
        int i = this.mode;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        int i2 = this.flags;
        if (i2 != 0) {
            output.writeInt32(3, i2);
        }
        int i3 = this.level;
        if (i3 != 0) {
            output.writeInt32(4, i3);
        }
        if (!this.code.equals("")) {
            output.writeString(5, this.code);
        }
        boolean z = this.enabled;
        if (z) {
            output.writeBool(6, z);
        }
        super.writeTo(output);
    }

    public Record3 clear() {
        this.info = null;
        this.code = "";
        this.mode = 0;
        this.flags = 0;
        this.level = 0;
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Record3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Merges into an existing info instead of replacing it, so the fields of a
                    // repeated occurrence combine with the earlier one.
                    if (this.info == null) {
                        this.info = new Item();
                    }
                    input.readMessage(this.info);
                } else if (tag == 16) {
                    this.mode = input.readInt32();
                } else if (tag == 24) {
                    this.flags = input.readInt32();
                } else if (tag == 32) {
                    this.level = input.readInt32();
                } else if (tag == 42) {
                    // Tag 42 is field 5, length-delimited. Tag 48 in the else branch below is
                    // field 6, a varint boolean.
                    this.code = input.readString();
                } else if (tag != 48) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.enabled = input.readBool();
                }
            } else {
                return this;
            }
        }
    }
}
