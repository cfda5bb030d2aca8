/*
 * Enumerates the canonical names of the classes whose members are the keys of a map held in a
 * static field of a named class. Each constructor resolves a class name and calls loadClassNames,
 * which reads the map through reflection and fills classNames. The Enumeration methods then walk a
 * single iterator over that list, so they depend on loadClassNames having set the iterator.
 */
package com.cyterex.absa.homeowner;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ClassNameEnumeration
  implements Enumeration
{
  public Iterator<String> iterator;
  public ArrayList<String> classNames;
  
  public ClassNameEnumeration()
    throws IllegalArgumentException, IllegalStateException
  {
    // The class name comes from ListingAdapter.decodeString, using a key computed from
    // ConstantProvider.constant().
    int value = ConstantProvider.constant();
    loadClassNames(ListingAdapter.decodeString("", (short) ((value | 0xffffe016) & (~value | ~-8170))));
  }
  
  public ClassNameEnumeration(String name)
    throws IllegalArgumentException, IllegalStateException
  {
    loadClassNames(name);
  }
  
  @Override
  public boolean hasMoreElements()
  {
    return this.iterator.hasNext();
  }
  
  @Override
  public String nextElement()
  {
    return (String)this.iterator.next();
  }
  
  // Collects the declaring class names of the members keyed in a static map field of the given class
  public void loadClassNames(String className)
    throws IllegalArgumentException, IllegalStateException
  {
    this.classNames = new ArrayList<>();
    try
    {
      // The class is loaded through the system class loader without running its static
      // initialisers. A missing class leaves the list empty instead of failing.
      Class<?> providerClass = Class.forName(className, false, ClassLoader.getSystemClassLoader());
      short offset = (short) (ConstantProvider.nextValue() ^ 0xffff8488);
      short key = (short) (ConstantProvider.nextValue() ^ 0xffffef0b);
      int[] codes = new int["".length()];
      StringCharCursor cursor = new StringCharCursor("");
      int index = 0;
      // Each code point of the encoded field name is shifted down by offset plus its position and
      // mixed with key. CharCodec then maps the result back into that code point's own character
      // range.
      while (cursor.hasNextChar())
      {
        int codePoint = cursor.nextCodePoint();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codes[index] = codec.toChar(DisclaimerClickListener2.mix(codec.toCode(codePoint) - (offset + index), key));
        index++;
      }
      
      String fieldName = new String(codes, 0, index);
      Field field;
    
        // A second decoded name is tried when the first field does not exist. If neither field
        // exists, the caller gets IllegalArgumentException.
        try {
            field = providerClass.getDeclaredField( fieldName);
        } catch (NoSuchFieldException exc) {
            String tmpName = StringDecoder.decode(
                    "", (short) ArithmeticHelper.combine(LongStateGenerator.getSeedInt(),20391));

            try {
                field = providerClass.getDeclaredField(tmpName);
            } catch (NoSuchFieldException excInner) {
                throw new IllegalArgumentException();
            }
        }

        field.setAccessible(true);

      // Only the map's keys are used, and one name is added per member. A class with several
      // members in the map therefore appears several times.
      for (Member member : (Set<Member>) ((Map) field.get(field)).keySet()) {
        String cn = member.getDeclaringClass().getCanonicalName();
        this.classNames.add(cn);
      }
    }
    catch (ClassNotFoundException e) {
      
    }
    catch (Exception e) {
    	// Any other reflective failure, such as the field not holding a Map, is rethrown as
    	// IllegalStateException carrying only the message.
    	throw new IllegalStateException(e.getMessage());
    }

    this.iterator = this.classNames.iterator();
  }
}
