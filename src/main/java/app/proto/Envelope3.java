/*
 * Encodes and decodes a protobuf-nano message with scalar fields (title, description, timestamp,
 * priority, enabled), an optional nested meta message, and a group of payload fields in which at
 * most one of fields 6 to 10, 13 or 14 is held at a time. The held message is stored in payload,
 * and payloadCase records its field number. The has and get accessors, computeSerializedSize,
 * writeTo and mergeFrom all branch on that number. Reading a different payload field replaces the
 * held one. Reading the same field again merges into it. clear resets the scalar fields and the
 * payload together.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Envelope3 extends MessageNano {
    /**
     * Holds the single payload message whose type matches payloadCase; the two fields are assigned
     * together, and each getter casts only after checking the case.
     */
    private Object payload;
    public String title;
    public String description;
    public long timestamp;
    public Item meta;
    public int priority;
    public boolean enabled;
    // Field number of the message held in payload, or 0 when none is set.
    private int payloadCase = 0;

    /**
     * Resets both the case and the object, after which every has method returns false and every
     * get method returns null.
     */
    public Envelope3 clearPayload() {
        this.payloadCase = 0;
        this.payload = null;
        return this;
    }

    public EntryWrapper getEntryWrapper() {
        // Returns the payload only when case 8 is held, so the cast cannot see another payload
        // type; any other case yields null.
        if (this.payloadCase == 8) {
            return (EntryWrapper) this.payload;
        }
        return null;
    }

    public ContainerMessage getContainerMessage() {
        if (this.payloadCase == 13) {
            return (ContainerMessage) this.payload;
        }
        return null;
    }

    public boolean hasAccountInfo() {
        // Tests only the case number. Because mergeFrom always stores an object before it sets a
        // case, a true result means getAccountInfo returns non-null.
        return this.payloadCase == 9;
    }

    public NamedMessage getNamedMessage() {
        if (this.payloadCase == 7) {
            return (NamedMessage) this.payload;
        }
        return null;
    }

    public boolean hasStringMessage() {
        return this.payloadCase == 6;
    }

    public ProfileMessage getProfileMessage() {
        if (this.payloadCase == 14) {
            return (ProfileMessage) this.payload;
        }
        return null;
    }

    public boolean hasTextValue() {
        return this.payloadCase == 10;
    }

    public TextValue getTextValue() {
        if (this.payloadCase == 10) {
            return (TextValue) this.payload;
        }
        return null;
    }

    public boolean hasNamedMessage() {
        return this.payloadCase == 7;
    }

    public boolean hasContainerMessage() {
        return this.payloadCase == 13;
    }

    public boolean hasProfileMessage() {
        return this.payloadCase == 14;
    }

    public boolean hasEntryWrapper() {
        return this.payloadCase == 8;
    }

    public AccountInfo getAccountInfo() {
        if (this.payloadCase == 9) {
            return (AccountInfo) this.payload;
        }
        return null;
    }

    public StringMessage getStringMessage() {
        if (this.payloadCase == 6) {
            return (StringMessage) this.payload;
        }
        return null;
    }

    public Envelope3() {
        clear();
    }

    /**
     * Builds a fresh instance and merges the whole byte array into it; the library's mergeFrom
     * reports malformed input as InvalidProtocolBufferNanoException.
     */
    public static Envelope3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Envelope3(), data);
    }

    @Override
    protected int computeSerializedSize() {
        int out = super.computeSerializedSize();
        if (!this.title.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (!this.description.equals("")) {
            out += CodedOutputByteBufferNano.computeStringSize(2, this.description);
        }
        long timestamp = this.timestamp;
        // timestamp is sent as an int64 varint only when nonzero; a negative value takes ten
        // bytes.
        if (timestamp != 0) {
            out += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
        }
        Item meta = this.meta;
        // Presence of meta is tracked by null rather than by its contents, so a non-null Item is
        // written even when all its fields hold defaults.
        if (meta != null) {
            out += CodedOutputByteBufferNano.computeMessageSize(5, meta);
        }
        // payloadCase holds a single number, so at most one of the payload branches below adds to
        // the size.
        if (this.payloadCase == 6) {
            out += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) this.payload);
        }
        if (this.payloadCase == 7) {
            out += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) this.payload);
        }
        if (this.payloadCase == 8) {
            out += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) this.payload);
        }
        if (this.payloadCase == 9) {
            out += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano) this.payload);
        }
        if (this.payloadCase == 10) {
            out += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) this.payload);
        }
        int priority = this.priority;
        if (priority != 0) {
            out += CodedOutputByteBufferNano.computeInt32Size(11, priority);
        }
        boolean enabled = this.enabled;
        // false is the default for enabled and is omitted; true adds one tag and one value byte.
        if (enabled) {
            out += CodedOutputByteBufferNano.computeBoolSize(12, enabled);
        }
        if (this.payloadCase == 13) {
            out += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) this.payload);
        }
        if (this.payloadCase == 14) {
            return out + CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano) this.payload);
        }
        return out;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.title.equals("")) {
            output.writeString(1, this.title);
        }
        if (!this.description.equals("")) {
            output.writeString(2, this.description);
        }
        long timestamp = this.timestamp;
        if (timestamp != 0) {
            output.writeInt64(4, timestamp);
        }
        Item meta = this.meta;
        if (meta != null) {
            output.writeMessage(5, meta);
        }
        // Writes fields in field-number order, so the payload for fields 6 to 10 comes before
        // priority and enabled, and fields 13 and 14 come after them, the same order the size
        // uses.
        if (this.payloadCase == 6) {
            output.writeMessage(6, (MessageNano) this.payload);
        }
        if (this.payloadCase == 7) {
            output.writeMessage(7, (MessageNano) this.payload);
        }
        if (this.payloadCase == 8) {
            output.writeMessage(8, (MessageNano) this.payload);
        }
        if (this.payloadCase == 9) {
            output.writeMessage(9, (MessageNano) this.payload);
        }
        if (this.payloadCase == 10) {
            output.writeMessage(10, (MessageNano) this.payload);
        }
        int priority = this.priority;
        if (priority != 0) {
            output.writeInt32(11, priority);
        }
        boolean enabled = this.enabled;
        if (enabled) {
            output.writeBool(12, enabled);
        }
        if (this.payloadCase == 13) {
            output.writeMessage(13, (MessageNano) this.payload);
        }
        if (this.payloadCase == 14) {
            output.writeMessage(14, (MessageNano) this.payload);
        }
        super.writeTo(output);
    }

    public Envelope3 clear() {
        this.title = "";
        this.description = "";
        this.timestamp = 0;
        this.meta = null;
        this.priority = 0;
        this.enabled = false;
        // Clears the payload through clearPayload, so the case and the object are reset together.
        clearPayload();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Envelope3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int wireTag = input.readTag();
            // Each case value is field number << 3 | wire type: for example 32 is field 4 as a
            // varint (4 << 3 | 0), 42 is field 5, length-delimited (5 << 3 | 2), 88 is field 11
            // (11 << 3) and 106 is field 13 (13 << 3 | 2).
            switch (wireTag) {
                case 0:
                    return this;
                case 10:
                    this.title = input.readString();
                    break;
                case 18:
                    this.description = input.readString();
                    break;
                case 32:
                    this.timestamp = input.readInt64();
                    break;
                case 42:
                    // A repeated field 5 merges into the existing Item instead of replacing
                    // it.
                    Item meta = this.meta;
                    if (meta == null) {
                        this.meta = new Item();
                    }
                    input.readMessage(this.meta);
                    break;
                case 50:
                    // When field 6 is already held, the read merges into the existing object. Any
                    // other held case is discarded for a new one. Example: field 6 followed by
                    // field 7 leaves only the message from field 7, and payloadCase is 7.
                    if (this.payloadCase != 6) {
                        this.payload = new StringMessage();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.payloadCase = 6;
                    break;
                case 58:
                    if (this.payloadCase != 7) {
                        this.payload = new NamedMessage();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.payloadCase = 7;
                    break;
                case 66:
                    if (this.payloadCase != 8) {
                        this.payload = new EntryWrapper();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.payloadCase = 8;
                    break;
                case 74:
                    if (this.payloadCase != 9) {
                        this.payload = new AccountInfo();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.payloadCase = 9;
                    break;
                case 82:
                    if (this.payloadCase != 10) {
                        this.payload = new TextValue();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.payloadCase = 10;
                    break;
                case 88:
                    // Singular scalars read later replace earlier values; unlike meta and the
                    // payload, they do not merge.
                    this.priority = input.readInt32();
                    break;
                case 96:
                    this.enabled = input.readBool();
                    break;
                case 106:
                    if (this.payloadCase != 13) {
                        this.payload = new ContainerMessage();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.payloadCase = 13;
                    break;
                case 114:
                    if (this.payloadCase != 14) {
                        this.payload = new ProfileMessage();
                    }
                    input.readMessage((MessageNano) this.payload);
                    this.payloadCase = 14;
                    break;
                default:
                    // Unknown tags are skipped. A false result, returned on an end-group tag,
                    // stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, wireTag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
