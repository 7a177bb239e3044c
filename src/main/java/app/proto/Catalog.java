/*
 * Encodes and decodes a protobuf-nano message with two strings, name and label (fields 1 and 2),
 * and two repeated lists of the nested Item message, items (field 3) and extras (field 4). Item
 * holds two int32 values, rank and score (fields 1 and 2), and a string tag (field 3). In both
 * classes, computeSerializedSize and writeTo test the same conditions in the same field order, so
 * the precomputed size of each nested Item matches its written bytes. mergeFrom appends incoming
 * list elements to the existing arrays and overwrites singular fields. clear is called from the
 * constructors, so the strings are never null and both arrays start empty.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Catalog extends MessageNano {
    public String name;
    public String label;
    public Item[] items;
    public Item[] extras;

    public static final class Item extends MessageNano {
        /**
         * Zero-length Item array created once under the library's lazy-init lock and returned by
         * every later call to emptyArray.
         */
        private static volatile Item[] cachedItems;
        public int rank;
        public int score;
        public String tag;

        public Item() {
            clear();
        }

        public static Item[] emptyArray() {
            if (cachedItems == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedItems == null) {
                        cachedItems = new Item[0];
                    }
                }
            }
            return cachedItems;
        }

        @Override
        protected int computeSerializedSize() {
            int out = super.computeSerializedSize();
            int rank = this.rank;
            // Zero is the int32 default and is omitted. A negative rank is encoded as a
            // sign-extended varint, so computeInt32Size returns ten bytes for it.
            if (rank != 0) {
                out += CodedOutputByteBufferNano.computeInt32Size(1, rank);
            }
            int score = this.score;
            if (score != 0) {
                out += CodedOutputByteBufferNano.computeInt32Size(2, score);
            }
            if (!this.tag.equals("")) {
                // Returns the total directly for the last field; the result is the same as adding
                // to out and falling through.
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

        public Item clear() {
            this.rank = 0;
            this.score = 0;
            this.tag = "";
            // -1 marks the cached size as stale, so the next size query recomputes it after the
            // reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int wireTag = input.readTag();
                if (wireTag == 0) {
                    return this;
                }
                // Tags 8 and 16 are fields 1 and 2 with varint wire type 0 (1 << 3, 2 << 3), and
                // tag 26 is field 3, length-delimited (3 << 3 | 2). A later occurrence of a
                // singular field replaces the earlier value.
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

    public Catalog() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int out = super.computeSerializedSize();
        if (!this.name.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (!this.label.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }
        // items and extras hold the same Item type but use field numbers 3 and 4, so they stay
        // separate lists on the wire and are sized in separate loops.
        Item[] items = this.items;
        if (items != null && items.length > 0) {
            int i = 0;
            while (true) {
                Item[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                Item item = currentItems[i];
                if (item != null) {
                    // Each non-null item adds its tag, a varint length prefix and its own
                    // serialized size; null slots add nothing and are also skipped by writeTo.
                    out += CodedOutputByteBufferNano.computeMessageSize(3, item);
                }
                i++;
            }
        }
        Item[] extras = this.extras;
        if (extras != null && extras.length > 0) {
            int i = 0;
            while (true) {
                Item[] currentExtras = this.extras;
                if (i >= currentExtras.length) {
                    break;
                }
                Item extra = currentExtras[i];
                if (extra != null) {
                    out += CodedOutputByteBufferNano.computeMessageSize(4, extra);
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
        if (!this.label.equals("")) {
            output.writeString(2, this.label);
        }
        // All items go out before any extras, matching the field order used in
        // computeSerializedSize.
        Item[] items = this.items;
        if (items != null && items.length > 0) {
            int i = 0;
            while (true) {
                Item[] currentItems = this.items;
                if (i >= currentItems.length) {
                    break;
                }
                Item item = currentItems[i];
                if (item != null) {
                    output.writeMessage(3, item);
                }
                i++;
            }
        }
        Item[] extras = this.extras;
        if (extras != null && extras.length > 0) {
            int i = 0;
            while (true) {
                Item[] currentExtras = this.extras;
                if (i >= currentExtras.length) {
                    break;
                }
                Item extra = currentExtras[i];
                if (extra != null) {
                    output.writeMessage(4, extra);
                }
                i++;
            }
        }
        // Base-class output follows all known fields.
        super.writeTo(output);
    }

    public Catalog clear() {
        this.name = "";
        this.label = "";
        // Both arrays may be the same shared zero-length instance, because it has no elements to
        // change and mergeFrom always builds a new array instead of writing into the old one.
        this.items = Item.emptyArray();
        this.extras = Item.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Catalog mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int wireTag = input.readTag();
            if (wireTag == 0) {
                return this;
            }
            if (wireTag != 10) {
                if (wireTag != 18) {
                    if (wireTag != 26) {
                        // Tag 34 is field 4, length-delimited (4 << 3 | 2), and feeds extras; tag
                        // 26 below feeds items.
                        if (wireTag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, wireTag)) {
                                return this;
                            }
                        } else {
                            // Counts the run of consecutive tag-34 elements, including the current
                            // one, and rewinds the input. Example: with 0 existing extras and 2 in
                            // the run, the new array has length 2; the loop fills slot 0, consumes
                            // the tag between the elements, and slot 1 is filled after the loop.
                            int added = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            Item[] oldExtras = this.extras;
                            int length = oldExtras == null ? 0 : oldExtras.length;
                            Item[] newExtras = new Item[(added + length)];
                            if (length != 0) {
                                System.arraycopy(oldExtras, 0, newExtras, 0, length);
                            }
                            while (length < newExtras.length - 1) {
                                newExtras[length] = new Item();
                                input.readMessage(newExtras[length]);
                                // Skips the tag that precedes the next element of the same run;
                                // the tag after the final element is left for the outer loop.
                                input.readTag();
                                length++;
                            }
                            newExtras[length] = new Item();
                            input.readMessage(newExtras[length]);
                            this.extras = newExtras;
                        }
                    } else {
                        // Same growth scheme as for extras, counting tag-26 elements; existing
                        // items are copied to the front, so the order on the wire is kept.
                        int added = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        Item[] oldItems = this.items;
                        int length = oldItems == null ? 0 : oldItems.length;
                        Item[] newItems = new Item[(added + length)];
                        if (length != 0) {
                            System.arraycopy(oldItems, 0, newItems, 0, length);
                        }
                        while (length < newItems.length - 1) {
                            newItems[length] = new Item();
                            input.readMessage(newItems[length]);
                            input.readTag();
                            length++;
                        }
                        newItems[length] = new Item();
                        input.readMessage(newItems[length]);
                        this.items = newItems;
                    }
                } else {
                    // label is tag 18 (2 << 3 | 2). Like name below, a repeated occurrence
                    // replaces the earlier value.
                    this.label = input.readString();
                }
            } else {
                this.name = input.readString();
            }
        }
    }
}
