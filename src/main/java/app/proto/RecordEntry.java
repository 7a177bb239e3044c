/*
 * Holds a flat protobuf nano message of two strings, one nested Item and three int32 values,
 * numbered 1 to 6. Fields equal to their defaults (empty string, null, 0) are neither counted by
 * computeSerializedSize nor written by writeTo, and both methods test the same conditions so the
 * size matches the bytes. mergeFrom reads tags back into the fields, with a later value of a
 * scalar field replacing an earlier one and repeated detail entries merging into one Item.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class RecordEntry extends MessageNano {
    /**
     * label and note must not be null when sizing or writing, because equals is called on them;
     * reset sets both to the empty string.
     */
    public String label;
    public Item detail;
    public int startIndex;
    public int endIndex;
    public String note;
    public int priority;

    public RecordEntry() {
        reset();
    }

    public static RecordEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RecordEntry(), data);
    }

    /**
     * Each int32 field costs one tag byte plus its varint; a negative value is sign-extended to
     * ten bytes, so priority = -1 adds 11 bytes.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
        }
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
        }
        if (startIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, startIndex);
        }
        if (endIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, endIndex);
        }
        if (!note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, note);
        }
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (!label.equals("")) {
            out.writeString(1, label);
        }
        if (detail != null) {
            out.writeMessage(2, detail);
        }
        if (startIndex != 0) {
            out.writeInt32(3, startIndex);
        }
        if (endIndex != 0) {
            out.writeInt32(4, endIndex);
        }
        if (!note.equals("")) {
            out.writeString(5, note);
        }
        if (priority != 0) {
            out.writeInt32(6, priority);
        }
        super.writeTo(out);
    }

    /**
     * Restores every field to its default and marks the cached size stale with -1.
     */
    public RecordEntry reset() {
        label = "";
        detail = null;
        startIndex = 0;
        endIndex = 0;
        note = "";
        priority = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public RecordEntry mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    label = in.readString();
                    break;
                case 18:
                    // A second detail entry in the same input merges into the Item already read
                    // instead of replacing it.
                    if (detail == null) {
                        detail = new Item();
                    }
                    in.readMessage(detail);
                    break;
                // Tag 24 is field 3 with wire type 0 (varint), unlike the string and message tags,
                // which carry wire type 2.
                case 24:
                    startIndex = in.readInt32();
                    break;
                case 32:
                    endIndex = in.readInt32();
                    break;
                case 42:
                    note = in.readString();
                    break;
                case 48:
                    priority = in.readInt32();
                    break;
                // Unknown tags are skipped; a false result, from an end-group tag, ends parsing
                // with the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
