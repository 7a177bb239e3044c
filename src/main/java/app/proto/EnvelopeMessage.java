/*
 * Holds a protobuf nano message whose fields 1 to 24 form a oneof: at most one sub-message is held
 * at a time, in payload_, and payloadCase_ records its field number. mergeFrom reads tags from a
 * coded input and, for each known field, creates or reuses the matching sub-message type and then
 * sets the case. computeSerializedSize and writeTo both emit only the field named by the case, so
 * the size reported for the message matches the bytes written. The typed getters return the held
 * object only when the case matches and null otherwise, and reset and clearPayload return the
 * message to case 0.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class EnvelopeMessage extends MessageNano {
    // Field number of the payload that is currently set, 0 when none is set.
    private int payloadCase_ = 0;
    /**
     * Holds the one set sub-message, or null when the case is 0; its runtime class must be the one
     * paired with payloadCase_, because every typed getter casts it without checking.
     */
    private Object payload_;

    /**
     * Starts in the empty state by way of reset, so a new instance has case 0 and no cached size.
     */
    public EnvelopeMessage() {
        reset();
    }

    /**
     * Parses a whole byte array into a fresh instance through the library's mergeFrom, which
     * throws InvalidProtocolBufferNanoException when the bytes are malformed.
     */
    public static EnvelopeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EnvelopeMessage(), data);
    }

    /**
     * Each typed getter compares payloadCase_ with its own field number and returns the cast
     * payload on a match, else null; for example, after field 22 has been read, this returns null
     * while getPayload22 returns the WrapperMessage2.
     */
    public NameListMessage getPayload24() {
        if (payloadCase_ == 24) {
            return (NameListMessage) payload_;
        }
        return null;
    }

    public WrapperMessage2 getPayload22() {
        if (payloadCase_ == 22) {
            return (WrapperMessage2) payload_;
        }
        return null;
    }

    public TimedMessage2 getPayload9() {
        if (payloadCase_ == 9) {
            return (TimedMessage2) payload_;
        }
        return null;
    }

    public CountedMessage2 getPayload10() {
        if (payloadCase_ == 10) {
            return (CountedMessage2) payload_;
        }
        return null;
    }

    /**
     * Returns the LongMessage from field 16, whose tag 130 (16 << 3 | 2) is above 127 and so takes
     * two bytes as a varint on the wire.
     */
    public LongMessage getPayload16() {
        if (payloadCase_ == 16) {
            return (LongMessage) payload_;
        }
        return null;
    }

    public ItemWrapper getPayload6() {
        if (payloadCase_ == 6) {
            return (ItemWrapper) payload_;
        }
        return null;
    }

    public TripleMessage getPayload18() {
        if (payloadCase_ == 18) {
            return (TripleMessage) payload_;
        }
        return null;
    }

    public Container getPayload23() {
        if (payloadCase_ == 23) {
            return (Container) payload_;
        }
        return null;
    }

    public EmptyMessage2 getPayload17() {
        if (payloadCase_ == 17) {
            return (EmptyMessage2) payload_;
        }
        return null;
    }

    /**
     * Reads tags until tag 0 or until the unknown-field parser returns false, dispatching on each
     * one; a tag is the field number shifted left by three bits with wire type 2
     * (length-delimited) in the low bits, so field 1 arrives as tag 10 and field 24 as tag 194.
     */
    @Override
    public EnvelopeMessage mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                // Tag 0 means the input has no more bytes, so the message is complete.
                case 0:
                    return this;
                case 10:
                    // If field 1 is already the set case, the existing NameMessage is kept and
                    // readMessage merges the new bytes into it; under any other case a new
                    // instance replaces the old payload, so a later oneof field in the input wins
                    // over an earlier one.
                    if (payloadCase_ != 1) {
                        payload_ = new NameMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    // Setting the case after the read keeps payloadCase_ paired with the class
                    // just stored in payload_.
                    payloadCase_ = 1;
                    break;
                case 18:
                    if (payloadCase_ != 2) {
                        payload_ = new DetailedMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 2;
                    break;
                case 26:
                    if (payloadCase_ != 3) {
                        payload_ = new IndexedMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 3;
                    break;
                case 34:
                    if (payloadCase_ != 4) {
                        payload_ = new Envelope();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 4;
                    break;
                case 42:
                    if (payloadCase_ != 5) {
                        payload_ = new EventEnvelope();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 5;
                    break;
                case 50:
                    if (payloadCase_ != 6) {
                        payload_ = new ItemWrapper();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 6;
                    break;
                case 58:
                    if (payloadCase_ != 7) {
                        payload_ = new RecordEntry();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 7;
                    break;
                case 66:
                    if (payloadCase_ != 8) {
                        payload_ = new Envelope3();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 8;
                    break;
                // Tag 74 is 9 << 3 | 2; two field 9 entries in a row merge into the same
                // TimedMessage2 rather than replacing it.
                case 74:
                    if (payloadCase_ != 9) {
                        payload_ = new TimedMessage2();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 9;
                    break;
                case 82:
                    if (payloadCase_ != 10) {
                        payload_ = new CountedMessage2();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 10;
                    break;
                case 90:
                    if (payloadCase_ != 11) {
                        payload_ = new Status();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 11;
                    break;
                case 98:
                    if (payloadCase_ != 12) {
                        payload_ = new Receipt();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 12;
                    break;
                case 106:
                    if (payloadCase_ != 13) {
                        payload_ = new EmptyMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 13;
                    break;
                case 114:
                    if (payloadCase_ != 14) {
                        payload_ = new WrapperMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 14;
                    break;
                case 122:
                    if (payloadCase_ != 15) {
                        payload_ = new Record3();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 15;
                    break;
                // From field 16 on, tags such as 130 need two varint bytes, but the switch
                // compares the decoded int, so these cases work like the one-byte ones.
                case 130:
                    if (payloadCase_ != 16) {
                        payload_ = new LongMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 16;
                    break;
                case 138:
                    if (payloadCase_ != 17) {
                        payload_ = new EmptyMessage2();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 17;
                    break;
                case 146:
                    if (payloadCase_ != 18) {
                        payload_ = new TripleMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 18;
                    break;
                case 154:
                    if (payloadCase_ != 19) {
                        payload_ = new BodyEnvelope();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 19;
                    break;
                case 162:
                    if (payloadCase_ != 20) {
                        payload_ = new StringMessage2();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 20;
                    break;
                case 170:
                    if (payloadCase_ != 21) {
                        payload_ = new PairMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 21;
                    break;
                case 178:
                    if (payloadCase_ != 22) {
                        payload_ = new WrapperMessage2();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 22;
                    break;
                case 186:
                    if (payloadCase_ != 23) {
                        payload_ = new Container();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 23;
                    break;
                // Field 24 is the highest oneof member; any tag past 194 falls through to the
                // default branch.
                case 194:
                    if (payloadCase_ != 24) {
                        payload_ = new NameListMessage();
                    }
                    in.readMessage((MessageNano) payload_);
                    payloadCase_ = 24;
                    break;
                // Tags not listed, including a known field number with an unexpected wire type
                // (field 1 as a varint gives tag 8), are skipped by parseUnknownField; a false
                // result, which comes from an end-group tag, stops parsing and returns what has
                // been read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Adds the bytes of the one set field to whatever the base class counts; since payloadCase_
     * holds a single value, at most one branch adds, and with case 0 the result is just the base
     * size.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // computeMessageSize counts the tag, a varint length and the nested message's own size, so
        // a 3-byte NameMessage under field 1 adds 1 + 1 + 3 = 5 bytes.
        if (payloadCase_ == 1) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano) payload_);
        }
        if (payloadCase_ == 2) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano) payload_);
        }
        if (payloadCase_ == 3) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, (MessageNano) payload_);
        }
        if (payloadCase_ == 4) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano) payload_);
        }
        if (payloadCase_ == 5) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano) payload_);
        }
        if (payloadCase_ == 6) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano) payload_);
        }
        if (payloadCase_ == 7) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, (MessageNano) payload_);
        }
        if (payloadCase_ == 8) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, (MessageNano) payload_);
        }
        if (payloadCase_ == 9) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, (MessageNano) payload_);
        }
        if (payloadCase_ == 10) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, (MessageNano) payload_);
        }
        if (payloadCase_ == 11) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, (MessageNano) payload_);
        }
        if (payloadCase_ == 12) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, (MessageNano) payload_);
        }
        if (payloadCase_ == 13) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, (MessageNano) payload_);
        }
        if (payloadCase_ == 14) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, (MessageNano) payload_);
        }
        if (payloadCase_ == 15) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, (MessageNano) payload_);
        }
        if (payloadCase_ == 16) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, (MessageNano) payload_);
        }
        if (payloadCase_ == 17) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, (MessageNano) payload_);
        }
        if (payloadCase_ == 18) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, (MessageNano) payload_);
        }
        if (payloadCase_ == 19) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, (MessageNano) payload_);
        }
        if (payloadCase_ == 20) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, (MessageNano) payload_);
        }
        if (payloadCase_ == 21) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, (MessageNano) payload_);
        }
        if (payloadCase_ == 22) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, (MessageNano) payload_);
        }
        if (payloadCase_ == 23) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, (MessageNano) payload_);
        }
        // Returning here gives the same total as adding and falling through to the final return.
        if (payloadCase_ == 24) {
            return size + CodedOutputByteBufferNano.computeMessageSize(24, (MessageNano) payload_);
        }
        return size;
    }

    /**
     * Writes only the field named by payloadCase_, under the same field number that
     * computeSerializedSize counted, then lets the base class write its part; with case 0 nothing
     * of the oneof is written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (payloadCase_ == 1) {
            out.writeMessage(1, (MessageNano) payload_);
        }
        if (payloadCase_ == 2) {
            out.writeMessage(2, (MessageNano) payload_);
        }
        if (payloadCase_ == 3) {
            out.writeMessage(3, (MessageNano) payload_);
        }
        if (payloadCase_ == 4) {
            out.writeMessage(4, (MessageNano) payload_);
        }
        if (payloadCase_ == 5) {
            out.writeMessage(5, (MessageNano) payload_);
        }
        if (payloadCase_ == 6) {
            out.writeMessage(6, (MessageNano) payload_);
        }
        if (payloadCase_ == 7) {
            out.writeMessage(7, (MessageNano) payload_);
        }
        if (payloadCase_ == 8) {
            out.writeMessage(8, (MessageNano) payload_);
        }
        if (payloadCase_ == 9) {
            out.writeMessage(9, (MessageNano) payload_);
        }
        if (payloadCase_ == 10) {
            out.writeMessage(10, (MessageNano) payload_);
        }
        if (payloadCase_ == 11) {
            out.writeMessage(11, (MessageNano) payload_);
        }
        if (payloadCase_ == 12) {
            out.writeMessage(12, (MessageNano) payload_);
        }
        if (payloadCase_ == 13) {
            out.writeMessage(13, (MessageNano) payload_);
        }
        if (payloadCase_ == 14) {
            out.writeMessage(14, (MessageNano) payload_);
        }
        if (payloadCase_ == 15) {
            out.writeMessage(15, (MessageNano) payload_);
        }
        if (payloadCase_ == 16) {
            out.writeMessage(16, (MessageNano) payload_);
        }
        if (payloadCase_ == 17) {
            out.writeMessage(17, (MessageNano) payload_);
        }
        if (payloadCase_ == 18) {
            out.writeMessage(18, (MessageNano) payload_);
        }
        if (payloadCase_ == 19) {
            out.writeMessage(19, (MessageNano) payload_);
        }
        if (payloadCase_ == 20) {
            out.writeMessage(20, (MessageNano) payload_);
        }
        if (payloadCase_ == 21) {
            out.writeMessage(21, (MessageNano) payload_);
        }
        if (payloadCase_ == 22) {
            out.writeMessage(22, (MessageNano) payload_);
        }
        if (payloadCase_ == 23) {
            out.writeMessage(23, (MessageNano) payload_);
        }
        if (payloadCase_ == 24) {
            out.writeMessage(24, (MessageNano) payload_);
        }
        super.writeTo(out);
    }

    /**
     * Clears the oneof and sets cachedSize to -1, which marks any earlier computed size as stale
     * so the next size query recomputes it; returns this so calls can be chained.
     */
    public EnvelopeMessage reset() {
        clearPayload();
        cachedSize = -1;
        return this;
    }

    /**
     * Drops the held sub-message and sets the case to 0, after which every typed getter returns
     * null and no oneof field is counted or written.
     */
    public EnvelopeMessage clearPayload() {
        payloadCase_ = 0;
        payload_ = null;
        return this;
    }

    /**
     * Returns the NameMessage read from tag 10, or null under any other case, including 0.
     */
    public NameMessage getPayload1() {
        if (payloadCase_ == 1) {
            return (NameMessage) payload_;
        }
        return null;
    }

    public DetailedMessage getPayload2() {
        if (payloadCase_ == 2) {
            return (DetailedMessage) payload_;
        }
        return null;
    }

    public IndexedMessage getPayload3() {
        if (payloadCase_ == 3) {
            return (IndexedMessage) payload_;
        }
        return null;
    }

    /**
     * Returns the StringMessage2 from field 20 (tag 162), or null when the payload belongs to
     * another field.
     */
    public StringMessage2 getPayload20() {
        if (payloadCase_ == 20) {
            return (StringMessage2) payload_;
        }
        return null;
    }

    public PairMessage getPayload21() {
        if (payloadCase_ == 21) {
            return (PairMessage) payload_;
        }
        return null;
    }

    /**
     * Returns the field number of the set payload, 1 to 24, or 0 when nothing is set; callers can
     * switch on it before choosing the matching typed getter.
     */
    public int getPayloadCase() {
        return payloadCase_;
    }

    public Record3 getPayload15() {
        if (payloadCase_ == 15) {
            return (Record3) payload_;
        }
        return null;
    }

    /**
     * Returns the Status from field 11 (tag 90); a later oneof field in the same input replaces
     * it, and this then returns null.
     */
    public Status getPayload11() {
        if (payloadCase_ == 11) {
            return (Status) payload_;
        }
        return null;
    }

    public Envelope3 getPayload8() {
        if (payloadCase_ == 8) {
            return (Envelope3) payload_;
        }
        return null;
    }

    public Receipt getPayload12() {
        if (payloadCase_ == 12) {
            return (Receipt) payload_;
        }
        return null;
    }

    public RecordEntry getPayload7() {
        if (payloadCase_ == 7) {
            return (RecordEntry) payload_;
        }
        return null;
    }

    public Envelope getPayload4() {
        if (payloadCase_ == 4) {
            return (Envelope) payload_;
        }
        return null;
    }

    public EventEnvelope getPayload5() {
        if (payloadCase_ == 5) {
            return (EventEnvelope) payload_;
        }
        return null;
    }

    /**
     * Returns the BodyEnvelope from field 19 (tag 154), or null when another field, or none, is
     * set.
     */
    public BodyEnvelope getPayload19() {
        if (payloadCase_ == 19) {
            return (BodyEnvelope) payload_;
        }
        return null;
    }
}
