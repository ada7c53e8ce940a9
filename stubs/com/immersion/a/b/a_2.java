package com.immersion.a.b;

import android.os.Parcel;

/**
 * Stand-in for the haptics SDK's parcelable value: one int, read back from a Parcel.
 */
public class a_2 {

	public static int c;

	public final int value;

	public a_2(Parcel parcel) {
		value = parcel.readInt();
	}
}
