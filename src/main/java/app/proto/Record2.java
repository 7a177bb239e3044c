/*
 * Combines a string kind, a TypedEntry and an EntryList as fields 1 to 3 of a nano protobuf
 * message. An empty kind or a null sub-message is skipped when sizing and writing. Parsing
 * overwrites kind and merges repeated sub-message occurrences into the existing instance.
 */
package app.proto;

public final class Record2 extends com.google.protobuf.nano.MessageNano
{
  /**
   * Must stay non-null, because sizing and writing call equals on it; clear sets the empty string.
   */
  public String kind;

  public TypedEntry detail;

  public EntryList entries;

  public Record2()
  {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    if (!(kind.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, kind);
    }
    TypedEntry detail=this.detail;
    if (detail!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, detail);
    }
    EntryList entries=this.entries;
    if (entries!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, entries);
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!(kind.equals("")))
    {
      output.writeString(1, kind);
    }
    TypedEntry detail=this.detail;
    if (detail!=null)
    {
      output.writeMessage(2, detail);
    }
    EntryList entries=this.entries;
    if (entries!=null)
    {
      output.writeMessage(3, entries);
    }
    super.writeTo(output);
  }

  public Record2 clear()
  {
    kind="";
    detail=null;
    entries=null;
    cachedSize=-1;
    return this;
  }

  @Override
  public Record2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        // Tag 18 is field 2 and tag 26 is field 3, both length-delimited. Each sub-message is made
        // on first sight so later copies merge into it, which for entries means their item lists
        // are appended.
        case 10:kind=input.readString();continue;case 18:if (this.detail==null)
        {
          this.detail=new TypedEntry();
        }

        ;
        input.readMessage(this.detail);continue;case 26:if (this.entries==null)
        {
          this.entries=new EntryList();
        }

        ;
        input.readMessage(this.entries);continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
