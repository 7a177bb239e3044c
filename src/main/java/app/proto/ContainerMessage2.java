/*
 * Holds two strings and two lists of Item sub-messages, and converts them to and from the protobuf
 * binary wire format through the nano runtime. computeSerializedSize and writeTo visit the same
 * fields in the same order under the same emptiness checks, so the size the runtime computes first
 * equals the bytes written afterwards. mergeFrom reads tags until the input ends. It overwrites
 * the strings and appends parsed Items to whichever list the tag names. clear sets the defaults
 * that the other methods rely on, and Item follows the same pattern for its own three fields.
 */
package app.proto;

import java.io.IOException;

public final class ContainerMessage2 extends com.google.protobuf.nano.MessageNano {

    /**
     * Both strings must stay non-null, because the size, write and parse paths call equals on
     * them. An empty string counts as absent and is never written.
     */
    public String first;
    public String second;
    /**
     * Stored on the wire as field 3. Null slots in the array are skipped when sizing and writing,
     * and parsing appends to whatever array is already here.
     */
    public Item[] primaryItems;
    /**
     * Stored on the wire as field 4 and handled like primaryItems, but under tag 34.
     */
    public Item[] secondaryItems;

    public ContainerMessage2() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        // Each present string adds its tag, a length prefix and its UTF-8 bytes. For example,
        // first = "abc" adds 1 + 1 + 3 = 5 bytes.
        int size = super.computeSerializedSize();
        if (!first.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, first);
        }
        if (!second.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, second);
        }
        // Each non-null Item counts as its own field-3 entry, so three Items bring three
        // tag-and-length prefixes. A null slot adds nothing, which matches writeTo.
        if (primaryItems != null && primaryItems.length > 0) {
            for (int i = 0; i < primaryItems.length; i++) {
                Item element = primaryItems[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (secondaryItems != null && secondaryItems.length > 0) {
            for (int i = 0; i < secondaryItems.length; i++) {
                Item element = secondaryItems[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field number under the same conditions
        // computeSerializedSize used, so the byte count matches the size computed earlier.
        if (!first.equals("")) {
            output.writeString(1, first);
        }
        if (!second.equals("")) {
            output.writeString(2, second);
        }
        if (primaryItems != null && primaryItems.length > 0) {
            for (int i = 0; i < primaryItems.length; i++) {
                Item element = primaryItems[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (secondaryItems != null && secondaryItems.length > 0) {
            for (int i = 0; i < secondaryItems.length; i++) {
                Item element = secondaryItems[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    public ContainerMessage2 clear() {
        first = "";
        second = "";
        // The shared empty arrays keep both lists non-null after clear.
        primaryItems = Item.emptyArray();
        secondaryItems = Item.emptyArray();
        // Marks the cached size as not yet computed, so the next size request recomputes it from
        // the reset fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public ContainerMessage2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is field number * 8 + wire type. 10 and 18 are fields 1 and 2, and 26 and
            // 34 are fields 3 and 4, all length-delimited (type 2). A tag of 0 means the input is
            // exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated occurrence of a string field overwrites the earlier value.
                    first = input.readString();
                    break;
                case 18:
                    second = input.readString();
                    break;
                case 26:
                    // Counts how many consecutive field-3 entries follow, reading ahead and then
                    // rewinding, so the array grows once for the whole run.
                    int length = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int oldLength = primaryItems == null ? 0 : primaryItems.length;
                    // Appends rather than replaces. With 2 Items already present and a run of 3,
                    // newLength is 5, and the old Items stay in slots 0 and 1.
                    int newLength = length + oldLength;
                    Item[] newArray = new Item[newLength];
                    if (oldLength != 0) {
                        System.arraycopy(primaryItems, 0, newArray, 0, oldLength);
                    }
                    // every element but the last is followed by the repeated field's tag
                    while (oldLength < newLength - 1) {
                        newArray[oldLength] = new Item();
                        input.readMessage(newArray[oldLength]);
                        // Consumes the tag that introduces the next entry of the run. In the
                        // 2-plus-3 example this loop fills slots 2 and 3.
                        input.readTag();
                        oldLength++;
                    }
                    // The last entry is read outside the loop because no tag of this run follows
                    // it. The tag after it is left for the outer readTag.
                    newArray[oldLength] = new Item();
                    input.readMessage(newArray[oldLength]);
                    primaryItems = newArray;
                    break;
                case 34:
                    // Same append-once handling as tag 26, applied to secondaryItems.
                    int length2 = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int oldLength2 = secondaryItems == null ? 0 : secondaryItems.length;
                    int newLength2 = length2 + oldLength2;
                    Item[] newArray2 = new Item[newLength2];
                    if (oldLength2 != 0) {
                        System.arraycopy(secondaryItems, 0, newArray2, 0, oldLength2);
                    }
                    while (oldLength2 < newLength2 - 1) {
                        newArray2[oldLength2] = new Item();
                        input.readMessage(newArray2[oldLength2]);
                        input.readTag();
                        oldLength2++;
                    }
                    newArray2[oldLength2] = new Item();
                    input.readMessage(newArray2[oldLength2]);
                    secondaryItems = newArray2;
                    break;
                default:
                    // Unrecognized tags are skipped. A false result, such as for an end-group tag,
                    // ends this message's parse.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Nested message with two int32 fields and a string. It is sized, written and parsed with the
     * same default-omission rules as the outer message.
     */
    public static final class Item extends com.google.protobuf.nano.MessageNano {
        /**
         * Lazily created zero-length array shared by every caller of emptyArray. volatile lets
         * threads that skip the lock see the finished array.
         */
        private static volatile Item[] cache;

        public int index;
        public int count;
        public String label;

        public Item() {
            clear();
        }

        public static Item[] emptyArray() {
            // The unlocked test avoids locking after the first call. The second test inside the
            // lock stops two racing threads from each creating an array. One instance can be
            // shared because a zero-length array has no slots to change.
            if (cache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Item[0];
                    }
                }
            }
            return cache;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Zero counts as unset. index = 5 adds 2 bytes (tag plus value), while a negative
            // index is sign-extended to a 10-byte varint and adds 11.
            if (index != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, index);
            }
            if (count != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            if (!label.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws IOException {
            if (index != 0) {
                output.writeInt32(1, index);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if (!label.equals("")) {
                output.writeString(3, label);
            }
            super.writeTo(output);
        }

        public Item clear() {
            index = 0;
            count = 0;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Item mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8 and 16 are fields 1 and 2 with varint type 0. Tag 26 is field 3,
                    // length-delimited.
                    case 8:
                        index = input.readInt32();
                        break;
                    case 16:
                        count = input.readInt32();
                        break;
                    case 26:
                        label = input.readString();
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
}
