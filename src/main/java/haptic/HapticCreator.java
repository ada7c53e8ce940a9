/*
 * Parcelable.Creator that builds a_2 objects from a Parcel and creates a_2 arrays of a given size.
 * Each method also computes base*(offset+base)%divisor and may rewrite the static fields base and
 * remainder. The objects it returns do not depend on those values.
 */
package haptic;

import android.os.Parcel;
import android.os.Parcelable;

import com.immersion.a.b.a_2;

public final class HapticCreator implements Parcelable.Creator
{
  public HapticCreator()
  {
    // With the initial values, 84*(1+84)=7140 and 7140%2=0, which equals the unset remainder 0, so
    // nothing is rewritten.
    if ((base * (offset + base) % getDivisor()) != remainder){
      base = getBase();
      remainder = getBase();
    }
  }

  public Object createFromParcel(Parcel paramParcel)
  {
    a_2 taskObj = this.readTask(paramParcel);
      if ((base * (offset + base) % getDivisor()) != getRemainder()){
          base = 46;
          remainder = getBase();
      }

   return taskObj;
  }



  public a_2 readTask(Parcel paramParcel){
    // Reads a static field of a_2 and discards its value.
    int ignored = a_2.c;
    if ((getBase() * (getOffset() + getBase()) % divisor) != remainder){
        base = getBase();
        remainder = getBase();
    }
    a_2 localObject = new a_2(paramParcel);
    return localObject;
  }

  public Object[] newArray(int paramInt){
      // n*(n+1) is always even, so with offset 1 and divisor 2 this switch takes case 0 for any
      // base.
      switch (base * (offset + base) % divisor){
        case 0:
          break;
        default:
          base = getBase();
          remainder = 47;
          break;
      }
      return this.newTaskArray(paramInt);
  }

  public a_2[] newTaskArray(int paramInt){
    a_2[] localObject = new a_2[paramInt];
    if ((base*(offset+base)%divisor)!=remainder) {
      base=32;
      remainder=80;
    }
     return localObject;
  }

  // Counters only read and rewritten by the checks above.
  public static int base = 84;

  public static int getDivisor(){
    return 2;
  }

  public static int getBase(){
    return 54;
  }

  public static int getOffset(){
    return 1;
  }

  public static int getRemainder(){
    return 0;
  }


  public static int remainder;

  public static int offset = 1;

  public static int divisor = 2;
}
