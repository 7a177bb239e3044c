/*
 * Represents a record with a string key, three int64 values, a boolean flag and an optional nested
 * Item, encoded as fields 1 to 6 in the protobuf nano wire format. A lazily built zero-length
 * array is offered through emptyArray(). Every field is written only when it differs from its
 * clear() default. computeSerializedSize mirrors writeTo check for check, which keeps the size
 * equal to the bytes written.
 */
package app.proto;

public final class RecordMessage
        extends com.google.protobuf.nano.MessageNano {

    /**
     * volatile, so the reference published inside the lock is seen fully built by threads that
     * skip the lock.
     */
    private static volatile app.proto.RecordMessage[] _emptyArray;
    public static app.proto.RecordMessage[] emptyArray() {

        if (_emptyArray == null) {
            // Only threads that found null enter the lock. The repeated check stops a second array
            // from being created by one that waited.
            synchronized (
                    com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new app.proto.RecordMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String key;

    public long timestamp;

    public Item info;

    public long version;

    public boolean flag;

    public long size;

    public RecordMessage() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int computedSize = super.computeSerializedSize();
        if (!this.key.equals("")) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, this.key);
        }
        // int64 values use plain varint encoding. A negative timestamp, version or size takes ten
        // bytes plus the tag, while a value of 1 takes one byte plus the tag.
        if (this.timestamp != 0L) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, this.timestamp);
        }
        if (this.info != null) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(3, this.info);
        }
        if (this.version != 0L) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(4, this.version);
        }
        // Only true is written, as one tag byte and one value byte. false is the default and costs
        // nothing.
        if (this.flag != false) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeBoolSize(5, this.flag);
        }
        if (this.size != 0L) {
            computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(6, this.size);
        }
        return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (this.timestamp != 0L) {
            output.writeInt64(2, this.timestamp);
        }
        if (this.info != null) {
            output.writeMessage(3, this.info);
        }
        if (this.version != 0L) {
            output.writeInt64(4, this.version);
        }
        if (this.flag != false) {
            output.writeBool(5, this.flag);
        }
        if (this.size != 0L) {
            output.writeInt64(6, this.size);
        }
        super.writeTo(output);
    }

    public RecordMessage clear() {
        key = "";
        timestamp = 0L;
        info = null;
        version = 0L;
        flag = false;
        size = 0L;
        // Setting -1 makes the next size query recompute from the reset fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public RecordMessage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:

                    return this;
                default: {
                    // Unknown tags are skipped. A false result stops parsing and returns the
                    // record as read so far.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {

                        return this;
                    }
                    break;
                }
                case 10: {
                    key = input.readString();

                    break;
                }
                // Varint tags are the field number shifted left by three: 16, 32, 40 and 48 are
                // fields 2, 4, 5 and 6.
                case 16: {
                    timestamp = input.readInt64();

                    break;
                }
                case 26: {
                    // Repeated field-3 records merge into one Item rather than replacing it.
                    if (this.info == null) {
                        this.info = new Item();
                    }
                    input.readMessage(this.info);

                    break;
                }
                case 32: {
                    version = input.readInt64();

                    break;
                }
                case 40: {
                    flag = input.readBool();

                    break;
                }
                case 48: {
                    size = input.readInt64();

                    break;
                }
            }
        }
    }

}
