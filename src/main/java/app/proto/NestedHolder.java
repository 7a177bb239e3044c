/*
 * Wraps an optional Document as field 1. Sizing and writing skip it when null, and parsing creates
 * it on the first occurrence and merges later occurrences into it.
 */
package app.proto;

public final class NestedHolder extends com.google.protobuf.nano.MessageNano
{
public Document nested;

public NestedHolder()
  {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    Document nested=this.nested;
    // computeMessageSize adds the tag and length prefix to the Document's own size, so a 40-byte
    // Document costs 1 tag byte plus 1 length byte plus 40, which is 42.
    if (nested!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, nested);
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    Document nested=this.nested;
    if (nested!=null)
    {
      output.writeMessage(1, nested);
    }
    super.writeTo(output);
  }

  public NestedHolder clear()
  {
    nested=null;
    cachedSize=-1;
    return this;
  }

  @Override
  public NestedHolder mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        case 10:if (this.nested==null)
        {
          this.nested=new Document();
        }

        ;
        input.readMessage(this.nested);continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
