/*
 * Carries one text string as protobuf field 1 and converts it to and from binary form through the
 * nano runtime. An empty text produces zero bytes, and parsing keeps the last text it sees.
 */
package app.proto;

import java.io.IOException;

public final class StringMessage extends com.google.protobuf.nano.MessageNano {

    public String text;

    public StringMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // text must stay non-null, because equals is called on it. The same check guards writeTo,
        // so the computed size and the output agree.
        if (!text.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, text);
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        super.writeTo(output);
    }

    public StringMessage clear() {
        // clear is the only place that gives text its starting value, and the constructor relies
        // on it.
        text = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public StringMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    text = input.readString();
                    break;
                default:
                    // Unrecognized fields are skipped and dropped, since no unknown-field storage
                    // is kept here.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
