/*
 * Holds a name, email and phone as string fields 1 to 3 and converts them to and from protobuf
 * wire bytes. Write and size both skip empty strings in the same field order, so the cached size
 * matches the bytes written. An omitted field decodes to the empty string set by clear. parseFrom
 * decodes a byte array into a new instance, throwing InvalidProtocolBufferNanoException on
 * malformed data.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TripleMessage extends MessageNano {
    public String name;
    public String email;
    public String phone;

    public TripleMessage() {
        clear();
    }

    /**
     * Each call starts from a fresh instance, so fields missing from data stay empty rather than
     * carrying over.
     */
    public static TripleMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return mergeFrom(new TripleMessage(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Strings are sized in UTF-8, so a non-ASCII name counts more bytes than it has chars.
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!email.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, email);
        }
        if (!phone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, phone);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!email.equals("")) {
            output.writeString(2, email);
        }
        if (!phone.equals("")) {
            output.writeString(3, phone);
        }
        super.writeTo(output);
    }

    public TripleMessage clear() {
        name = "";
        email = "";
        phone = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public TripleMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    name = input.readString();
                    continue;
                case 18:
                    email = input.readString();
                    continue;
                case 26:
                    phone = input.readString();
                    continue;
                default:
                    // An unknown field is skipped and parsing continues; a false result, returned
                    // at an end-group tag, stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
