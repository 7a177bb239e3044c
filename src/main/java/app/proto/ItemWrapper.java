/*
 * Wraps a single optional ReportMetadata message as field 1, written only when payload is
 * non-null. Decoding creates the payload the first time it meets tag 10 and merges any later
 * occurrences into that same instance, so repeated entries combine rather than replace. clear
 * drops the payload and marks the cached size stale.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ItemWrapper extends MessageNano {
    public ReportMetadata payload;

    public ItemWrapper() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null payload contributes nothing, so an empty wrapper adds no bytes of its own beyond
        // the base size.
        if (payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (payload != null) {
            output.writeMessage(1, payload);
        }
        super.writeTo(output);
    }

    public ItemWrapper clear() {
        payload = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public ItemWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (payload == null) {
                        payload = new ReportMetadata();
                    }
                    input.readMessage(payload);
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
