/*
 * Encodes and decodes a flat protobuf-nano message of two strings, key and value (fields 1 and 2),
 * and an int64 timestamp (field 3). Default values ("" and 0) are left off the wire, by the same
 * tests in computeSerializedSize and writeTo, and mergeFrom overwrites each field it reads.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Receipt extends MessageNano {
    public String key;
    public String value;
    public long timestamp;

    public Receipt() {
        clear();
    }

    /**
     * Parses a whole byte array into a new Receipt; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Receipt parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Receipt(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int out = super.computeSerializedSize();
        if (!this.key.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (!this.value.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            // A timestamp of 0 adds nothing; a negative value takes ten bytes as a sign-extended
            // varint.
            return out + CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
        }
        return out;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            output.writeInt64(3, timestamp);
        }
        super.writeTo(output);
    }

    public Receipt clear() {
        this.key = "";
        this.value = "";
        this.timestamp = 0;
        // -1 marks the cached size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Receipt mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int wireTag = input.readTag();
            if (wireTag == 0) {
                return this;
            }
            if (wireTag != 10) {
                if (wireTag != 18) {
                    // Tag 24 is field 3 as a varint (3 << 3 | 0); tags 10 and 18 are the two
                    // length-delimited strings.
                    if (wireTag != 24) {
                        if (!WireFormatNano.parseUnknownField(input, wireTag)) {
                            return this;
                        }
                    } else {
                        this.timestamp = input.readInt64();
                    }
                } else {
                    this.value = input.readString();
                }
            } else {
                this.key = input.readString();
            }
        }
    }
}
