/*
 * Defines a message with no fields of its own. Parsing skips every field until end of input, or
 * until parseUnknownField declines a tag.
 */
package app.proto;

public final class EmptyMessage2 extends com.google.protobuf.nano.MessageNano
{
  public EmptyMessage2()
  {
    clear();
  }

  public EmptyMessage2 clear()
  {
    cachedSize=-1;
    return this;
  }

  @Override
  public EmptyMessage2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      if (tag==0)
      {
        break;
      }

      ;
      if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        break;
      }

    }

    return this;
  }
}
