/*
 * Holds a large message of strings, numbers, flags, sub-messages, two oneofs and a repeated Item
 * list, and converts it to and from nano protobuf wire format. computeSerializedSize and writeTo
 * walk the same fields and skip each one still at its default (empty string, zero, false or null),
 * so a freshly cleared Document has nothing of its own to write. mergeFrom reads tags until end of
 * input. It overwrites scalars, merges into existing sub-messages and appends to items. Each of
 * the two oneofs keeps its value in one Object slot, whose type is picked by the stored field
 * number.
 */
package app.proto;

public final class Document extends com.google.protobuf.nano.MessageNano
{
  /**
   * Shared slot for the first oneof: a Group when oneofCase is 4, a Catalog when it is 5, and null
   * after clear.
   */
  private Object unionValue;
  /**
   * Shared slot for the second oneof: a LabelledItems when oneofFieldNumber is 16, a
   * ContainerMessage2 when it is 17, and null after clear.
   */
  private Object unionPayload;
/**
 * Like every string field here, this must not be null, because sizing and writing call equals on
 * it. Clear sets the empty string and mergeFrom stores what readString returns.
 */
public String name;

public EventMessage header;

public int priority;

public String title;

public String description;

public Item detail;

public Label extraInfo;

public int limit;

public int offset;

public boolean enabled;

public boolean visible;

public long startTime;

public long endTime;

public String subtitle;

public String label;

public String footer;

public int rank;

public String note;

public String comment;

public Document parent;

/**
 * Set to Item.emptyArray() by clear, so it is non-null on a new instance. Null entries are skipped
 * when sizing and writing.
 */
public Item[] items;

// Field number of the member currently set in each oneof, 0 if none is set.
private int oneofCase=0;
private int oneofFieldNumber=0;

public Document()
  {
    clear();
  }

  @Override
  protected int computeSerializedSize() {
    int H=super.computeSerializedSize();
    if (!(name.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, name);
    }
    EventMessage header=this.header;
    if (header!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, header);
    }
    Item detail=this.detail;
    if (detail!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, detail);
    }
    // Only the member named by oneofCase is counted, so at most one of fields 4 and 5 adds to the
    // size. unionValue is filled only by mergeFrom, always with a message, so the cast holds.
    if (oneofCase==4)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, (com.google.protobuf.nano.MessageNano)unionValue);
    }
    if (oneofCase==5)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, (com.google.protobuf.nano.MessageNano)unionValue);
    }
    long startTime=this.startTime;
    if (startTime!=0L)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, startTime);
    }
    long endTime=this.endTime;
    if (endTime!=0L)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(7, endTime);
    }
    boolean enabled=this.enabled;
    if (enabled)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(8, enabled);
    }
    boolean visible=this.visible;
    if (visible)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(9, visible);
    }
    int priority=this.priority;
    if (priority!=0)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(10, priority);
    }
    int limit=this.limit;
    if (limit!=0)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(11, limit);
    }
    int offset=this.offset;
    if (offset!=0)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(12, offset);
    }
    if (!(this.title.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, this.title);
    }
    if (!(description.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, description);
    }
    Label extraInfo=this.extraInfo;
    if (extraInfo!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(15, extraInfo);
    }
    if (oneofFieldNumber==16)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(16, (com.google.protobuf.nano.MessageNano)unionPayload);
    }
    if (oneofFieldNumber==17)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(17, (com.google.protobuf.nano.MessageNano)unionPayload);
    }
    if (!(subtitle.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(19, subtitle);
    }
    if (!(label.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(20, label);
    }
    if (!(footer.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(21, footer);
    }
    int rank=this.rank;
    if (rank!=0)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(22, rank);
    }
    if (!(note.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(23, note);
    }
    if (!(comment.equals("")))
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(24, comment);
    }
    Document parent=this.parent;
    if (parent!=null)
    {
      H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, parent);
    }
    // Each non-null element is sized as its own tag-26 entry, so three items cost three
    // tag-plus-length prefixes plus their bodies.
    Item[] items=this.items;
    if ((items!=null)&&(items.length>0))
    {
      for (int i=0;i<this.items.length;i++)
      {
        Item item=this.items[i];
        if (item!=null)
        {
          H+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(26, item);
        }
      }
    }
    return H;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
    if (!(name.equals("")))
    {
      output.writeString(1, name);
    }
    EventMessage header=this.header;
    if (header!=null)
    {
      output.writeMessage(2, header);
    }
    Item detail=this.detail;
    if (detail!=null)
    {
      output.writeMessage(3, detail);
    }
    if (oneofCase==4)
    {
      output.writeMessage(4, (com.google.protobuf.nano.MessageNano)unionValue);
    }
    if (oneofCase==5)
    {
      output.writeMessage(5, (com.google.protobuf.nano.MessageNano)unionValue);
    }
    long startTime=this.startTime;
    if (startTime!=0L)
    {
      output.writeInt64(6, startTime);
    }
    long endTime=this.endTime;
    if (endTime!=0L)
    {
      output.writeInt64(7, endTime);
    }
    boolean enabled=this.enabled;
    if (enabled)
    {
      output.writeBool(8, enabled);
    }
    boolean visible=this.visible;
    if (visible)
    {
      output.writeBool(9, visible);
    }
    int priority=this.priority;
    if (priority!=0)
    {
      output.writeInt32(10, priority);
    }
    int limit=this.limit;
    if (limit!=0)
    {
      output.writeInt32(11, limit);
    }
    int offset=this.offset;
    if (offset!=0)
    {
      output.writeInt32(12, offset);
    }
    if (!(this.title.equals("")))
    {
      output.writeString(13, this.title);
    }
    if (!(description.equals("")))
    {
      output.writeString(14, description);
    }
    Label extraInfo=this.extraInfo;
    if (extraInfo!=null)
    {
      output.writeMessage(15, extraInfo);
    }
    if (oneofFieldNumber==16)
    {
      output.writeMessage(16, (com.google.protobuf.nano.MessageNano)unionPayload);
    }
    if (oneofFieldNumber==17)
    {
      output.writeMessage(17, (com.google.protobuf.nano.MessageNano)unionPayload);
    }
    if (!(subtitle.equals("")))
    {
      output.writeString(19, subtitle);
    }
    if (!(label.equals("")))
    {
      output.writeString(20, label);
    }
    if (!(footer.equals("")))
    {
      output.writeString(21, footer);
    }
    int rank=this.rank;
    if (rank!=0)
    {
      output.writeInt32(22, rank);
    }
    if (!(note.equals("")))
    {
      output.writeString(23, note);
    }
    if (!(comment.equals("")))
    {
      output.writeString(24, comment);
    }
    Document parent=this.parent;
    if (parent!=null)
    {
      output.writeMessage(25, parent);
    }
    Item[] items=this.items;
    if ((items!=null)&&(items.length>0))
    {
      for (int i=0;i<this.items.length;i++)
      {
            Item item=this.items[i];
        if (item!=null)
        {
          output.writeMessage(26, item);
        }
      }
    }
    super.writeTo(output);
  }

  /**
   * Resets every field to the value that sizing and writing treat as absent. The constructor
   * relies on this to make the strings non-null and items an empty array.
   */
  public Document clear()
  {
    name="";
    header=null;
    priority=0;
    title="";
    description="";
    detail=null;
    extraInfo=null;
    limit=0;
    offset=0;
    enabled=false;
    visible=false;
    startTime=0L;
    endTime=0L;
    subtitle="";
    label="";
    footer="";
    rank=0;
    note="";
    comment="";
    parent=null;
    items=Item.emptyArray();
    clearFirstOneof();
    clearSecondOneof();
    cachedSize=-1;
    return this;
  }

  /**
   * Empties only the second oneof; the first oneof and all other fields are untouched.
   */
  public Document clearSecondOneof()
  {
    oneofFieldNumber=0;
    unionPayload=null;
    return this;
  }

  public Document clearFirstOneof()
  {
    oneofCase=0;
    unionValue=null;
    return this;
  }

  /**
   * Returns null unless field 4 is the current member, so a Catalog in the same slot is never
   * handed out as a Group.
   */
  public Group getFirstPayload()
  {
    if (oneofCase==4)
    {
      return (Group)unionValue;
    }
    return null;
  }

  public Catalog getSecondPayload()
  {
    if (oneofCase==5)
    {
      return (Catalog)unionValue;
    }
    return null;
  }

  public boolean hasFirstPayload()
  {
    return (oneofCase==4);
  }

  public boolean hasSecondPayload()
  {
    return (oneofCase==5);
  }

  /**
   * Reads tag after tag until readTag returns 0 at end of input. Each tag is the field number
   * shifted left three bits plus the wire type: field 22 as a varint is 22<<3|0 = 176, and field
   * 26 length-delimited is 26<<3|2 = 210. Scalars and strings keep the last occurrence, singular
   * sub-messages merge into any existing instance, and items grows with each run.
   */
  @Override
  public Document mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
    while (true)
    {
      int tag=input.readTag();
      switch (tag)
      {
        case 0:return this;
        case 10:this.name=input.readString();continue;case 18:if (this.header==null)
        {
          this.header=new EventMessage();
        }

        ;
        input.readMessage(this.header);continue;case 26:if (this.detail==null)
        {
          this.detail=new Item();
        }

        ;
        // For field 4 (tag 34), the Group already in the slot is reused when oneofCase is 4, so
        // the new data merges into it. Any other state, including a Catalog from field 5, is
        // replaced by a new Group, and oneofCase is updated after the read.
        input.readMessage(this.detail);continue;case 34:if (oneofCase!=4)
        {
          this.unionValue=new Group();
        }

        ;
        // Field 5 (tag 42) follows the same rule with a Catalog, so whichever of fields 4 and 5 is
        // read last holds the slot.
        input.readMessage((com.google.protobuf.nano.MessageNano)this.unionValue);oneofCase=4;continue;case 42:if (oneofCase!=5)
        {
          this.unionValue=new Catalog();
        }

        ;
        // Varint fields (tags 48 to 96) and strings (106, 114) overwrite earlier values. A zero or
        // empty value read in still counts as absent on the next write.
        input.readMessage((com.google.protobuf.nano.MessageNano)this.unionValue);oneofCase=5;continue;case 48:this.startTime=input.readInt64();continue;case 56:this.endTime=input.readInt64();continue;case 64:this.enabled=input.readBool();continue;case 72:this.visible=input.readBool();continue;case 80:this.priority=input.readInt32();continue;case 88:this.limit=input.readInt32();continue;case 96:this.offset=input.readInt32();continue;case 106:this.title=input.readString();continue;case 114:description=input.readString();continue;case 122:if (this.extraInfo==null)
        {
          this.extraInfo=new Label();
        }

        ;
        // The second oneof follows the same rule with fields 16 and 17 and the unionPayload slot.
        input.readMessage(this.extraInfo);continue;case 130:if (oneofFieldNumber!=16)
        {
          this.unionPayload=new LabelledItems();
        }

        ;
        input.readMessage((com.google.protobuf.nano.MessageNano)this.unionPayload);oneofFieldNumber=16;continue;case 138:if (oneofFieldNumber!=17)
        {
          this.unionPayload=new ContainerMessage2();
        }

        ;
        // The parent Document is created on first sight and merged into on later occurrences, so
        // nesting goes as deep as the input does.
        input.readMessage((com.google.protobuf.nano.MessageNano)this.unionPayload);oneofFieldNumber=17;continue;case 154:this.subtitle=input.readString();continue;case 162:this.label=input.readString();continue;case 170:this.footer=input.readString();continue;case 176:this.rank=input.readInt32();continue;case 186:this.note=input.readString();continue;case 194:this.comment=input.readString();continue;case 202:if (this.parent==null)
        {
          this.parent=new Document();
        }

        ;
        // getRepeatedFieldArrayLength counts the back-to-back run of tag-210 fields ahead without
        // consuming them, and the new array appends that many slots after the existing items.
        // Example: 2 existing items and a run of 3 give an array of 5. The loop fills indexes 2
        // and 3, calling readTag after each to consume the next 210. Index 4 is read last without
        // reading a further tag, which leaves the next tag for the outer loop.
        input.readMessage(this.parent);continue;case 210:int arrayLength26=com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 210);int i26=this.items==null?0:this.items.length;Item[] newArray26=new Item[i26+arrayLength26];if (i26!=0)
        {
          System.arraycopy(this.items, 0, newArray26, 0, i26);
        }

        ;while (i26<newArray26.length-1)
        {
          {
            newArray26[i26]=new Item();
          }

          ;
          // This readTag only consumes the tag already counted as 210; its value is not checked.
          input.readMessage(newArray26[i26]);input.readTag();i26+=1;
        }

        ;
        newArray26[i26]=new Item();
        // The array is installed only after every element of the run has been read. Unknown tags
        // are skipped, and parsing stops when parseUnknownField declines one.
        input.readMessage(newArray26[i26]);this.items=newArray26;continue;default:if (!(com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)))
      {
        return this;
      }

      ;continue;
      }

    }

  }
}
