/*
 * Encodes and decodes a protobuf-nano message holding a string name (field 1), an int32 count
 * (field 2) and a repeated nested Entry message (field 3), where each Entry carries two strings at
 * fields 1 and 3. In each class, computeSerializedSize and writeTo must skip and emit exactly the
 * same fields, because the length prefix written before a nested message comes from its computed
 * size. mergeFrom reads tags until the input ends, decodes the known fields and passes every other
 * tag to WireFormatNano.parseUnknownField. Each constructor calls clear, so the string fields
 * start as "" and the array field starts as a shared empty array rather than null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Batch extends MessageNano {
    public String name;
    public int count;
    public Entry[] entries;

    public static final class Entry extends MessageNano {
        /**
         * Holds one zero-length array shared by every caller of emptyArray; the field is volatile
         * so the double-checked lazy creation below publishes a fully built array to other
         * threads.
         */
        private static volatile Entry[] cachedEntries;
        public String key;
        public String value;

        public Entry() {
            clear();
        }

        public static Entry[] emptyArray() {
            if (cachedEntries == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEntries == null) {
                        cachedEntries = new Entry[0];
                    }
                }
            }
            return cachedEntries;
        }

        @Override
        protected int computeSerializedSize() {
            int out = super.computeSerializedSize();
            // An empty string is the default value and is left off the wire, so a key of "" adds
            // no bytes; writeTo applies the same test, which keeps the size and the written bytes
            // equal.
            if (!this.key.equals("")) {
                out += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                return out + CodedOutputByteBufferNano.computeStringSize(3, this.value);
            }
            return out;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(3, this.value);
            }
            super.writeTo(output);
        }

        public Entry clear() {
            this.key = "";
            this.value = "";
            // Setting -1 marks the cached serialized size as not yet computed, so the next size
            // query recomputes it instead of reusing a stale value.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int wireTag = input.readTag();
                // readTag returns 0 at the end of the input, which ends the merge and returns
                // this.
                if (wireTag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 26 is field 3 with wire
                // type 2 (3 << 3 | 2); any other tag falls through to the unknown-field path,
                // including field 1 or 3 sent with a different wire type.
                if (wireTag != 10) {
                    if (wireTag != 26) {
                        // parseUnknownField skips the unknown field's bytes and returns false on
                        // an end-group tag, which stops the merge at that point.
                        if (!WireFormatNano.parseUnknownField(input, wireTag)) {
                            return this;
                        }
                    } else {
                        this.value = input.readString();
                    }
                } else {
                    this.key = input.readString();
                }
            }
        }
    }

    public Batch() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int out = super.computeSerializedSize();
        if (!this.name.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        int count = this.count;
        // count is sent only when nonzero and is a separate field; it is not derived from
        // entries.length.
        if (count != 0) {
            out += CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        Entry[] entries = this.entries;
        // Null slots in entries are skipped. Each present Entry adds its tag, a length prefix and
        // its own size, matching what writeMessage emits in writeTo.
        if (entries != null && entries.length > 0) {
            int i = 0;
            while (true) {
                Entry[] currentEntries = this.entries;
                if (i >= currentEntries.length) {
                    break;
                }
                Entry entry = currentEntries[i];
                if (entry != null) {
                    out += CodedOutputByteBufferNano.computeMessageSize(3, entry);
                }
                i++;
            }
        }
        return out;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        int count = this.count;
        if (count != 0) {
            output.writeInt32(2, count);
        }
        Entry[] entries = this.entries;
        if (entries != null && entries.length > 0) {
            int i = 0;
            while (true) {
                Entry[] currentEntries = this.entries;
                if (i >= currentEntries.length) {
                    break;
                }
                Entry entry = currentEntries[i];
                if (entry != null) {
                    output.writeMessage(3, entry);
                }
                i++;
            }
        }
        // The base class writes last, after the known fields, which go out in field-number order.
        super.writeTo(output);
    }

    public Batch clear() {
        this.name = "";
        this.count = 0;
        // Uses the shared empty array rather than null, so the append in mergeFrom starts from
        // zero existing entries.
        this.entries = Entry.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int wireTag = input.readTag();
            if (wireTag == 0) {
                return this;
            }
            if (wireTag != 10) {
                if (wireTag != 16) {
                    if (wireTag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, wireTag)) {
                            return this;
                        }
                    } else {
                        // getRepeatedFieldArrayLength counts the run of consecutive field-3 tags
                        // starting with the one just read, then rewinds the input, so the array is
                        // reallocated once per run. Example: with 2 existing entries and 3
                        // back-to-back entries in the input, added is 3 and the new array has 5
                        // slots; the loop fills slots 2 and 3 and the line after it fills slot 4.
                        int added = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        Entry[] oldEntries = this.entries;
                        int length = oldEntries == null ? 0 : oldEntries.length;
                        Entry[] newEntries = new Entry[(added + length)];
                        if (length != 0) {
                            System.arraycopy(oldEntries, 0, newEntries, 0, length);
                        }
                        while (length < newEntries.length - 1) {
                            newEntries[length] = new Entry();
                            input.readMessage(newEntries[length]);
                            // Consumes the repeated tag between two elements. The tag after the
                            // last element of the run is not read here; the outer loop reads it.
                            input.readTag();
                            length++;
                        }
                        newEntries[length] = new Entry();
                        input.readMessage(newEntries[length]);
                        this.entries = newEntries;
                    }
                } else {
                    this.count = input.readInt32();
                }
            } else {
                this.name = input.readString();
            }
        }
    }
}
