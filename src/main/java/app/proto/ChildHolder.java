/*
 * Wraps an optional Document as field 1 so it can be sized, written and parsed as a nano protobuf
 * message. A null child is simply left off the wire, and parsing merges repeated occurrences into
 * one Document.
 */
package app.proto;

public final class ChildHolder extends com.google.protobuf.nano.MessageNano
{
public Document child;

public ChildHolder()
  {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    Document child=this.child;
    if (child!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, child);
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    Document child=this.child;
    if (child!=null)
    {
      output.writeMessage(1, child);
    }
    super.writeTo(output);
  }

  public ChildHolder clear()
  {
    child=null;
    cachedSize=-1;
    return this;
  }

  @Override
  public ChildHolder mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        // Tag 10 is field 1 with the length-delimited wire type (1<<3|2). An existing child is
        // reused, so a second occurrence merges into the first instead of replacing it.
        case 10:if (this.child==null)
        {
          this.child=new Document();
        }

        ;
        input.readMessage(this.child);continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
