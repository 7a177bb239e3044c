/*
 * Holds six book-detail fields as a protobuf nano message and converts them to and from the wire
 * format. clear sets every field to its default, and both the constructor and decoding start from
 * that state. computeSerializedSize and writeTo skip the same default values, so an empty string
 * or zero edition is never sent and reads back as the default. The two methods must test the same
 * conditions in the same field order, or the cached size will not match the bytes written.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class DetailRecord extends MessageNano {
    public String title;
    public String author;
    public String publisher;
    public String isbn;
    public String url;
    public int edition;

    public DetailRecord() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class size, then each non-default field adds its tag plus payload.
        // For example, title "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        int size = super.computeSerializedSize();
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (!author.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, author);
        }
        if (!publisher.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, publisher);
        }
        if (!isbn.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, isbn);
        }
        if (!url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, url);
        }
        if (edition != 0) {
            // An edition of 3 costs 2 bytes: the tag plus a one-byte varint. A negative edition is
            // sign-extended and costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(6, edition);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Every string field must be non-null here, since equals is called on each; clear and
        // readString both leave them as strings.
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (!author.equals("")) {
            output.writeString(2, author);
        }
        if (!publisher.equals("")) {
            output.writeString(3, publisher);
        }
        if (!isbn.equals("")) {
            output.writeString(4, isbn);
        }
        if (!url.equals("")) {
            output.writeString(5, url);
        }
        if (edition != 0) {
            output.writeInt32(6, edition);
        }
        super.writeTo(output);
    }

    public DetailRecord clear() {
        title = "";
        author = "";
        publisher = "";
        isbn = "";
        url = "";
        edition = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public DetailRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is (field number << 3) | wire type, so 10 is field 1 length-delimited and
            // 48 is field 6 varint. Tag 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated occurrence of a scalar field simply overwrites the earlier one,
                    // so the last value on the wire wins.
                    title = input.readString();
                    continue;
                case 18:
                    author = input.readString();
                    continue;
                case 26:
                    publisher = input.readString();
                    continue;
                case 34:
                    isbn = input.readString();
                    continue;
                case 42:
                    url = input.readString();
                    continue;
                case 48:
                    edition = input.readInt32();
                    continue;
                default:
                    // Unrecognised fields are skipped and parsing goes on; false comes back on an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
