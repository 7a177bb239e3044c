/*
 * Holds a profile name (field 1) and an optional nested Document (field 2), and converts them to
 * and from the protobuf nano wire format. Size and write skip an empty name and a null details
 * alike. mergeFrom overwrites name with each occurrence but merges repeated details records into
 * one Document instance.
 */
package app.proto;

public final class ProfileMessage
        extends com.google.protobuf.nano.MessageNano {

    public String name;

    public Document details;

    public ProfileMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        // An empty name is omitted, and parsing leaves clear()'s default of "" in place, so empty
        // and absent look the same.
        if (!this.name.equals("")) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.name);
        }
        if (this.details != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(2, this.details);
        }
        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.details != null) {
            output.writeMessage(2, this.details);
        }
        super.writeTo(output);
    }

    public ProfileMessage clear() {
        name = "";
        details = null;
        // Setting -1 invalidates the cached size after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public ProfileMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:

                    return this;
                default: {
                    // Unknown tags are skipped. A false result ends parsing with the fields read
                    // so far.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {

                        return this;
                    }
                    break;
                }
                case 10: {
                    name = input.readString();

                    break;
                }
                case 18: {
                    // A second field-2 record merges into the Document from the first instead of
                    // replacing it.
                    if (this.details == null) {
                        this.details = new Document();
                    }
                    input.readMessage(this.details);

                    break;
                }
            }
        }
    }

}
