/*
 * Encodes and decodes a protobuf-nano message with a string name (field 1) and a repeated list of
 * Slot messages (field 5). Slot holds two int32 values, rank and score (fields 1 and 2), and a
 * string tag (field 3). In both classes, computeSerializedSize and writeTo skip the same default
 * values and null slots, so the length prefix written for each Slot matches its bytes. mergeFrom
 * overwrites name and appends incoming slots after the existing ones. The constructors call clear,
 * so the fields are never null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Group2 extends MessageNano {
    public String name;
    public Slot[] slots;

    public static final class Slot extends MessageNano {
        /**
         * Zero-length Slot array built once under the library's lazy-init lock; clear in Group2
         * reuses it.
         */
        private static volatile Slot[] cachedSlots;
        public int rank;
        public int score;
        public String tag;

        public Slot() {
            clear();
        }

        public static Slot[] emptyArray() {
            if (cachedSlots == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedSlots == null) {
                        cachedSlots = new Slot[0];
                    }
                }
            }
            return cachedSlots;
        }

        @Override
        protected int computeSerializedSize() {
            int out = super.computeSerializedSize();
            int rank = this.rank;
            // rank and score are written only when nonzero, and tag only when it is not "", in the
            // same order in both the size and the write methods.
            if (rank != 0) {
                out += CodedOutputByteBufferNano.computeInt32Size(1, rank);
            }
            int score = this.score;
            if (score != 0) {
                out += CodedOutputByteBufferNano.computeInt32Size(2, score);
            }
            if (!this.tag.equals("")) {
                return out + CodedOutputByteBufferNano.computeStringSize(3, this.tag);
            }
            return out;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int rank = this.rank;
            if (rank != 0) {
                output.writeInt32(1, rank);
            }
            int score = this.score;
            if (score != 0) {
                output.writeInt32(2, score);
            }
            if (!this.tag.equals("")) {
                output.writeString(3, this.tag);
            }
            super.writeTo(output);
        }

        public Slot clear() {
            this.rank = 0;
            this.score = 0;
            this.tag = "";
            // -1 marks the cached serialized size as stale after the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Slot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int wireTag = input.readTag();
                if (wireTag == 0) {
                    return this;
                }
                // Tags 8 and 16 are fields 1 and 2 as varints, and 26 is field 3,
                // length-delimited; any other tag goes to parseUnknownField.
                if (wireTag != 8) {
                    if (wireTag != 16) {
                        if (wireTag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, wireTag)) {
                                return this;
                            }
                        } else {
                            this.tag = input.readString();
                        }
                    } else {
                        this.score = input.readInt32();
                    }
                } else {
                    this.rank = input.readInt32();
                }
            }
        }
    }

    public Group2() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int out = super.computeSerializedSize();
        if (!this.name.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        Slot[] slots = this.slots;
        // With no slots, the size is just the name's contribution; otherwise the loop returns the
        // total once the index reaches the array's length.
        if (slots == null || slots.length <= 0) {
            return out;
        }
        int i = 0;
        while (true) {
            Slot[] currentSlots = this.slots;
            if (i >= currentSlots.length) {
                return out;
            }
            Slot slot = currentSlots[i];
            if (slot != null) {
                // Slots use field number 5, so each present slot adds a tag, a length prefix and
                // its own size; null entries add nothing.
                out += CodedOutputByteBufferNano.computeMessageSize(5, slot);
            }
            i++;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        Slot[] slots = this.slots;
        if (slots != null && slots.length > 0) {
            int i = 0;
            while (true) {
                Slot[] currentSlots = this.slots;
                if (i >= currentSlots.length) {
                    break;
                }
                Slot slot = currentSlots[i];
                if (slot != null) {
                    // Written under the same non-null test as in computeSerializedSize, so the
                    // sizes agree.
                    output.writeMessage(5, slot);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    public Group2 clear() {
        this.name = "";
        // Starts from the shared empty array, so mergeFrom's copy step has nothing to copy on the
        // first run of slots.
        this.slots = Slot.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Group2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int wireTag = input.readTag();
            if (wireTag == 0) {
                return this;
            }
            if (wireTag != 10) {
                // Tag 42 is field 5, length-delimited (5 << 3 | 2); tag 10 above is name (1 << 3 |
                // 2).
                if (wireTag != 42) {
                    if (!WireFormatNano.parseUnknownField(input, wireTag)) {
                        return this;
                    }
                } else {
                    // Counts the consecutive tag-42 elements from here and rewinds the input.
                    // Example: 1 existing slot plus 2 incoming gives an array of 3; slot 0 is
                    // copied, slot 1 is read in the loop, and slot 2 is read after it.
                    int added = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    Slot[] oldSlots = this.slots;
                    int length = oldSlots == null ? 0 : oldSlots.length;
                    Slot[] newSlots = new Slot[(added + length)];
                    if (length != 0) {
                        System.arraycopy(oldSlots, 0, newSlots, 0, length);
                    }
                    while (length < newSlots.length - 1) {
                        newSlots[length] = new Slot();
                        input.readMessage(newSlots[length]);
                        // Consumes the field-5 tag that separates two elements of the run; the tag
                        // after the last one is read by the outer loop.
                        input.readTag();
                        length++;
                    }
                    newSlots[length] = new Slot();
                    input.readMessage(newSlots[length]);
                    this.slots = newSlots;
                }
            } else {
                // A later name replaces an earlier one.
                this.name = input.readString();
            }
        }
    }
}
