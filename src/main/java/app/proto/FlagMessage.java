/*
 * Protobuf nano message for a flag, with a string key and value (fields 1 and 2), an int32 level
 * (field 3) and a boolean enabled (field 4). Default values (empty strings, 0 and false) are left
 * out of both the write and the size. emptyArray hands out one shared zero-length array to callers
 * that need an empty FlagMessage array. Key and value must stay non-null, because both size and
 * write call equals on them.
 */
package app.proto;

import java.io.IOException;

/**
 * Flag message that contains a name and its value.
 */

public final class FlagMessage extends com.google.protobuf.nano.MessageNano {
    /**
     * Volatile, so an array built under the lock is seen fully by other threads that read it
     * without the lock.
     */
    private static volatile FlagMessage[] cachedEmpty;
    public String key;
    public String value;
    public int level;
    public boolean enabled;

    public FlagMessage() {
        super();

        clear();
    }

    public static FlagMessage[] emptyArray() {
        // Double-checked locking: the unlocked check skips the lock once the array exists, and the
        // second check under InternalNano.LAZY_INIT_LOCK stops two threads from each creating an
        // array.
        if (FlagMessage.cachedEmpty == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (FlagMessage.cachedEmpty == null) {
                    FlagMessage.cachedEmpty = new FlagMessage[0];
                }
            }
        }
        return FlagMessage.cachedEmpty;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.key.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (!this.value.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        if (this.level != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, this.level);
        }
        // Only true is written; enabled set to true costs 2 bytes, 1 for tag 32 and 1 for the
        // value.
        if (this.enabled) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
        }
        return size;
    }

    @Override
    public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        if (!this.key.equals("")) {
            output.writeString(1, this.key);
        }
        if (!this.value.equals("")) {
            output.writeString(2, this.value);
        }
        if (this.level != 0) {
            output.writeInt32(3, this.level);
        }
        if (this.enabled) {
            output.writeBool(4, this.enabled);
        }
        super.writeTo(output);
    }

    public FlagMessage clear() {
        this.key = "";
        this.value = "";
        this.level = 0;
        this.enabled = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public FlagMessage mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 and 18 are fields 1 and 2, length-delimited; tags 24 and 32 are fields 3
                // and 4 as varints. Each later value replaces the earlier one.
                case 10:
                    this.key = input.readString();
                    break;
                case 18:
                    this.value = input.readString();
                    break;
                case 24:
                    this.level = input.readInt32();
                    break;
                case 32:
                    this.enabled = input.readBool();
                    break;
                default:
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
