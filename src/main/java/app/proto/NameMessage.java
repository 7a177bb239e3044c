/*
 * Wraps a single name string as protobuf field 1, converted through the nano runtime. An empty
 * name is neither counted nor written, and parsing keeps the last name it sees.
 */
package app.proto;

import java.io.IOException;

public final class NameMessage extends com.google.protobuf.nano.MessageNano {

    public String name;

    public NameMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // name = "abc" adds 5 bytes: one tag byte, one length byte and three UTF-8 bytes. name
        // must be non-null, because equals is called on it here and in writeTo.
        if (!name.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        super.writeTo(output);
    }

    public NameMessage clear() {
        name = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public NameMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    name = input.readString();
                    break;
                default:
                    // Other tags are skipped, and a false return ends the parse.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
