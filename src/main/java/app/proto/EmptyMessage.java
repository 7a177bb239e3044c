/*
 * Protobuf nano message with no fields: mergeFrom reads and discards every field until the end of
 * input (tag 0) or until parseUnknownField reports a stop, and writes nothing beyond what the base
 * class writes.
 */
package app.proto;

import java.io.IOException;

/**
 * Empty message.
 */

public final class EmptyMessage extends com.google.protobuf.nano.MessageNano {
    public EmptyMessage() {
        super();

        clear();
    }

    public EmptyMessage clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public EmptyMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
