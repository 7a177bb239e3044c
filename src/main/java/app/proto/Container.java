/*
 * Wraps an optional RecordInfo as field 1 and adds a static parseFrom that builds a Container
 * straight from a byte array. Sizing and writing skip the field when it is null.
 */
package app.proto;

public final class Container extends com.google.protobuf.nano.MessageNano
{
public RecordInfo payload;

public Container()
  {
    clear();
  }

  /**
   * Parses the whole array into a fresh Container through MessageNano.mergeFrom, which throws
   * InvalidProtocolBufferNanoException on malformed bytes.
   */
  public static Container parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    return com.google.protobuf.nano.MessageNano.mergeFrom(new Container(), data);

  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    RecordInfo payload=this.payload;
    if (payload!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, payload);
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    RecordInfo payload=this.payload;
    if (payload!=null)
    {
      output.writeMessage(1, payload);
    }
    super.writeTo(output);
  }

  public Container clear()
  {
    payload=null;
    // Setting cachedSize to -1 marks the size as not yet computed, so the next size request
    // recomputes it.
    cachedSize=-1;
    return this;
  }

  @Override
  public Container mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        case 10:if (this.payload==null)
        {
          this.payload=new RecordInfo();
        }

        ;
        input.readMessage(this.payload);continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
