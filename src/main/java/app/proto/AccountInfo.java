/*
 * Holds an account record of three strings and an optional nested Bundle2, and converts it to and
 * from the protobuf nano wire format as fields 1 to 4. The constructor runs clear(), so the
 * strings start as "" and are never null. computeSerializedSize and writeTo test the same
 * conditions in the same order, so the reported size matches the bytes written. mergeFrom reads
 * fields back in whatever order they arrive.
 */
package app.proto;

public final class AccountInfo extends com.google.protobuf.nano.MessageNano {

  public java.lang.String name;
  public java.lang.String title;
  public java.lang.String description;
  /**
   * Null means field 4 is absent. mergeFrom creates the instance the first time the field appears
   * and merges later occurrences into that same instance.
   */
  public app.proto.Bundle2 detail;

  public AccountInfo() {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int computedSize = super.computeSerializedSize();
    // Empty strings are skipped. An empty name therefore reads back as "" from clear()'s default,
    // not from the wire.
    if (!this.name.equals("")) {
      computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.name);
    }
    if (!this.title.equals("")) {
      computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.title);
    }
    if (!this.description.equals("")) {
      computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.description);
    }
    if (this.detail != null) {
      computedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.detail);
    }
    return computedSize;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (!this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (!this.title.equals("")) {
      output.writeString(2, this.title);
    }
    if (!this.description.equals("")) {
      output.writeString(3, this.description);
    }
    if (this.detail != null) {
      output.writeMessage(4, this.detail);
    }
    super.writeTo(output);
  }

  public AccountInfo clear() {
    name = "";
    title = "";
    description = "";
    detail = null;
    // Setting -1 drops any cached size, so the next size query recomputes it after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public AccountInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped. A false result stops parsing and keeps what was read so far.
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Tags 18, 26 and 34 follow the same rule
        // for fields 2 to 4.
        case 10: {
          name = input.readString();
          break;
        }
        case 18: {
          title = input.readString();
          break;
        }
        case 26: {
          description = input.readString();
          break;
        }
        case 34: {
          if (detail == null) {
            detail = new app.proto.Bundle2();
          }
          input.readMessage(detail);
          break;
        }
      }
    }
  }
}
