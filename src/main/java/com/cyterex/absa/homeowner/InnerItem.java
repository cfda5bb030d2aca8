package com.cyterex.absa.homeowner;

import okhttp3.MediaType;

public final class InnerItem  extends ManagedCloseable
{
  public final long itemId;
  public final BinaryDataReader reader;

  public InnerItem(MediaType parentHolder, long itemId,
        BinaryDataReader reader)
  {
	this.itemId = itemId;
	this.reader = reader;
  }

  // Answers the item fields by request code, anything else goes to the parent
  @Override
  public Object dispatch(int request, Object... params)
  {
	int code = request % (0xeb67ebb2 ^ DispatchKey.value());
	switch (code)
	{
		case 1:
			return itemId;
		case 2:
			return reader;
		default:
			return super.dispatch(code, params);
	}
  }
}
