/*
 * Carries an optional Event2 as field 1 and a boolean as field 2 in nano protobuf form. A null
 * option or a false flag is not written, so both come back from parsing as their cleared defaults.
 */
package app.proto;

public final class OptionHolder extends com.google.protobuf.nano.MessageNano
{
public Event2 option;

public boolean enabled;

public OptionHolder()
  {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    Event2 option=this.option;
    if (option!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, option);
    }
    boolean enabled=this.enabled;
    // computeBoolSize counts one tag byte and one value byte here, so a true flag adds 2 bytes.
    if (enabled)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, enabled);
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    Event2 option=this.option;
    if (option!=null)
    {
      output.writeMessage(1, option);
    }
    boolean enabled=this.enabled;
    if (enabled)
    {
      output.writeBool(2, enabled);
    }
    super.writeTo(output);
  }

  public OptionHolder clear()
  {
    option=null;
    enabled=false;
    cachedSize=-1;
    return this;
  }

  @Override
  public OptionHolder mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        // Tag 10 merges into an existing option, while tag 16 (field 2 as a varint) overwrites the
        // flag with the last value read.
        case 10:if (this.option==null)
        {
          this.option=new Event2();
        }

        ;
        input.readMessage(this.option);continue;case 16:this.enabled=input.readBool();continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
