/*
 * Describes one entry with eight string fields, six boolean flags and one optional DetailRecord
 * sub-message, and encodes and decodes it with the nano protobuf runtime. Empty strings and false
 * flags are left out of both the size count and the written bytes, and clear restores exactly
 * those defaults. Serialization walks the fields by wire number 1 to 15, not by declaration order,
 * and mergeFrom maps each wire tag back to its field. emptyArray supplies one shared zero-length
 * array.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Item extends MessageNano {

    /**
     * The field is volatile so that, under double-checked locking, a thread that sees a non-null
     * value also sees the fully built array.
     */
    private static volatile Item[] emptyArrayCache;

    /**
     * Builds the shared empty array once, locking on the runtime's shared init lock. The second
     * null check stops two threads that both passed the first check from each creating an array.
     */
    public static Item[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Item[0];
                }
            }
        }
        return emptyArrayCache;
    }

    // proto fields
    public String title;
    public String subtitle;
    /**
     * footnote is wire field 13 and caption is field 12, even though both are declared near the
     * top. The wire number, not the position, decides the encoding.
     */
    public String footnote;
    public String caption;
    public String description;
    public String url;
    public boolean featured;
    public String label;
    public String category;
    public boolean enabled;
    public boolean visible;
    public boolean locked;
    /**
     * Null means absent. mergeFrom creates it on the first field 11 tag.
     */
    public DetailRecord detail;
    public boolean archived;
    public boolean hidden;

    public Item() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Every string must be non-null here. clear sets each one to the empty string, which is
        // skipped.
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.subtitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
        }
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
        }
        if (!this.url.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
        }
        if (!this.category.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.category);
        }
        // A true flag costs two bytes: a one-byte tag and a one-byte varint 1. A false flag costs
        // nothing.
        if (this.featured) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.featured);
        }
        if (!this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.label);
        }
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.enabled);
        }
        if (this.visible) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.visible);
        }
        if (this.locked) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.locked);
        }
        if (this.detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.detail);
        }
        if (!this.caption.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.caption);
        }
        if (!this.footnote.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.footnote);
        }
        if (this.archived) {
            size += CodedOutputByteBufferNano.computeBoolSize(14, this.archived);
        }
        if (this.hidden) {
            size += CodedOutputByteBufferNano.computeBoolSize(15, this.hidden);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.subtitle.equals("")) {
            output.writeString(2, this.subtitle);
        }
        if (!this.description.equals("")) {
            output.writeString(3, this.description);
        }
        if (!this.url.equals("")) {
            output.writeString(4, this.url);
        }
        if (!this.category.equals("")) {
            output.writeString(5, this.category);
        }
        if (this.featured) {
            output.writeBool(6, this.featured);
        }
        if (!this.label.equals("")) {
            output.writeString(7, this.label);
        }
        if (this.enabled) {
            output.writeBool(8, this.enabled);
        }
        if (this.visible) {
            output.writeBool(9, this.visible);
        }
        if (this.locked) {
            output.writeBool(10, this.locked);
        }
        if (this.detail != null) {
            output.writeMessage(11, this.detail);
        }
        if (!this.caption.equals("")) {
            output.writeString(12, this.caption);
        }
        if (!this.footnote.equals("")) {
            output.writeString(13, this.footnote);
        }
        if (this.archived) {
            output.writeBool(14, this.archived);
        }
        if (this.hidden) {
            output.writeBool(15, this.hidden);
        }
        // The base writeTo adds nothing, so the output ends with field 15.
        super.writeTo(output);
    }

    public Item clear() {
        this.title = "";
        this.subtitle = "";
        this.footnote = "";
        this.caption = "";
        this.description = "";
        this.url = "";
        this.featured = false;
        this.label = "";
        this.category = "";
        this.enabled = false;
        this.visible = false;
        this.locked = false;
        this.detail = null;
        this.archived = false;
        this.hidden = false;
        // -1 forces the next getSerializedSize to recompute the size after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.title = input.readString();
                    break;
                }
                case 18: {
                    this.subtitle = input.readString();
                    break;
                }
                case 26: {
                    this.description = input.readString();
                    break;
                }
                case 34: {
                    this.url = input.readString();
                    break;
                }
                case 42: {
                    this.category = input.readString();
                    break;
                }
                // Tag 48 is field 6 as a varint (6<<3 | 0). The boolean tags 64, 72, 80, 112 and
                // 120 follow the same rule for fields 8, 9, 10, 14 and 15.
                case 48: {
                    this.featured = input.readBool();
                    break;
                }
                case 58: {
                    this.label = input.readString();
                    break;
                }
                case 64: {
                    this.enabled = input.readBool();
                    break;
                }
                case 72: {
                    this.visible = input.readBool();
                    break;
                }
                case 80: {
                    this.locked = input.readBool();
                    break;
                }
                // Tag 90 is field 11, length-delimited (11<<3 | 2). An existing DetailRecord is
                // merged into, not replaced.
                case 90: {
                    if (this.detail == null) {
                        this.detail = new DetailRecord();
                    }
                    input.readMessage(this.detail);
                    break;
                }
                // Tag 98 maps to caption, field 12 (12<<3 | 2), and tag 106 maps to footnote,
                // field 13.
                case 98: {
                    this.caption = input.readString();
                    break;
                }
                case 106: {
                    this.footnote = input.readString();
                    break;
                }
                case 112: {
                    this.archived = input.readBool();
                    break;
                }
                case 120: {
                    this.hidden = input.readBool();
                    break;
                }
                default:
                    // Unknown fields are skipped and dropped. An end-group tag makes this return
                    // false and ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
