/*
 * Holds a repeated list of Item2 messages as field 1. Each non-null element is sized and written
 * as its own entry, and runs of that tag are parsed by appending to the current array.
 */
package app.proto;

public final class EntryList extends com.google.protobuf.nano.MessageNano
{
/**
 * Set to the shared empty array by clear, so it is non-null on a new instance. Sizing and writing
 * also tolerate null.
 */
public Item2[] items;

public EntryList()
  {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    Item2[] items=this.items;
    if ((items!=null)&&(items.length>0))
    {
      for (int i=0;i<this.items.length;i++)
      {
        Item2 item=this.items[i];
        if (item!=null)
        {
          H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, item);
        }
      }
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    Item2[] items=this.items;
    if ((items!=null)&&(items.length>0))
    {
      for (int i=0;i<this.items.length;i++)
      {
            Item2 item=this.items[i];
        if (item!=null)
        {
          output.writeMessage(1, item);
        }
      }
    }
    super.writeTo(output);
  }

  public EntryList clear()
  {
    // Item2.emptyArray() returns one shared zero-length array, so clearing allocates no new array.
    items=Item2.emptyArray();
    cachedSize=-1;
    return this;
  }

  @Override
  public EntryList mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        // The run of consecutive tag-10 fields ahead is counted first, and the array grows by that
        // count. Every element but the last is followed by a readTag that consumes the next tag
        // 10. Example: an empty list and a run of 2 read index 0, consume one tag, then read index
        // 1.
        case 10:int arrayLength1=com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);int i1=this.items==null?0:this.items.length;Item2[] newArray1=new Item2[i1+arrayLength1];if (i1!=0)
        {
          System.arraycopy(this.items, 0, newArray1, 0, i1);
        }

        ;while (i1<newArray1.length-1)
        {
          {
            newArray1[i1]=new Item2();
          }

          ;
          input.readMessage(newArray1[i1]);input.readTag();i1+=1;
        }

        ;
        newArray1[i1]=new Item2();
        input.readMessage(newArray1[i1]);this.items=newArray1;continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
