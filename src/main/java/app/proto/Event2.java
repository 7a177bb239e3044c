/*
 * Event2 encodes an event with a title, an Item header, a timestamp, a Document payload and a
 * oneof body that holds either a Group (field 3) or a Catalog (field 4). The body lives in one
 * Object slot whose field number sits in bodyCase_, so writeTo and computeSerializedSize emit at
 * most one body field, and their casts rely on bodyCase_ matching the stored object's type. Fields
 * are written in field-number order and defaults are skipped. mergeFrom overwrites scalars, merges
 * into existing sub-messages and switches the body case when a different oneof member arrives.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Event2 extends MessageNano {
    public String title;
    public Item header;
    public long timestamp;
    public Document payload;
    // Field number of the set oneof member (3 or 4), 0 if none
    private int bodyCase_ = 0;
    private Object body_;

    public Event2() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        Item item = this.header;
        if (item != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, item);
        }
        // The cast holds because mergeFrom stores a Group only when it sets case 3 and a Catalog
        // only for case 4. When bodyCase_ is 0, both blocks are skipped.
        if (this.bodyCase_ == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) this.body_);
        }
        if (this.bodyCase_ == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) this.body_);
        }
        long j = this.timestamp;
        if (j != 0) {
            // A zero timestamp is omitted. A negative value costs ten varint bytes because int64
            // is not zigzag-encoded.
            size += CodedOutputByteBufferNano.computeInt64Size(5, j);
        }
        Document document = this.payload;
        return document != null ? size + CodedOutputByteBufferNano.computeMessageSize(6, document) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        Item item = this.header;
        if (item != null) {
            output.writeMessage(2, item);
        }
        if (this.bodyCase_ == 3) {
            output.writeMessage(3, (MessageNano) this.body_);
        }
        if (this.bodyCase_ == 4) {
            output.writeMessage(4, (MessageNano) this.body_);
        }
        long j = this.timestamp;
        if (j != 0) {
            output.writeInt64(5, j);
        }
        Document document = this.payload;
        if (document != null) {
            output.writeMessage(6, document);
        }
        super.writeTo(output);
    }

    public Event2 clear() {
        this.title = "";
        this.header = null;
        this.payload = null;
        this.timestamp = 0;
        // Resets the oneof so that a cleared message carries no body.
        clearOneof();
        this.cachedSize = -1;
        return this;
    }

    public Event2 clearOneof() {
        this.bodyCase_ = 0;
        this.body_ = null;
        return this;
    }

    @Override
    public Event2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    this.title = input.readString();
                } else if (tag == 18) {
                    if (this.header == null) {
                        this.header = new Item();
                    }
                    input.readMessage(this.header);
                } else if (tag == 26) {
                    // If the body already holds a Group, the new data is merged into it. Any other
                    // case, including a Catalog, is discarded for a fresh Group, so the last oneof
                    // member on the wire wins.
                    if (this.bodyCase_ != 3) {
                        this.body_ = new Group();
                    }
                    input.readMessage((MessageNano) this.body_);
                    this.bodyCase_ = 3;
                } else if (tag == 34) {
                    if (this.bodyCase_ != 4) {
                        this.body_ = new Catalog();
                    }
                    input.readMessage((MessageNano) this.body_);
                    this.bodyCase_ = 4;
                } else if (tag == 40) {
                    this.timestamp = input.readInt64();
                } else if (tag != 50) {
                    // Unrecognised tags are skipped. parseUnknownField returns false on an
                    // end-group tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    if (this.payload == null) {
                        this.payload = new Document();
                    }
                    input.readMessage(this.payload);
                }
            } else {
                return this;
            }
        }
    }
}
