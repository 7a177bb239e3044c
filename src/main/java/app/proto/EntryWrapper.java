/*
 * Encodes and decodes one optional Group2 as field 1 of a protobuf nano message. No static
 * parseFrom is declared, so decoding goes through mergeFrom on an instance. A null entry adds
 * nothing to the size or the output.
 */
package app.proto;

public final class EntryWrapper
        extends com.google.protobuf.nano.MessageNano {

    public Group2 entry;

    public EntryWrapper() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        if (this.entry != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, this.entry);
        }
        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (this.entry != null) {
            output.writeMessage(1, this.entry);
        }
        super.writeTo(output);
    }

    public EntryWrapper clear() {
        entry = null;
        // Setting -1 discards the cached size, so the next size query is computed afresh.
        cachedSize = -1;
        return this;
    }

    @Override
    public EntryWrapper mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:

                    return this;
                default: {
                    // Unknown tags are skipped. A false result, as returned for a group end tag,
                    // stops parsing and returns what has been read.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {

                        return this;
                    }
                    break;
                }
                case 10: {
                    // Repeated field 1 records merge into one Group2 rather than each replacing
                    // the last.
                    if (this.entry == null) {
                        this.entry = new Group2();
                    }
                    input.readMessage(this.entry);

                    break;
                }
            }
        }
    }

}
