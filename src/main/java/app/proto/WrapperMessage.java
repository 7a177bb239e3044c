/*
 * Protobuf nano message holding one optional Document in field 1. A null document adds nothing to
 * the size or the output, and mergeFrom reads until the end of input.
 */
package app.proto;

import java.io.IOException;

/**
 * Wrapper message that contains a {@link Document}.
 */

public final class WrapperMessage extends com.google.protobuf.nano.MessageNano {
    public Document wrapped;

    public WrapperMessage() {
        super();

        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.wrapped != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.wrapped);
        }
        return size;
    }

    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (this.wrapped != null) {
            output.writeMessage(1, this.wrapped);
        }
        super.writeTo(output);
    }

    public WrapperMessage clear() {
        this.wrapped = null;
        // A cachedSize of -1 marks the cached size as stale, so it is recomputed the next time it
        // is needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public WrapperMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Java matches case labels by value, not by position, so tag 10 still reaches its
                // case below even though default comes first.
                default: {
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // Tag 10 is (1 << 3) | 2; a repeated field 1 merges into the existing
                    // Document.
                    if (this.wrapped == null) {
                        this.wrapped = new Document();
                    }
                    input.readMessage(this.wrapped);
                    break;
                }
            }
        }
    }
}
