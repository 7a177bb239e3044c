/*
 * Carries a name, start and end times as int64, and one payload chosen from ten message types on
 * fields 4 through 13, encoded and decoded with the nano protobuf runtime. The payload is a oneof
 * held as a pair: payloadCase records which field number is set, and payload holds the object,
 * which is cast to MessageNano for serialization. The size and write passes each compare
 * payloadCase against every number, so at most one payload field is emitted. mergeFrom sets both
 * halves together, and clearPayload resets both together. The typed getters return payload only
 * when payloadCase matches and return null otherwise.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Event extends MessageNano {

    // oneof case and its value
    private int payloadCase = 0;
    /**
     * Its runtime type must match payloadCase, because the getters cast it to the type that case
     * implies.
     */
    private Object payload;

    // proto fields
    public String name;
    public long startTime;
    public long endTime;

    public Event() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // name must be non-null here. clear sets it to the empty string, which is left out.
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.startTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.startTime);
        }
        if (this.endTime != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.endTime);
        }
        // Only the branch matching payloadCase can run, so these ten checks add the size of at
        // most one payload. With payloadCase 0, none of them applies.
        if (this.payloadCase == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano)this.payload);
        }
        if (this.payloadCase == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano)this.payload);
        }
        if (this.payloadCase == 6) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano)this.payload);
        }
        if (this.payloadCase == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano)this.payload);
        }
        if (this.payloadCase == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano)this.payload);
        }
        if (this.payloadCase == 9) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano)this.payload);
        }
        if (this.payloadCase == 10) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano)this.payload);
        }
        if (this.payloadCase == 11) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano)this.payload);
        }
        if (this.payloadCase == 12) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano)this.payload);
        }
        if (this.payloadCase == 13) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano)this.payload);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.startTime != 0L) {
            output.writeInt64(2, this.startTime);
        }
        if (this.endTime != 0L) {
            output.writeInt64(3, this.endTime);
        }
        // This uses the same single-branch test as the size pass, so the bytes written agree with
        // the computed size.
        if (this.payloadCase == 4) {
            output.writeMessage(4,(MessageNano)this.payload);
        }
        if (this.payloadCase == 5) {
            output.writeMessage(5,(MessageNano)this.payload);
        }
        if (this.payloadCase == 6) {
            output.writeMessage(6,(MessageNano)this.payload);
        }
        if (this.payloadCase == 7) {
            output.writeMessage(7,(MessageNano)this.payload);
        }
        if (this.payloadCase == 8) {
            output.writeMessage(8,(MessageNano)this.payload);
        }
        if (this.payloadCase == 9) {
            output.writeMessage(9,(MessageNano)this.payload);
        }
        if (this.payloadCase == 10) {
            output.writeMessage(10,(MessageNano)this.payload);
        }
        if (this.payloadCase == 11) {
            output.writeMessage(11,(MessageNano)this.payload);
        }
        if (this.payloadCase == 12) {
            output.writeMessage(12,(MessageNano)this.payload);
        }
        if (this.payloadCase == 13) {
            output.writeMessage(13,(MessageNano)this.payload);
        }
        super.writeTo(output);
    }

    public Event clear() {
        this.name = "";
        this.startTime = 0L;
        this.endTime = 0L;
        // clear delegates to clearPayload so that both oneof fields reset together.
        clearPayload();
        this.cachedSize = -1;
        return this;
    }

    public Event clearPayload() {
        this.payloadCase = 0;
        this.payload = null;
        return this;
    }

    /**
     * Returns the field number of the payload that is set (4 to 13), or 0 when none is set.
     */
    public int getPayloadCase() {
        return this.payloadCase;
    }

    /**
     * Returns the payload only while field 7 is the active case. For example, after a field 9
     * payload is read, this returns null.
     */
    public OptionHolder getPayloadSeven() {
        if (this.payloadCase == 7) {
            return (OptionHolder)this.payload;
        }
        return null;
    }

    public ExtendedMessage getPayloadNine() {
        if (this.payloadCase == 9) {
            return (ExtendedMessage)this.payload;
        }
        return null;
    }

    public ToggleMessage getPayloadTen() {
        if (this.payloadCase == 10) {
            return (ToggleMessage)this.payload;
        }
        return null;
    }

    @Override
    public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited (1<<3 | 2). If name appears more than once,
                // only the last value is kept.
                case 10: {
                    this.name = input.readString();
                    break;
                }
                // Tags 16 and 24 are the varint fields 2 and 3 (2<<3 and 3<<3).
                case 16: {
                    this.startTime = input.readInt64();
                    break;
                }
                case 24: {
                    this.endTime = input.readInt64();
                    break;
                }
                // Tag 34 is field 4 (4<<3 | 2). A new holder is created only when the current
                // payload belongs to a different case. So two field 4 entries merge into one
                // object, while a field 4 entry that follows a field 5 entry discards the earlier
                // payload.
                case 34: {
                    if (this.payloadCase != 4) {
                        this.payload = new ChildHolder();
                    }
                    input.readMessage((MessageNano)this.payload);
                    // Setting the case makes this payload the active one for the getters and the
                    // serializers.
                    this.payloadCase = 4;
                    break;
                }
                case 42: {
                    if (this.payloadCase != 5) {
                        this.payload = new ItemHolder();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 5;
                    break;
                }
                case 50: {
                    if (this.payloadCase != 6) {
                        this.payload = new TimedWrapper();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 6;
                    break;
                }
                // Tag 58 is field 7 (7<<3 | 2). This is the value that getPayloadSeven returns.
                case 58: {
                    if (this.payloadCase != 7) {
                        this.payload = new OptionHolder();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 7;
                    break;
                }
                case 66: {
                    if (this.payloadCase != 8) {
                        this.payload = new Preferences();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 8;
                    break;
                }
                case 74: {
                    if (this.payloadCase != 9) {
                        this.payload = new ExtendedMessage();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 9;
                    break;
                }
                case 82: {
                    if (this.payloadCase != 10) {
                        this.payload = new ToggleMessage();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 10;
                    break;
                }
                case 90: {
                    if (this.payloadCase != 11) {
                        this.payload = new NestedMessage();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 11;
                    break;
                }
                case 98: {
                    if (this.payloadCase != 12) {
                        this.payload = new Envelope2();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 12;
                    break;
                }
                // Tag 106 is field 13 (13<<3 | 2 = 106), the last payload field.
                case 106: {
                    if (this.payloadCase != 13) {
                        this.payload = new NestedHolder();
                    }
                    input.readMessage((MessageNano)this.payload);
                    this.payloadCase = 13;
                    break;
                }
                default:
                    // Unknown tags are skipped. A false result, which comes from an end-group tag,
                    // stops the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

}
