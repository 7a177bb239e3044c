/*
 * Three-field message of two int32 values and a string that sizes, writes and parses itself in
 * nano protobuf form. It also hands out one shared empty array for lists of it.
 */
package app.proto;

public final class Item2 extends com.google.protobuf.nano.MessageNano
{
  /**
   * Volatile, so a thread that sees the reference also sees the finished array under the
   * double-checked creation in emptyArray.
   */
  private static volatile Item2[] emptyArray;
public int index;

public int weight;

public String text;

public Item2()
  {
    clear();
  }

  /**
   * Creates the zero-length array at most once. The second null check inside the shared nano lock
   * stops two threads that both saw null from each making one.
   */
  public static Item2[] emptyArray()
  {
    if (emptyArray==null)
    {
      synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK)
      {
          if (emptyArray==null)
        {
          emptyArray=new Item2[0];

        }

      }

    }

    return emptyArray;
  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    int index=this.index;
    // Zero values and empty text are left off the wire, and parsing brings them back as the
    // defaults clear sets, so 0 and absent look the same.
    if (index!=0)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, index);
    }
    int weight=this.weight;
    if (weight!=0)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, weight);
    }
    if (!(text.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, text);
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    int index=this.index;
    if (index!=0)
    {
      output.writeInt32(1, index);
    }
    int weight=this.weight;
    if (weight!=0)
    {
      output.writeInt32(2, weight);
    }
    if (!(text.equals("")))
    {
      output.writeString(3, text);
    }
    super.writeTo(output);
  }

  public Item2 clear()
  {
    index=0;
    weight=0;
    text="";
    cachedSize=-1;
    return this;
  }

  @Override
  public Item2 mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        // Tags 8 and 16 are fields 1 and 2 as varints, and 26 is field 3 length-delimited. A field
        // that occurs twice keeps the last value read.
        case 8:this.index=input.readInt32();continue;case 16:this.weight=input.readInt32();continue;case 26:text=input.readString();continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
