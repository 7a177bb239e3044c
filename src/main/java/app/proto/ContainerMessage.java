/*
 * Protobuf nano message with one optional embedded Batch in field 1. computeSerializedSize and
 * writeTo both skip a null container, so the size they report matches the bytes written, and
 * mergeFrom reads tag by tag until the end of input.
 */
package app.proto;

import java.io.IOException;

/**
 * Message with a container for a {@link Batch}.
 */

public final class ContainerMessage extends com.google.protobuf.nano.MessageNano {
    public Batch container;

    public ContainerMessage() {
        super();

        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.container != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, this.container);
        }
        return size;
    }

    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (this.container != null) {
            output.writeMessage(1, this.container);
        }
        super.writeTo(output);
    }

    public ContainerMessage clear() {
        this.container = null;
        // A cachedSize of -1 marks the cached size as stale, so getSerializedSize recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ContainerMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type.
                case 10: {
                    // If field 1 appears again, it merges into the existing Batch instead of
                    // replacing it, following protobuf merge rules.
                    if (this.container == null) {
                        this.container = new Batch();
                    }
                    input.readMessage(this.container);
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
