/*
 * Envelope2 is a protocol buffer message with an optional Document in field 1 and a string in
 * field 2, encoded and decoded by hand through the nano runtime. computeSerializedSize and writeTo
 * skip the same default values (a null header and empty text), so the computed size matches the
 * bytes written. mergeFrom reads tags until the input ends and merges into any header already
 * present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Envelope2 extends MessageNano {
    public Document header;
    public String text;

    public Envelope2() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Document document = this.header;
        if (document != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, document);
        }
        // Empty text adds nothing. Otherwise the size is the tag byte plus the length prefix plus
        // the UTF-8 bytes, so text "hi" with no header gives 1 + 1 + 2 = 4.
        return !this.text.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.text) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Document document = this.header;
        if (document != null) {
            output.writeMessage(1, document);
        }
        if (!this.text.equals("")) {
            output.writeString(2, this.text);
        }
        super.writeTo(output);
    }

    public Envelope2 clear() {
        this.header = null;
        this.text = "";
        // The value -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Envelope2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with wire type 2 (length-delimited). A header that already
                // exists is merged into rather than replaced.
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Document();
                    }
                    input.readMessage(this.header);
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.text = input.readString();
                }
            } else {
                return this;
            }
        }
    }
}
