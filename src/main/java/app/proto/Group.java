/*
 * Group is a message with a name, a repeated list of nested Option messages and a Record2 footer,
 * and it also holds the Option type itself. Both classes follow the same cycle: clear sets
 * defaults, computeSerializedSize and writeTo skip default values in the same way so the cached
 * size matches the written bytes, and mergeFrom reads tags until the input ends. For entries,
 * mergeFrom appends rather than replaces, so merging two encodings concatenates their option
 * lists.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Group extends MessageNano {
    public String name;
    public Option[] entries;
    public Record2 footer;

    public Group() {
        clear();
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        Option[] optionArr = this.entries;
        // Null slots in entries are skipped here and in writeTo alike. A sparse array therefore
        // encodes only its non-null elements, and the size stays consistent with the output.
        if (optionArr != null && optionArr.length > 0) {
            int i = 0;
            while (true) {
                Option[] optionArr2 = this.entries;
                if (i >= optionArr2.length) {
                    break;
                }
                Option option = optionArr2[i];
                if (option != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, option);
                }
                i++;
            }
        }
        Record2 record2 = this.footer;
        return record2 != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, record2) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.name.equals("")) {
            output.writeString(1, this.name);
        }
        Option[] optionArr = this.entries;
        if (optionArr != null && optionArr.length > 0) {
            int i = 0;
            while (true) {
                Option[] optionArr2 = this.entries;
                if (i >= optionArr2.length) {
                    break;
                }
                Option option = optionArr2[i];
                if (option != null) {
                    output.writeMessage(2, option);
                }
                i++;
            }
        }
        Record2 record2 = this.footer;
        if (record2 != null) {
            output.writeMessage(3, record2);
        }
        super.writeTo(output);
    }

    public Group clear() {
        this.name = "";
        // Starts from a shared zero-length array instead of null, so the loops and mergeFrom see
        // an empty list.
        this.entries = Option.emptyArray();
        this.footer = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public Group mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    this.name = input.readString();
                } else if (tag == 18) {
                    // Appends the run of consecutive repeated entries to the existing array
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Example: with 2 existing entries and a run of 3 on the wire, newArray has 5
                    // slots. The copy fills slots 0 and 1, the loop fills 2 and 3, and the final
                    // read fills 4.
                    Option[] newArray = new Option[(arrayLength + (this.entries == null ? 0 : this.entries.length))];
                    if (this.entries != null) {
                        System.arraycopy(this.entries, 0, newArray, 0, this.entries.length);
                    }
                    int i = this.entries == null ? 0 : this.entries.length;
                    // Every element but the last is followed by one more input.readTag() call. The last
                    // is not, so the outer loop's call reads whatever follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Option();
                    input.readMessage(newArray[i]);
                    // The field is reassigned only after the whole run is read, so a failure
                    // mid-run leaves the previous array in place.
                    this.entries = newArray;
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A footer that is already present is merged into, so a later footer
                    // occurrence adds to it rather than replacing it.
                    if (this.footer == null) {
                        this.footer = new Record2();
                    }
                    input.readMessage(this.footer);
                }
            } else {
                return this;
            }
        }
    }


    /**
     * Option holds two int32 fields and a string label, and is the element type of Group.entries.
     */
    public static final class Option extends MessageNano {
        /**
         * Volatile so that a thread seeing a non-null value also sees the fully built array under
         * double-checked initialisation.
         */
        private static volatile Option[] EMPTY;
        public int priority;
        public int level;
        public String label;

        public Option() {
            clear();
        }

        public static Option[] emptyArray() {
            // The reference is checked once without the lock and again inside it, so only one
            // zero-length array is created and every caller shares it.
            if (EMPTY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY == null) {
                        EMPTY = new Option[0];
                    }
                }
            }
            return EMPTY;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i = this.priority;
            // A zero int32 is omitted. Negative values take ten bytes because they are
            // sign-extended to 64 bits.
            if (i != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            int i2 = this.level;
            if (i2 != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, i2);
            }
            return !this.label.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.label) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = this.priority;
            if (i != 0) {
                output.writeInt32(1, i);
            }
            int i2 = this.level;
            if (i2 != 0) {
                output.writeInt32(2, i2);
            }
            if (!this.label.equals("")) {
                output.writeString(3, this.label);
            }
            super.writeTo(output);
        }

        public Option clear() {
            this.priority = 0;
            this.level = 0;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // Tag 8 is field 1 as a varint, tag 16 is field 2 as a varint, and tag 26 is
                    // field 3, length-delimited.
                    if (tag == 8) {
                        this.priority = input.readInt32();
                    } else if (tag == 16) {
                        this.level = input.readInt32();
                    } else if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.label = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }
    }
}
