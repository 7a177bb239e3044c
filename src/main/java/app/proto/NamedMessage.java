/*
 * Protobuf nano message that pairs a string title (field 1) with an optional nested Document
 * (field 2). The size and writeTo both skip an empty title and a null child, and mergeFrom reads
 * fields until the end of input.
 */
package app.proto;

import java.io.IOException;

/**
 * Message that contains another document.
 */

public final class NamedMessage extends com.google.protobuf.nano.MessageNano {
    /**
     * Kept non-null: the size and write paths call title.equals, so a null title throws
     * NullPointerException; clear sets it to an empty string.
     */
    public String title;
    public Document child;

    public NamedMessage() {
        super();

        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // For example, the title "abc" adds 5 bytes: 1 tag byte, 1 length byte and three UTF-8
        // bytes.
        if (!this.title.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (this.child != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, this.child);
        }
        return size;
    }

    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (this.child != null) {
            output.writeMessage(2, this.child);
        }
        super.writeTo(output);
    }

    public NamedMessage clear() {
        this.title = "";
        this.child = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public NamedMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.title = input.readString();
                    break;
                }
                // Tag 18 is (2 << 3) | 2; a second child field merges into the existing Document
                // instead of replacing it.
                case 18: {
                    if (this.child == null) {
                        this.child = new Document();
                    }
                    input.readMessage(this.child);
                    break;
                }
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
