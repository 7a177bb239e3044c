/*
 * Encodes a label string (field 1) followed by a repeated list of Entry messages (field 2); each
 * entry holds two int32 values and a string. mergeFrom appends incoming entries after any already
 * present. Parsing twice into the same instance therefore concatenates the lists, while the label
 * keeps the last value read. Entry provides a shared zero-length array that clear() uses as the
 * list default.
 */
package app.proto;

public final class LabelledItems extends com.google.protobuf.nano.MessageNano {

  /**
   * Not null after clear(). Elements may be null, and null elements are left out when serialising.
   */
  public LabelledItems.Entry[] entries;
  public java.lang.String label;

  public LabelledItems() {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int computedSize = super.computeSerializedSize();
    if (!this.label.equals("")) {
      computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1,
          this.label);
    }
    // Each non-null entry becomes its own field-2 record with tag and length prefix, so size grows
    // per element.
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        LabelledItems.Entry element = this.entries[i];
        if (element != null) {
          computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    return computedSize;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.label.equals("")) {
      output.writeString(1, this.label);
    }
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; i++) {
        LabelledItems.Entry element = this.entries[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  public LabelledItems clear() {
    label = "";
    entries = LabelledItems.Entry.emptyArray();
    cachedSize = -1;
    return this;
  }

  @Override
  public LabelledItems mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Unknown tags are skipped. A false result returns the message parsed up to that point.
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          label = input.readString();
          break;
        }
        case 18: {
          // Counts this entry and the field-2 records that follow it directly, then rewinds the
          // input. For example, an empty list receiving 4 records gets an array of 4 with indices
          // 0 to 3 filled.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.entries == null ? 0 : this.entries.length;
          LabelledItems.Entry[] newArray = new LabelledItems.Entry[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(this.entries, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new LabelledItems.Entry();
            input.readMessage(newArray[i]);
            // Consumes the tag 18 of the next counted record, so the following readMessage starts
            // at its length prefix.
            input.readTag();
          }
          // The final entry is read after the loop, so the tag that follows it is left for the
          // outer readTag.
          newArray[i] = new LabelledItems.Entry();
          input.readMessage(newArray[i]);
          this.entries = newArray;
          break;
        }
      }
    }
  }

  /**
   * Nested message with kind, index and text as fields 1 to 3. Tags 8 and 16 are the varint
   * fields; tag 26 is the string.
   */
  public static final class Entry extends com.google.protobuf.nano.MessageNano {

    /**
     * volatile, so a thread that sees the non-null reference also sees the finished array under
     * double-checked locking.
     */
    private static volatile LabelledItems.Entry[] _emptyArray;

    public static LabelledItems.Entry[] emptyArray() {
      if (_emptyArray == null) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an array.
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LabelledItems.Entry[0];
          }
        }
      }
      return _emptyArray;
    }

    public int kind;
    public int index;
    public java.lang.String text;

    public Entry() {
      clear();
    }

    @Override
    protected int computeSerializedSize() {
      int computedSize = super.computeSerializedSize();
      // Zero kind, zero index and empty text are skipped, so a cleared Entry serialises to no
      // bytes. A negative int32 takes ten bytes.
      if (this.kind != 0) {
        computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(1, this.kind);
      }
      if (this.index != 0) {
        computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(2, this.index);
      }
      if (!this.text.equals("")) {
        computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.text);
      }
      return computedSize;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.kind != 0) {
        output.writeInt32(1, this.kind);
      }
      if (this.index != 0) {
        output.writeInt32(2, this.index);
      }
      if (!this.text.equals("")) {
        output.writeString(3, this.text);
      }
      super.writeTo(output);
    }

    public Entry clear() {
      kind = 0;
      index = 0;
      text = "";
      // Setting -1 makes the next size query recompute after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public Entry mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            kind = input.readInt32();
            break;
          }
          case 16: {
            index = input.readInt32();
            break;
          }
          case 26: {
            text = input.readString();
            break;
          }
        }
      }
    }
  }
}
