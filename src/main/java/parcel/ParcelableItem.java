/*
 * Parcelable type whose CREATOR is an ItemCreator built with 22; its constructor passes null to
 * the base class.
 */
package parcel;

import android.os.Parcelable;

import common.BaseParcelable;

import creator.ItemCreator;

public final class ParcelableItem extends BaseParcelable
{
	public static final Parcelable.Creator<ParcelableItem> CREATOR;
	
	static {
		CREATOR = new ItemCreator(22);
	}
	
	protected ParcelableItem() {
		super(null);
	
	}
	
}
