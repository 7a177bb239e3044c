/*
 * Encodes a batch holding a repeated list of Item messages (field 1), an int32 count (field 2) and
 * an optional single summary Item (field 3). Size computation and writing both skip null array
 * entries, a zero count and a null summary, so those never appear on the wire. Decoding appends to
 * the existing items array rather than replacing it, and merges into an existing summary, so
 * calling mergeFrom twice accumulates data. clear resets to an empty array, zero and null.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ItemBatch extends MessageNano {
    public Item[] items;
    public int count;
    public Item summary;

    public ItemBatch() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each non-null element is its own length-delimited field-1 entry. Null slots are skipped
        // here and in writeTo alike, so the size and the written bytes stay consistent.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item item = items[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        if (count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
        }
        if (summary != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, summary);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                Item item = items[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        if (count != 0) {
            output.writeInt32(2, count);
        }
        if (summary != null) {
            output.writeMessage(3, summary);
        }
        super.writeTo(output);
    }

    public ItemBatch clear() {
        items = Item.emptyArray();
        count = 0;
        summary = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public ItemBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Repeated items: grow the array and append every consecutive element
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int origin = items == null ? 0 : items.length;
                    Item[] newItems = new Item[origin + arrayLength];
                    if (origin != 0) {
                        System.arraycopy(items, 0, newItems, 0, origin);
                    }
                    // Every element but the last is followed by reading the next tag, which is the
                    // already-counted field-1 tag. For example, 2 existing items and 3 new entries
                    // give length 5: indices 2 and 3 are read in this loop and index 4 below.
                    for (int i = origin; i < newItems.length - 1; i++) {
                        newItems[i] = new Item();
                        input.readMessage(newItems[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming the tag after it, so the outer
                    // loop's readTag sees the next distinct field.
                    newItems[newItems.length - 1] = new Item();
                    input.readMessage(newItems[newItems.length - 1]);
                    items = newItems;
                    continue;
                }
                case 16:
                    count = input.readInt32();
                    continue;
                case 26:
                    // A second summary entry merges into the same instance rather than replacing
                    // it.
                    if (summary == null) {
                        summary = new Item();
                    }
                    input.readMessage(summary);
                    continue;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }
}
