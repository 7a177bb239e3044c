/*
 * Wraps one Event message (field 1) together with an int32 version (field 2) and handles their
 * protobuf encoding and decoding through the nano runtime. parseFrom is the byte-array entry
 * point: it builds a fresh Envelope and lets mergeFrom fill it, so the Event is created only when
 * field 1 appears.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Envelope extends MessageNano {

    // proto fields
    public Event event;
    public int version;

    public Envelope() {
        clear();
    }

    public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // A fresh instance is needed because mergeFrom adds to existing state instead of resetting
        // it. Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Envelope(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.event != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.event);
        }
        // A version of 0 is the default and is omitted. A negative version takes ten bytes as an
        // int32 varint.
        if (this.version != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.version);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.event != null) {
            output.writeMessage(1, this.event);
        }
        if (this.version != 0) {
            output.writeInt32(2, this.version);
        }
        super.writeTo(output);
    }

    public Envelope clear() {
        this.event = null;
        this.version = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.event == null) {
                        this.event = new Event();
                    }
                    input.readMessage(this.event);
                    break;
                }
                // Tag 16 is field 2 with wire type 0 (varint): 2<<3 | 0 = 16.
                case 16: {
                    this.version = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
